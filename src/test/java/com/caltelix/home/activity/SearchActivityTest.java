/*
 * Walks the nearby search screen against the test server in one scenario. The logged-in user's
 * stored coordinates and the chosen distance decide which members are listed, and the filter panel
 * narrows the list by sex, age and a three-level region. After a reset leaves no result, the empty
 * view's button searches again. Rows are read and tapped through HomeTestSupport: a row tap starts
 * the member profile with the member's id, and the row's follow icon toggles through the server.
 */
package com.caltelix.home.activity;

import static com.caltelix.binddate.TestSupport.tap;
import static com.caltelix.binddate.TestSupport.type;
import static com.caltelix.home.HomeTestSupport.row;
import static com.caltelix.home.HomeTestSupport.texts;
import static com.caltelix.home.HomeTestSupport.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.application.BaseApplication;

import com.caltelix.binddate.TestSupport;
import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Nearby search: distance, filters, the empty view, opening and following members. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Follow state is visible only as the icon drawable, so the resource id it was created from is
     * compared.
     */
    private static int focusIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_focus)).getDrawable()).getCreatedFromResId();
    }

    /** Taps the row showing the name in one of the filter's region columns. */
    private static void pick(SearchActivity screen, int column, String name) {
        // Each region column is its own list of tv_name rows; the row is found by its text and
        // clicked.
        row(screen.findViewById(column), R.id.tv_name, name).performClick();
    }

    @Test
    public void searchFindsMembersNearbyByDistanceAndFilters() {
        TestSupport.useTestClock();
        TestSupport.loginAs("13800000001", "123456");
        BaseApplication.getModel().setLat(35.0518f); // user 1's town, stored by the home tab
        BaseApplication.getModel().setLng(118.3564f);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlv_list);
        // The default distance is 500 m, which finds only 李娜.
        assertEquals("500米", ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());
        waitForRow(list, R.id.tv_nickname, "李娜");
        TestSupport.settle();
        assertEquals(Collections.singletonList("李娜"), texts(list, R.id.tv_nickname));

        // a wider distance finds the member 1.5 km away too
        tap(screen, R.id.tv_distance);
        ArrayList<View> options = new ArrayList<>();
        // The distance options are found by their text among all views under the content root, and
        // the first view containing 2000 is clicked.
        screen.findViewById(android.R.id.content).findViewsWithText(options, "2000", View.FIND_VIEWS_WITH_TEXT);
        options.get(0).performClick();
        assertEquals("2000米", ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());
        // At 2000 m the list holds exactly these two names, in this order.
        TestSupport.waitUntil("2000 m", () -> texts(list, R.id.tv_nickname).equals(Arrays.asList("李娜", "王芳")));

        // filter: women of 26 to 28 in 山东省 临沂市 兰山区
        tap(screen, R.id.tv_screening);
        // The panel's choices take effect only when tv_confirm is tapped.
        screen.findViewById(R.id.rb_woman).performClick();
        type(screen, R.id.et_age, "26");
        type(screen, R.id.et_age2, "28");
        pick(screen, R.id.rv_province, "山东省");
        pick(screen, R.id.rv_city, "临沂市");
        pick(screen, R.id.rv_third, "兰山区");
        // The chosen district row is marked as selected.
        assertTrue(row(screen.findViewById(R.id.rv_third), R.id.tv_name, "兰山区").isSelected());
        tap(screen, R.id.tv_confirm);
        TestSupport.waitUntil("filtered", () -> texts(list, R.id.tv_nickname).equals(Collections.singletonList("李娜")));

        // reset goes back to men, any age, any region: no man within 2 km but the user himself
        tap(screen, R.id.tv_screening);
        // Reset empties the age fields and puts the 不限 entry first in the district column.
        tap(screen, R.id.tv_reset);
        assertEquals("", ((TextView) screen.findViewById(R.id.et_age)).getText().toString());
        assertEquals("不限", texts(screen.findViewById(R.id.rv_third), R.id.tv_name).get(0));
        tap(screen, R.id.tv_confirm);
        // tv_notify belongs to the empty view, so it can only be found once the list is empty.
        TestSupport.waitUntil("empty view", () -> screen.findViewById(R.id.tv_notify) != null);
        assertEquals(0, texts(list, R.id.tv_nickname).size());
        // the empty view's button asks again: signed in as 李娜, the man here is found
        TestSupport.loginAs("13800000002", "123456");
        tap(screen, R.id.tv_notify);
        waitForRow(list, R.id.tv_nickname, "张伟");

        row(list, R.id.tv_nickname, "张伟").performClick();
        Intent member = TestSupport.nextStarted();
        assertEquals(MemberDetailActivity.class.getName(), member.getComponent().getClassName());
        // The profile receives the member id as a string extra, 1 for 张伟.
        assertEquals("1", member.getStringExtra("id"));

        // 李娜 follows 张伟: the icon unfollows, then follows again
        assertEquals(R.drawable.icon_focus, focusIcon(row(list, R.id.tv_nickname, "张伟")));
        // The row is looked up again for each step rather than held, because rows may be rebound
        // when the list updates.
        row(list, R.id.tv_nickname, "张伟").findViewById(R.id.iv_focus).performClick();
        TestSupport.waitForToast("成功");
        TestSupport.waitUntil("unfollowed", () -> focusIcon(row(list, R.id.tv_nickname, "张伟")) == R.drawable.icon_unfocus);
        row(list, R.id.tv_nickname, "张伟").findViewById(R.id.iv_focus).performClick();
        TestSupport.waitUntil("followed", () -> focusIcon(row(list, R.id.tv_nickname, "张伟")) == R.drawable.icon_focus);

        ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        // Back in the title bar finishes the search screen.
        assertTrue(screen.isFinishing());
    }
}
