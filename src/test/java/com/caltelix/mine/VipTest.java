/*
 * Drives the VIP screens under Robolectric for several logged-in accounts, checking what each
 * screen shows, which screen each tap starts, and how a paid order changes the grade and due date
 * read back from profile(). A tap's target is first checked with started(), and the returned
 * intent is then passed to open() so the next screen really runs with the extras it was given.
 * Alipay payments end in PayTask.answer, which a test may replace and tearDown restores from
 * unpaid; WeChat results are delivered by calling WXPayEntryActivity.onResp directly. Every screen
 * opened through open() is recorded in opened and destroyed after the test.
 */
package com.caltelix.mine;

import static com.caltelix.mine.MineTestSupport.back;
import static com.caltelix.mine.MineTestSupport.expectToast;
import static com.caltelix.mine.MineTestSupport.idle;
import static com.caltelix.mine.MineTestSupport.openMineTab;
import static com.caltelix.mine.MineTestSupport.profile;
import static com.caltelix.mine.MineTestSupport.started;
import static com.caltelix.mine.MineTestSupport.tap;
import static com.caltelix.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.caltelix.binddate.MainActivity;
import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.wxapi.WXPayEntryActivity;
import com.caltelix.home.activity.ActivityDetailActivity;
import com.caltelix.mine.activity.OpenVipActivity;
import com.caltelix.mine.activity.PayOkActivity;
import com.caltelix.mine.activity.VipDetailActivity;
import com.caltelix.mine.activity.VipNotOpenActivity;
import com.caltelix.mine.activity.VipUpgradeActivity;
import com.caltelix.mine.entity.VipNotOpenEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The VIP screens: not opened, detail, open or renew, upgrade, and what a payment grants. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VipTest {
    /**
     * Expected value of the "url" extra that both the not-opened page and the detail screen put on
     * the ActivityDetailActivity they start for the rules.
     */
    private static final String VIP_RULES = "https://www.vipapp.example/api/index/hygz";
    /**
     * Read when JUnit builds the instance, which happens once per test method and before any test
     * body replaces PayTask.answer, so it holds the answer in force at that moment: the default,
     * which reports resultStatus 6001.
     */
    private final Function<String, Map<String, String>> unpaid = PayTask.answer;
    /**
     * Only screens started through open() are kept here; WXPayEntryActivity in the WeChat test is
     * built directly and is not destroyed by tearDown.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.useTestClock();
    }

    /** Puts the billing stand-in back, and closes the screens so that they leave the bus. */
    @After
    public void tearDown() {
        // PayTask.answer is static, so an answer that marks orders paid would otherwise carry over
        // into later tests in the same JVM.
        PayTask.answer = unpaid;
        opened.forEach(ActivityController::destroy);
    }

    /**
     * setup() takes the screen through create, start and resume before it is recorded and idle()
     * is called; intent may be null, as several tests pass to open a screen without extras.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** Taps the VIP row of a freshly opened mine tab and opens the screen it starts. */
    private <T extends Activity> T openFromMineTab(Class<T> screen) {
        // started(screen) yields the intent the tap produced, so the screen is opened with
        // whatever extras the mine tab gave it rather than an empty intent.
        tap(openMineTab().findViewById(R.id.tv_vip));
        return open(screen, started(screen));
    }

    private static TabLayout tabs(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static void selectTab(Activity screen, int id, int index) {
        // getTabAt returns null for an index outside the tabs, which would make select() throw;
        // idle() afterwards lets the page and the submit text follow the new tab before the caller
        // reads them.
        tabs(screen, id).getTabAt(index).select();
        idle();
    }

    /** The view of the pager's page at index. */
    private static View page(Activity screen, int index) {
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Relies on the app's adapter giving back, from getItem, the fragment already attached to
        // the pager, since a newly built fragment would have no view yet and getView() would be
        // null.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String pageText(Activity screen, int index, int id) {
        return ((TextView) page(screen, index).findViewById(id)).getText().toString();
    }

    private static View rulesAction(Activity screen) {
        // The rules action is taken to be the third child (index 2) of the title bar, so a change
        // in the bar's child order makes this tap another view.
        return ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(2);
    }

    private static String date(long seconds) {
        // Profile dates are in seconds, hence the factor of 1000; the day is formatted in the
        // default time zone, so for example 86400 gives 1970-01-02 when that zone is UTC.
        return TimeUtils.millis2String(seconds * 1000L, "yyyy-MM-dd");
    }

    @Test
    public void notOpenedPageShowsTheUserAndLinksToRulesAndOpening() {
        TestSupport.loginAs("13800000002", "123456");
        // For this account the VIP row is expected to start VipNotOpenActivity rather than the
        // detail screen.
        VipNotOpenActivity page = openFromMineTab(VipNotOpenActivity.class);
        assertEquals("李娜", text(page, R.id.tv_nickname));
        tap(page.findViewById(R.id.tv_rule));
        assertEquals(VIP_RULES, started(ActivityDetailActivity.class).getStringExtra("url"));
        tap(page.findViewById(R.id.tv_submit));
        started(OpenVipActivity.class);
        tap(back(page));
        // isFinishing() turning true shows that the back view finished the page instead of opening
        // something else.
        assertTrue(page.isFinishing());
    }

    @Test
    public void detailShowsGradeAndExpiryAndOpensRenewUpgradeAndRules() {
        TestSupport.loginAs("13800000001", "123456");
        VipDetailActivity detail = openFromMineTab(VipDetailActivity.class);
        assertEquals("张伟", text(detail, R.id.tv_nickname));
        assertEquals("贵宾会员", text(detail, R.id.tv_vip_level));
        // The expected text is built from the account's own due date, so the check holds for
        // whatever date the profile carries.
        assertEquals("到期时间：" + date(profile().getVip_due_date()), text(detail, R.id.tv_time));
        tap(rulesAction(detail));
        assertEquals(VIP_RULES, started(ActivityDetailActivity.class).getStringExtra("url"));
        tap(detail.findViewById(R.id.tv_submit));
        started(OpenVipActivity.class);
        // Visible for this account's grade; the paid-upgrade test expects it GONE once the grade
        // reaches diamond.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_upgrade).getVisibility());
        tap(detail.findViewById(R.id.tv_upgrade));
        started(VipUpgradeActivity.class);
    }

    @Test
    public void openVipListsPlansAsTabsChoosesAnOptionAndOrdersIt() {
        TestSupport.loginAs("13800000002", "123456");
        OpenVipActivity screen = open(OpenVipActivity.class, null);
        TabLayout plans = tabs(screen, R.id.x_tablayout);
        assertEquals(3, plans.getTabCount());
        assertEquals("普通会员", plans.getTabAt(0).getText().toString());
        assertEquals("钻石会员", plans.getTabAt(2).getText().toString());
        selectTab(screen, R.id.x_tablayout, 1);
        assertEquals("贵宾会员", pageText(screen, 1, R.id.tv_tag));
        RecyclerView options = page(screen, 1).findViewById(R.id.rlv_list);
        // getChildCount() counts rows that have been laid out, so it matches the number of options
        // only while all of them fit on screen.
        assertEquals(3, options.getChildCount());
        View threeMonths = options.getChildAt(1);
        assertEquals("160.00", ((TextView) threeMonths.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("3个月", ((TextView) threeMonths.findViewById(R.id.tv_price)).getText().toString());
        tap(threeMonths);
        // Selection is read from the adapter's data rather than from the row views, and the next
        // two checks show that choosing row 1 clears row 0.
        List<?> rows = ((BaseQuickAdapter<?, ?>) options.getAdapter()).getData();
        assertTrue(((VipNotOpenEntity) rows.get(1)).isSelected());
        assertFalse(((VipNotOpenEntity) rows.get(0)).isSelected());

        // Alipay (checked at first): the chosen option is ordered, and billing answers unpaid
        AtomicReference<String> order = new AtomicReference<>();
        // The wrapper records the order string payV2 received and still returns the default
        // answer, so the screen sees an unpaid result.
        PayTask.answer = info -> {
            order.set(info);
            return unpaid.apply(info);
        };
        tap(screen.findViewById(R.id.tv_submit));
        // The order can reach payV2 after tap() returns, so the test waits for it to be recorded
        // before idle() lets the result come back.
        TestSupport.waitUntil("Alipay", () -> order.get() != null);
        idle();
        // The amount and subject tie the order to the selected row (160.00) and tab; the full
        // order string serves as the failure message.
        assertTrue(order.get(), order.get().contains("total_amount=160.00&subject=贵宾会员"));
        // WeChat instead: no WeChat app here
        tap(screen.findViewById(R.id.cb_wx));
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_ali)).isChecked());
        // Checking the WeChat box clears the Alipay one, so submit takes the WeChat path, which
        // this run ends with the toast.
        expectToast(screen.findViewById(R.id.tv_submit), "未安装微信");
        // nothing is granted for unpaid orders
        assertFalse(screen.isFinishing());
        assertNull(TestSupport.nextStarted());
        // After the 6001 answer and the failed WeChat attempt the grade is still 0, no screen was
        // started and the plan screen stays open.
        assertEquals(0, profile().getVip_grade());
    }

    @Test
    public void upgradeTabsFollowTheGradeEachWithItsPriceOnThePayButton() {
        TestSupport.loginAs("13800000003", "123456");
        VipDetailActivity detail = openFromMineTab(VipDetailActivity.class);
        tap(detail.findViewById(R.id.tv_upgrade));
        VipUpgradeActivity screen = open(VipUpgradeActivity.class, started(VipUpgradeActivity.class));
        assertEquals("普通会员", text(screen, R.id.tv_vip_level));
        TabLayout grades = tabs(screen, R.id.xTablayout);
        // A grade-1 account is offered the two grades above it; the grade-2 account at the end is
        // offered only one.
        assertEquals(2, grades.getTabCount());
        assertEquals("贵宾会员", grades.getTabAt(0).getText().toString());
        // 20 days left: (60 - 30) and (100 - 30) a month for 20 days
        assertEquals("您可升级20天，需要20.00元", pageText(screen, 0, R.id.tv_content));
        assertEquals("立即以20.00元升级", text(screen, R.id.tv_submit));
        selectTab(screen, R.id.xTablayout, 1);
        // Worked from the prices in the comment above: 30 × 20 / 30 = 20.00 and 70 × 20 / 30 =
        // 46.666…, shown rounded as 46.67.
        assertEquals("立即以46.67元升级", text(screen, R.id.tv_submit));
        selectTab(screen, R.id.xTablayout, 0);
        // Switching back shows that the button follows the tab selected now, not the last price
        // worked out.
        assertEquals("立即以20.00元升级", text(screen, R.id.tv_submit));

        tap(page(screen, 0).findViewById(R.id.tv_rule));
        // The rules dialog has no id of its own here, so it is reached as the parent of its close
        // icon.
        View rules = (View) screen.findViewById(R.id.iv_cancle).getParent();
        assertEquals("20", ((TextView) rules.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("有效期:" + date(profile().getVip_due_date()),
                ((TextView) rules.findViewById(R.id.tv_time)).getText().toString());
        tap(screen.findViewById(R.id.iv_cancle));
        // Once the dialog closes, its views leave the hierarchy and findViewById returns null.
        assertNull("rules closed", screen.findViewById(R.id.iv_cancle));

        expectToast(screen.findViewById(R.id.tv_submit), "未安装微信");
        assertFalse(screen.isFinishing());
        // The failed WeChat attempt leaves the grade at 1.
        assertEquals(1, profile().getVip_grade());

        // a grade-2 member can only become a diamond one
        TestSupport.loginAs("13800000001", "123456");
        // The earlier upgrade screen stays open; this one opens with no intent for the newly
        // logged-in grade-2 account.
        screen = open(VipUpgradeActivity.class, null);
        assertEquals(1, tabs(screen, R.id.xTablayout).getTabCount());
        assertEquals("钻石会员", tabs(screen, R.id.xTablayout).getTabAt(0).getText().toString());
    }

    @Test
    public void payingWithoutAChoiceIsRefused() {
        TestSupport.loginAs("13800000002", "123456");
        OpenVipActivity open = open(OpenVipActivity.class, null);
        assertEquals(3, tabs(open, R.id.x_tablayout).getTabCount());
        // No row has been tapped, so submit refuses with a toast instead of ordering.
        expectToast(open.findViewById(R.id.tv_submit), "请选择充值套餐");
        // no upgrade price came (the server is gone): nothing is chosen
        TestSupport.loginAs("13800000001", "123456");
        // With the server stopped before the screen opens, no upgrade prices arrive, which gives
        // zero tabs and nothing to choose.
        TestApp.server().stop();
        VipUpgradeActivity upgrade = open(VipUpgradeActivity.class, null);
        assertEquals(0, tabs(upgrade, R.id.xTablayout).getTabCount());
        expectToast(upgrade.findViewById(R.id.tv_submit), "请选择升级类型");
        // Neither refusal finishes its screen.
        assertFalse(open.isFinishing() || upgrade.isFinishing());
    }

    @Test
    public void aPaidOpeningRaisesTheGradeForTheMineTabDetailAndMainScreen() {
        TestSupport.loginAs("13800000002", "123456");
        tap(openFromMineTab(VipNotOpenActivity.class).findViewById(R.id.tv_submit));
        OpenVipActivity screen = open(OpenVipActivity.class, started(OpenVipActivity.class));
        // Chooses the first option of the first plan (page 0).
        tap(((RecyclerView) page(screen, 0).findViewById(R.id.rlv_list)).getChildAt(0));
        // the user pays at Alipay: the server learns of it, and the SDK answers paid
        PayTask.answer = info -> {
            // The order is marked paid on the test server from inside payV2, so the server already
            // holds it as paid when the screen receives resultStatus 9000.
            TestApp.server().markLatestOrderPaid("2");
            Map<String, String> paid = new HashMap<>();
            paid.put("resultStatus", "9000");
            return paid;
        };
        // Taken in seconds before paying; the expected expiry is now + 30 × 86400 = now + 2592000
        // seconds.
        long now = System.currentTimeMillis() / 1000;
        tap(screen.findViewById(R.id.tv_submit));
        TestSupport.waitForToast("支付成功");
        // A paid result finishes the plan screen and starts PayOkActivity, whose own submit
        // finishes it too.
        assertTrue(screen.isFinishing());
        PayOkActivity ok = open(PayOkActivity.class, started(PayOkActivity.class));
        tap(ok.findViewById(R.id.tv_submit));
        assertTrue(ok.isFinishing());

        Activity tab = openMineTab();
        // Index 2 of getCompoundDrawables() is the right-hand drawable; a non-null one is the VIP
        // badge beside the nickname.
        assertNotNull("VIP badge", ((TextView) tab.findViewById(R.id.tv_nickname)).getCompoundDrawables()[2]);
        tap(tab.findViewById(R.id.tv_vip));
        VipDetailActivity detail = open(VipDetailActivity.class, started(VipDetailActivity.class));
        assertEquals("普通会员", text(detail, R.id.tv_vip_level));
        assertEquals("到期时间：" + date(now + 30 * 86400L), text(detail, R.id.tv_time));
        MainActivity main = open(MainActivity.class, null);
        TestSupport.settle();
        // This id comes from the app module's R, not the mine module's, because tv_open belongs to
        // MainActivity's layout.
        assertNull("no offer to open VIP", main.findViewById(com.caltelix.binddate.R.id.tv_open));
    }

    @Test
    public void aPaidUpgradeRaisesTheGradeOfTheChosenTab() {
        TestSupport.loginAs("13800000003", "123456");
        VipDetailActivity detail = openFromMineTab(VipDetailActivity.class);
        // Recorded before upgrading, because a paid upgrade is expected to leave the due date
        // unchanged.
        String due = text(detail, R.id.tv_time);
        tap(detail.findViewById(R.id.tv_upgrade));
        VipUpgradeActivity screen = open(VipUpgradeActivity.class, started(VipUpgradeActivity.class));
        selectTab(screen, R.id.xTablayout, 1);
        // The test relies on submit having placed the diamond order before the toast, since
        // markLatestOrderPaid("3") then marks that order paid.
        expectToast(screen.findViewById(R.id.tv_submit), "未安装微信");
        // the user pays in WeChat: the server learns of it, and WeChat answers the app
        TestApp.server().markLatestOrderPaid("3");
        PayResp paid = new PayResp();
        // errCode 0 is the WeChat SDK's success code (ERR_OK); onResp passing it on is what
        // finishes the upgrade screen.
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
        TestSupport.waitForToast("支付成功");
        assertTrue(screen.isFinishing());
        started(PayOkActivity.class);

        detail = openFromMineTab(VipDetailActivity.class);
        assertEquals("钻石会员", text(detail, R.id.tv_vip_level));
        assertEquals(due, text(detail, R.id.tv_time));
        // The top grade leaves nothing to upgrade to, so the button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_upgrade).getVisibility());
    }
}
