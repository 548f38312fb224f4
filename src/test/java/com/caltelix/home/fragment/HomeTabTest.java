/*
 * One Robolectric test opens MainActivity with an account logged in and a location set in
 * AliMapUtil, then finds the home MainFragment among its fragments. It checks what the tab's
 * requests fill in: counters, banner pages and notices. It then checks the city and coordinates
 * that arrive after the delayed location request, the search button, and the four-label tab strip
 * that drives the ViewPager. forgetLocation clears the location after each test.
 */
package com.caltelix.home.fragment;

import static com.caltelix.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.router.RouterCenter;

import com.caltelix.binddate.MainActivity;
import com.caltelix.binddate.TestSupport;
import com.caltelix.home.R;
import com.caltelix.home.activity.SearchActivity;
import com.jues.amaplibrary.AliMapUtil;
import com.zhengsr.tablib.view.flow.TabFlowLayout;
import com.zhpan.bannerview.BannerViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab, tab 0 of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void forgetLocation() {
        // AliMapUtil keeps the location set by the test, so it is cleared after each test to keep
        // later tests from seeing it.
        AliMapUtil.clearLocation();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsBannerNoticesCountersCityAndSwitchesLists() {
        TestSupport.loginAs("13800000001", "123456");
        AliMapUtil.setLocation("临沂市", 35.0518, 118.3564);
        // The router's home entry must be of the same type as the fragment found inside
        // MainActivity below.
        assertTrue(RouterCenter.toHome() instanceof MainFragment);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainFragment home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) home = (MainFragment) f;
        }
        MainFragment tab = home;

        // The counters load asynchronously, so the test waits until the pair count ends in 人
        // before reading either count.
        TestSupport.waitUntil("counters", () -> text(tab, R.id.tv_pair_count).endsWith("人"));
        assertEquals("6人", text(tab, R.id.tv_online_count));
        assertEquals("1282人", text(tab, R.id.tv_pair_count));
        BannerViewPager banner = tab.getView().findViewById(R.id.banner);
        TestSupport.waitUntil("banner", () -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ViewGroup notices = tab.getView().findViewById(R.id.tv_ad);
        assertEquals(3, notices.getChildCount());
        assertEquals("本周六城区相亲交友会火热报名中",
                ((TextView) notices.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        // The notice date is a seconds timestamp formatted as yyyy-MM-dd in the default time zone.
        // The expected text is built the same way so it matches in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1717200000L * 1000)),
                ((TextView) notices.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());

        // the location is asked for a second after the tab opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("临沂市", text(tab, R.id.tv_city_loc));
        // The located coordinates are also stored as floats in the shared model, which the
        // recommend list reads. A delta of 0 demands the exact float.
        assertEquals(35.0518f, BaseApplication.getModel().getLat(), 0f);
        assertEquals(118.3564f, BaseApplication.getModel().getLng(), 0f);

        tab.getView().findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());

        TabFlowLayout tabs = tab.getView().findViewById(R.id.rectflow);
        ViewPager pager = tab.getView().findViewById(R.id.view_pager);
        assertEquals(java.util.Arrays.asList("推荐", "活动", "案例", "友情链接"), texts(tabs, R.id.tv_tab_title));
        // Tapping child i of the tab strip moves the pager to page i.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        tabs.getChildAt(3).performClick();
        assertEquals(3, pager.getCurrentItem());
    }
}
