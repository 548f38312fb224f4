/*
 * Checks the home module's detail screens. Pages are opened through ARouter paths or built
 * directly, and TestSupport.nextStarted and openNext pick up the intents they start. The web
 * detail page is checked for its loaded url, its type-dependent history action and the JavaScript
 * bridge that opens the sign-up payment. The history list is checked for paging, refresh and row
 * clicks against the test server, and the static event and case pages for their content. An
 * unauthenticated list request must send the user to login and close its refresh.
 */
package com.caltelix.home.activity;

import static com.caltelix.home.HomeTestSupport.row;
import static com.caltelix.home.HomeTestSupport.texts;
import static com.caltelix.home.HomeTestSupport.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.binddate.TestSupport;
import com.caltelix.home.HomeTestSupport;
import com.caltelix.home.R;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web detail page, the activity history and the two static detail pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeDetailPagesTest {

    /**
     * Reads the next started intent and fails unless it targets the given activity, so every
     * navigation check also proves where it went.
     */
    private static Intent started(Class<?> screen) {
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Navigates as the app does, through ARouter with url and type extras, and then builds the
     * activity from the intent that the navigation started.
     */
    private static ActivityDetailActivity openDetail(String url, int type) {
        ARouter.getInstance().build("/home/ActivityDetailActivity").withString("url", url).withInt("type", type).navigation();
        return TestSupport.openNext(ActivityDetailActivity.class);
    }

    @Test
    public void webDetailShowsItsUrlOffersHistoryAndSignsUpFromThePage() {
        String url = "http://127.0.0.1:" + com.caltelix.binddate.TestApp.server().port() + "/pages/activity-1";
        ActivityDetailActivity page = openDetail(url, 1);
        // The WebView is found inside ll_web, and its shadow reports the last url passed to it.
        WebView web = TestSupport.findView(page.findViewById(R.id.ll_web), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        CommonTitleBar titleBar = page.findViewById(R.id.title_bar);
        // With type 1 the title bar's right action is the history link, and clicking it starts
        // ActivityHistoryActivity.
        assertEquals("更多历史", titleBar.getRightTextView().getText().toString());
        titleBar.getRightTextView().performClick();
        started(ActivityHistoryActivity.class);

        // the page's script calls android.myScoreLuckyGiftList(id, money)
        ActivityDetailActivity.AndroidInterface bridge =
                (ActivityDetailActivity.AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        // Calling the bridge method directly does what the page's script would; the page must
        // start EventPayActivity with the same id and money and then finish.
        bridge.myScoreLuckyGiftList("2", "60.00");
        Intent pay = started(EventPayActivity.class);
        assertEquals("2", pay.getStringExtra("id"));
        assertEquals("60.00", pay.getStringExtra("money"));
        assertTrue(page.isFinishing());

        // without type 1 there is no history action; back closes the page
        ActivityDetailActivity plain = openDetail(url, 0);
        CommonTitleBar plainBar = plain.findViewById(R.id.title_bar);
        // With type 0 the right action is empty, and clicking it starts nothing.
        assertEquals("", plainBar.getRightTextView().getText().toString());
        plainBar.getRightTextView().performClick();
        assertEquals(null, TestSupport.nextStarted());
        // The title bar's first child acts as back, and clicking it finishes the page.
        plainBar.getChildAt(0).performClick();
        assertTrue(plain.isFinishing());
    }

    @Test
    public void activityHistoryPagesAndOpensADetailPage() {
        // The history request needs a session; without one the server refuses, as the last test
        // shows.
        TestSupport.loginAs("13800000001", "123456");
        ActivityHistoryActivity history = Robolectric.buildActivity(ActivityHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.rlv_list);
        waitForRow(list, R.id.tv_title, "春日踏青联谊");
        // a full first page asks for the second; its two rows end the paging
        TestSupport.waitUntil("page 2", () -> texts(list, R.id.tv_title).size() == 12);
        TestSupport.settle();
        // The 12 titles are a full first page of 10 plus the second page's 2 rows, and the
        // adapter's 13th item is the footer reporting that there is no more data.
        assertEquals(13, list.getAdapter().getItemCount());
        HomeTestSupport.layout(list);
        assertEquals("没有更多数据了", ((TextView) list.getChildAt(12)).getText().toString());
        // a pull to refresh starts again from page 1 instead of appending
        SmartRefreshLayout refresh = history.findViewById(R.id.srl_layout);
        // autoRefresh goes through the same path as a pull, and the None state means the refresh
        // has finished.
        refresh.autoRefresh();
        TestSupport.waitUntil("refreshed", () -> refresh.getState() == RefreshState.None);
        TestSupport.waitUntil("page 2 again", () -> texts(list, R.id.tv_title).size() >= 12);
        TestSupport.settle();
        // Twelve distinct titles after the refresh show that page 1 replaced the old rows;
        // appending would have produced duplicates and more than 12 rows.
        assertEquals(12, texts(list, R.id.tv_title).size());
        assertEquals(12, new java.util.HashSet<>(texts(list, R.id.tv_title)).size());

        row(list, R.id.tv_title, "读书分享交友会").performClick();
        // A row click opens the web detail page on the server's detail url for that activity, id 5
        // here.
        assertTrue(started(ActivityDetailActivity.class).getStringExtra("url").endsWith("/api/activity/detail?id=5"));
        ((CommonTitleBar) history.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(history.isFinishing());
    }

    @Test
    public void eventAndCaseDetailPagesShowTheirContentAndEventSignsUp() {
        ARouter.getInstance().build("/home/EventDetailActivity").navigation();
        EventDetailActivity event = TestSupport.openNext(EventDetailActivity.class);
        assertEquals("报名费用：￥100", ((TextView) event.findViewById(R.id.tv_money)).getText().toString());
        assertTrue(((TextView) event.findViewById(R.id.tv_content)).getText().toString().startsWith("大型特色交友派对"));
        BannerViewPager banner = event.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, whose adapter count is the number of
        // pictures, three here.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        TextView submit = event.findViewById(R.id.tv_submit);
        assertEquals("立即报名", submit.getText().toString());
        // The sign-up button leads to EventPayActivity, the same screen that the web bridge opens.
        submit.performClick();
        started(EventPayActivity.class);

        ARouter.getInstance().build("/home/CaseDetailActivity").navigation();
        CaseDetailActivity caseDetail = TestSupport.openNext(CaseDetailActivity.class);
        assertEquals("活动名称", ((TextView) caseDetail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) caseDetail.findViewById(R.id.tv_content)).getText().toString().contains("相亲会是指"));
        ((CommonTitleBar) caseDetail.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(caseDetail.isFinishing());
    }

    @Test
    public void aListAskedWithoutLoginSendsToLoginAndClosesItsRefresh() {
        // No loginAs is called here, so the list's first request is refused.
        ActivityHistoryActivity history = Robolectric.buildActivity(ActivityHistoryActivity.class).setup().get();
        TestSupport.waitForToast("您未登录请先登录");
        SmartRefreshLayout refresh = history.findViewById(R.id.srl_layout);
        // The refresh must return to None even though the request failed, otherwise the loading
        // header would stay open.
        TestSupport.waitUntil("refresh closed", () -> refresh.getState() == RefreshState.None);
        // No rows reach the adapter, and the next started screen is the login activity.
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.rlv_list)).getAdapter().getItemCount());
        assertTrue(TestSupport.nextStarted().getComponent().getClassName().endsWith("LoginActivity"));
    }
}
