/*
 * Robolectric tests for the home tab's lists: recommended members, activities, success cases, link
 * groups, and the followed-members tab of the main screen. Each test runs logged in as one test
 * account. Fragments are attached either with host() or through MainActivity. Their data arrives
 * from the test server asynchronously, so assertions first wait with waitForRow or
 * TestSupport.waitUntil and then read rows through texts and row. Clicks are checked on the next
 * started intent and its extras, and follow state is read from the resource id the icon drawable
 * was created from.
 */
package com.caltelix.home.fragment;

import static com.caltelix.home.HomeTestSupport.host;
import static com.caltelix.home.HomeTestSupport.row;
import static com.caltelix.home.HomeTestSupport.texts;
import static com.caltelix.home.HomeTestSupport.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.net.BaseCallBack;

import com.caltelix.binddate.TestSupport;
import com.caltelix.home.R;
import com.caltelix.home.activity.ActivityDetailActivity;
import com.caltelix.home.activity.MemberDetailActivity;
import com.caltelix.home.model.HomeModel;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The four lists of the home tab, each in its own host, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeListsTest {

    /**
     * Follow state and the followed tab depend on who is logged in, so every test runs as the same
     * account.
     */
    @Before
    public void login() {
        TestSupport.loginAs("13800000001", "123456");
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was loaded from. Comparing
     * it with icon_focus or icon_unfocus gives the follow state without checking pixels.
     */
    private static int focusIcon(View row) {
        ImageView icon = row.findViewById(R.id.iv_focus);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes the next started intent, fails unless it targets the given activity, and returns it so
     * the caller can check extras.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void recommendListLoadsNearestFirstOpensMembersAndFollows() {
        // the location the home tab stored (user 1's town)
        BaseApplication.getModel().setLat(35.0518f);
        BaseApplication.getModel().setLng(118.3564f);
        RecommendListFragment fragment = host(new RecommendListFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rlv_list);
        waitForRow(list, R.id.tv_nickname, "李娜");
        assertEquals(Arrays.asList("李娜", "王芳"), texts(list, R.id.tv_nickname).subList(0, 2));
        // The info line is age, city and a distance in metres. Only its shape is checked because
        // the distance is computed. The first argument is the failure message, which is the actual
        // text.
        assertTrue(texts(list, R.id.tv_info).get(0), texts(list, R.id.tv_info).get(0).matches("27岁 · 临沂市 · \\d+m"));

        // pull to refresh asks again and closes the header when the answer is in
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.srl_layout);
        refresh.autoRefresh();
        // autoRefresh starts a reload, and the state returns to None only once the answer is in
        // and the header has closed.
        TestSupport.waitUntil("refresh done", () -> refresh.getState() == RefreshState.None);

        row(list, R.id.tv_nickname, "李娜").performClick();
        assertEquals("2", started(MemberDetailActivity.class).getStringExtra("id"));

        // 李娜 is followed: the icon unfollows, then follows again
        assertEquals(R.drawable.icon_focus, focusIcon(row(list, R.id.tv_nickname, "李娜")));
        // The tap sends an unfollow. The icon changes only after the server answers, so both the
        // toast and the icon are waited for, and the second tap follows again.
        row(list, R.id.tv_nickname, "李娜").findViewById(R.id.iv_focus).performClick();
        TestSupport.waitForToast("成功");
        TestSupport.waitUntil("unfollowed", () -> focusIcon(row(list, R.id.tv_nickname, "李娜")) == R.drawable.icon_unfocus);
        row(list, R.id.tv_nickname, "李娜").findViewById(R.id.iv_focus).performClick();
        TestSupport.waitUntil("followed", () -> focusIcon(row(list, R.id.tv_nickname, "李娜")) == R.drawable.icon_focus);
    }

    @Test
    public void activitiesListShowsSignUpAndUpcomingAboveThePastOnes() {
        ActivtyFragment fragment = host(new ActivtyFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rlv_list);
        waitForRow(list, R.id.tv_title, "春日踏青联谊");
        // rlv_apply holds activities open for sign-up and rlv_next the upcoming ones. rlv_list
        // holds past ones, loaded a page at a time.
        RecyclerView apply = fragment.getView().findViewById(R.id.rlv_apply);
        RecyclerView next = fragment.getView().findViewById(R.id.rlv_next);
        assertEquals(Arrays.asList("周末户外徒步交友", "城市夜跑单身派对"), texts(apply, R.id.tv_title));
        assertEquals(Arrays.asList("已有18人报名", "已有9人报名"), texts(apply, R.id.tv_content));
        assertEquals(Arrays.asList("七夕主题相亲会"), texts(next, R.id.tv_title));
        // all twelve past activities, the second page appended below the first
        TestSupport.waitUntil("page 2", () -> texts(list, R.id.tv_title).contains("音乐会相亲专场"));
        // The adapter adds a header and a footer row. Fourteen items therefore mean 12 past
        // activities across both pages.
        assertEquals(12, list.getAdapter().getItemCount() - 2); // header and footer rows

        row(apply, R.id.tv_title, "周末户外徒步交友").performClick();
        Intent detail = started(ActivityDetailActivity.class);
        // Open and upcoming activities open the detail path with type 1. Past ones open the
        // reviewDetail path, also with type 1, and cases in the next test use type 0.
        assertTrue(detail.getStringExtra("url").endsWith("/api/activity/detail?id=1"));
        assertEquals(1, detail.getIntExtra("type", 0));
        row(next, R.id.tv_title, "七夕主题相亲会").performClick();
        assertTrue(started(ActivityDetailActivity.class).getStringExtra("url").endsWith("/api/activity/detail?id=3"));
        row(list, R.id.tv_title, "春日踏青联谊").performClick();
        detail = started(ActivityDetailActivity.class);
        assertTrue(detail.getStringExtra("url").endsWith("/api/activity/reviewDetail?id=4"));
        assertEquals(1, detail.getIntExtra("type", 0));
    }

    @Test
    public void casesListPagesAndOpensACase() {
        CaseFragment fragment = host(new CaseFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rlv_list);
        waitForRow(list, R.id.tv_title, "从活动相识到携手");
        assertEquals("两人在户外徒步活动中相识，半年后订婚。", texts(list, R.id.tv_content).get(0));
        // Twelve titles mean the second page was appended below the first rather than replacing
        // it.
        TestSupport.waitUntil("page 2", () -> texts(list, R.id.tv_title).size() == 12);

        row(list, R.id.tv_title, "线上聊天结良缘").performClick();
        Intent detail = started(ActivityDetailActivity.class);
        assertTrue(detail.getStringExtra("url").endsWith("/api/cases/detail?id=2"));
        assertEquals(0, detail.getIntExtra("type", 0));
    }

    @Test
    public void linksListShowsGroupsOfTagsAndATagOpensItsPage() {
        LinkFragment fragment = host(new LinkFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.rlv_list);
        waitForRow(list, R.id.tv_title, "婚庆服务");
        assertEquals(Arrays.asList("婚纱摄影", "婚庆服务", "婚宴酒店"), texts(list, R.id.tv_title));
        // Each group row holds a TagFlowLayout with one child per link, two in this group.
        TagFlowLayout tags = row(list, R.id.tv_title, "婚庆服务").findViewById(R.id.flow_layout);
        assertEquals(2, tags.getChildCount());

        tags.getChildAt(1).performClick();
        // Tapping a tag opens its page URL in ActivityDetailActivity.
        assertTrue(started(ActivityDetailActivity.class).getStringExtra("url").endsWith("/pages/wedding-service-2"));
    }

    /** Follows the member as another screen of the app would. */
    private static void follow(String id) {
        // The callback sets the flag and waitUntil polls it, so the test goes on only after the
        // server has recorded the follow.
        AtomicBoolean done = new AtomicBoolean();
        HomeModel.getInstance().follow(id, 1, new BaseCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done.set(true);
            }
        });
        TestSupport.waitUntil("followed " + id, done::get);
    }

    @Test
    public void followedTabListsFollowedMembersReloadsWhenShownAgainAndUnfollows() {
        // The followed list is tab 2 of the main screen. Idling the main looper lets the tab
        // switch add FocusListFragment before the fragment manager is searched.
        com.caltelix.binddate.MainActivity main = Robolectric.buildActivity(com.caltelix.binddate.MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(com.caltelix.binddate.R.id.tabLayout);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FocusListFragment) tab = f.getView();
        }
        // Copied into an effectively final local so the lambdas below can capture it.
        View fragment = tab;
        RecyclerView list = fragment.findViewById(R.id.rlv_list);
        waitForRow(list, R.id.tv_nickname, "王芳");
        assertEquals(Arrays.asList("李娜", "王芳"), texts(list, R.id.tv_nickname));
        RecyclerView tags = row(list, R.id.tv_nickname, "李娜").findViewById(R.id.rlv_tag);
        // The tags show sex and then area. The sex tag also carries icon_women as its left
        // compound drawable.
        assertEquals(Arrays.asList("女", "临沂市兰山区"), texts(tags, R.id.tv_tag));
        TextView sex = tags.getChildAt(0).findViewById(R.id.tv_tag);
        assertEquals(R.drawable.icon_women, shadowOf(sex.getCompoundDrawables()[0]).getCreatedFromResId());

        row(list, R.id.tv_nickname, "王芳").performClick();
        assertEquals("3", started(MemberDetailActivity.class).getStringExtra("id"));

        // followed on another screen meanwhile: the tab shows it when shown again
        follow("4");
        tabs.getTabAt(0).select();
        tabs.getTabAt(2).select();
        waitForRow(list, R.id.tv_nickname, "刘洋");

        // the icon unfollows; with none left the empty view offers to reload
        for (String name : new String[] {"王芳", "李娜", "刘洋"}) {
            row(list, R.id.tv_nickname, name).findViewById(R.id.iv_focus).performClick();
            TestSupport.waitUntil("unfollowed " + name, () -> !texts(list, R.id.tv_nickname).contains(name));
        }
        // With no rows left the fragment shows an empty view. Once user 5 is followed, tapping
        // tv_notify reloads the list and shows that member.
        TestSupport.waitUntil("empty view", () -> fragment.findViewById(R.id.tv_notify) != null);
        follow("5");
        fragment.findViewById(R.id.tv_notify).performClick();
        waitForRow(list, R.id.tv_nickname, "陈静");
    }
}
