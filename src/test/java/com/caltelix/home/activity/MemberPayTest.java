/*
 * Covers member profiles, the paid contact unlock and the event sign-up payment against the test
 * server and payment entry points that the test controls. setUp wraps PayTask.answer so that each
 * Alipay request is counted while the answer stays unpaid, and restoreAlipay puts the saved answer
 * back after each test. alipayPaysFor swaps in an answer that marks the latest order paid and
 * returns status 9000. wechatPaysFor marks the order paid and delivers a successful PayResp
 * through WXPayEntryActivity. Profiles are opened through ARouter and built from the intent that
 * navigation starts.
 */
package com.caltelix.home.activity;

import static com.caltelix.binddate.TestSupport.tap;
import static com.caltelix.binddate.TestSupport.type;
import static com.caltelix.home.HomeTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.wxapi.WXPayEntryActivity;
import com.caltelix.home.R;
import com.caltelix.home.chat.ChatActivity;
import com.caltelix.mine.activity.OpenVipActivity;
import com.caltelix.mine.activity.PayOkActivity;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The member profile with its paywall, the paid contact unlock and the event sign-up payment. */
@RunWith(RobolectricTestRunner.class)
public class MemberPayTest {
    /**
     * The answer in place before any test changes it, kept so the counting wrapper can delegate to
     * it and restoreAlipay can put it back.
     */
    private final Function<String, Map<String, String>> unpaid = PayTask.answer;
    /**
     * Counts Alipay requests, so tests can prove that a refused or invalid order never reached
     * payment.
     */
    private final AtomicInteger alipayCalls = new AtomicInteger();

    @Before
    public void setUp() {
        TestSupport.useTestClock();
        // Alipay as the stand-in answers it (unpaid), counting the calls
        PayTask.answer = order -> {
            alipayCalls.incrementAndGet();
            return unpaid.apply(order);
        };
    }

    @After
    public void restoreAlipay() {
        // PayTask.answer is static, so restoring it keeps a paying answer set by one test from
        // leaking into the next.
        PayTask.answer = unpaid;
    }

    /** What Alipay answers once the user has paid: the order is paid on the server, then 9000. */
    private void alipayPaysFor(String uid) {
        PayTask.answer = order -> {
            // The order is marked paid on the server before 9000 is returned, so the server
            // already holds the payment when the app handles the success.
            TestApp.server().markLatestOrderPaid(uid);
            Map<String, String> paid = new HashMap<>();
            paid.put("resultStatus", "9000");
            return paid;
        };
    }

    /** WeChat's success answer, delivered as the SDK would, after the order is paid on the server. */
    private static void wechatPaysFor(String uid) {
        TestApp.server().markLatestOrderPaid(uid);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // errCode 0 is WeChat's success code, passed to onResp of a freshly built entry activity.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(paid);
    }

    private static ActivityController<MemberDetailActivity> profile(String id) {
        ARouter.getInstance().build("/home/MemberDetailActivity").withString("id", id).navigation();
        // The intent started by ARouter is handed to Robolectric, so the profile receives the id
        // extra exactly as the app passes it.
        return Robolectric.buildActivity(MemberDetailActivity.class, TestSupport.nextStarted()).setup();
    }

    private static Intent started(Class<?> screen) {
        Intent intent = TestSupport.nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static int icon(MemberDetailActivity screen) {
        // Follow state shows only as which icon is set, so the drawable's source resource id is
        // compared.
        return shadowOf(((ImageView) screen.findViewById(R.id.iv_focus)).getDrawable()).getCreatedFromResId();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void memberProfileShowsTheMemberFollowsAndOpensTheChat() {
        TestSupport.loginAs("13800000001", "123456"); // VIP: may see contacts
        // Member 5 is viewed by a VIP user, so the contact block is visible.
        MemberDetailActivity screen = profile("5").get();
        TestSupport.waitUntil("profile", () -> "幽默风趣".equals(text(screen, R.id.tv_require)));
        // Only the first four info tags are compared; subList(0, 4) ignores any tags after them.
        assertEquals(Arrays.asList("女", "166cm", "29岁", "现居山东省-青岛市"),
                texts(screen.findViewById(R.id.flow_info), R.id.tv_tag_name).subList(0, 4));
        assertEquals(Arrays.asList("温柔", "幽默", "爱旅行"), texts(screen.findViewById(R.id.flow_tag), R.id.tv_tag));
        assertEquals("喜欢画画和猫。", text(screen, R.id.tv_intro));
        assertEquals("父母经商", text(screen, R.id.tv_home));
        // contacts are shown, but not the phone this member keeps hidden
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_contact).getVisibility());
        assertEquals(Arrays.asList("QQ:10000005", "微信:chenjing_wx", "邮箱:chenjing@mail.example"),
                texts(screen.findViewById(R.id.flow_contact), R.id.tv_tag_name));

        // The icon starts unfollowed; each tap toggles it once the server confirms, first to
        // followed and then back.
        assertEquals(R.drawable.icon_member_unfocus, icon(screen));
        tap(screen, R.id.iv_focus);
        TestSupport.waitForToast("成功");
        TestSupport.waitUntil("followed", () -> icon(screen) == R.drawable.icon_member_focus);
        tap(screen, R.id.iv_focus);
        TestSupport.waitUntil("unfollowed", () -> icon(screen) == R.drawable.icon_member_unfocus);

        tap(screen, R.id.iv_chat);
        // The chat screen receives a ChatInfo whose id is the member id and whose name is the
        // member's nickname.
        ChatInfo chat = (ChatInfo) started(ChatActivity.class).getSerializableExtra("chatInfo");
        assertEquals("5", chat.getId());
        assertEquals("陈静", chat.getChatName());

        ((CommonTitleBar) screen.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void contactPaywallOffersVipOrAPaidUnlockThatOnlyAPaymentOpens() {
        TestSupport.loginAs("13800000002", "123456"); // not VIP
        // The controller is kept so that the profile can later be paused and resumed, which is
        // when it shows the unlocked contact.
        ActivityController<MemberDetailActivity> controller = profile("3");
        MemberDetailActivity screen = controller.get();
        TestSupport.waitUntil("profile", () -> "阳光上进".equals(text(screen, R.id.tv_require)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_contact).getVisibility());

        tap(screen, R.id.tv_contact);
        tap(screen, R.id.iv_cancle);
        // Closing the dialog removes it, so tv_pay is no longer found; each later choice first
        // reopens the dialog through tv_contact.
        assertNull(screen.findViewById(R.id.tv_pay));
        tap(screen, R.id.tv_contact);
        tap(screen, R.id.tv_open);
        started(OpenVipActivity.class);
        tap(screen, R.id.tv_contact);
        tap(screen, R.id.tv_pay);
        PaidOpenActivity pay = TestSupport.openNext(PaidOpenActivity.class);
        // The dialog's pay choice opens PaidOpenActivity, which shows an unlock price of 30.00.
        assertEquals("30.00", text(pay, R.id.tv_money));

        // Alipay (the default) answers unpaid: nothing happens
        assertTrue(((CheckBox) pay.findViewById(R.id.cb_ali)).isChecked());
        tap(pay, R.id.tv_submit);
        // Waiting for one counted request and then settling lets the unpaid answer be handled
        // before the test checks that the screen stays and starts nothing.
        TestSupport.waitUntil("alipay asked", () -> alipayCalls.get() == 1);
        TestSupport.settle();
        assertFalse(pay.isFinishing());
        assertNull(TestSupport.nextStarted());
        // WeChat is not installed here
        pay.findViewById(R.id.cb_wx).performClick();
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_ali)).isChecked());
        tap(pay, R.id.tv_submit);
        TestSupport.waitForToast("未安装微信");
        assertEquals(1, alipayCalls.get());
        // the orders stay unpaid: back on the profile the contact is still locked
        controller.pause().resume();
        TestSupport.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_contact).getVisibility());

        // paid through WeChat: success, the payment-success page, and the profile shows the contact
        wechatPaysFor("2");
        TestSupport.waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        started(PayOkActivity.class);
        controller.pause().resume();
        TestSupport.waitUntil("unlocked", () -> screen.findViewById(R.id.ll_contact).getVisibility() == View.VISIBLE);
        // After the unlock the member's phone is listed first, ahead of QQ, WeChat and mail,
        // unlike member 5, who keeps it hidden.
        assertEquals(Arrays.asList("13800000003", "QQ:10000003", "微信:wangfang_wx", "邮箱:wangfang@mail.example"),
                texts(screen.findViewById(R.id.flow_contact), R.id.tv_tag_name));
    }

    private static void submitRefused(EventPayActivity pay, String toast) {
        // Resetting toasts first means waitForToast can only match this refusal and not an
        // identical toast left by the previous attempt.
        ShadowToast.reset();
        tap(pay, R.id.tv_submit);
        TestSupport.waitForToast(toast);
    }

    @Test
    public void eventSignUpChecksNameAndMobileThenPays() {
        TestSupport.loginAs("13800000002", "123456");
        ARouter.getInstance().build("/home/EventPayActivity").withString("id", "1").withString("money", "100.00").navigation();
        EventPayActivity pay = TestSupport.openNext(EventPayActivity.class);
        assertEquals("￥100.00", text(pay, R.id.tv_money));

        submitRefused(pay, "请填写真实姓名");
        // A name made only of spaces is refused like a missing one.
        type(pay, R.id.et_name, "  ");
        type(pay, R.id.et_mobile, "13800000002");
        submitRefused(pay, "请填写真实姓名");
        type(pay, R.id.et_name, "李娜");
        // Each of these is refused: empty, ten digits, a leading 2 and a leading space.
        for (String mobile : new String[] {"", "1380000000", "23800000002", " 13800000002"}) {
            type(pay, R.id.et_mobile, mobile);
            submitRefused(pay, "请填写真实手机号");
        }
        // None of the invalid forms reached Alipay.
        assertEquals(0, alipayCalls.get());

        // unpaid by Alipay: the screen stays
        type(pay, R.id.et_mobile, "13800000002");
        tap(pay, R.id.tv_submit);
        TestSupport.waitUntil("alipay asked", () -> alipayCalls.get() == 1);
        TestSupport.settle();
        assertFalse(pay.isFinishing());
        assertNull(TestSupport.nextStarted());

        // From here Alipay reports success, so the same submit now finishes the screen and starts
        // PayOkActivity.
        alipayPaysFor("2");
        tap(pay, R.id.tv_submit);
        TestSupport.waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        started(PayOkActivity.class);
    }

    @Test
    public void refusedOrdersAndAMissingMemberLeaveTheScreensAsTheyAre() {
        TestSupport.loginAs("13800000001", "123456"); // VIP: nothing to buy
        ARouter.getInstance().build("/home/PaidOpenActivity").withString("type", "30.00").withString("id", "3").navigation();
        PaidOpenActivity purchase = TestSupport.openNext(PaidOpenActivity.class);
        // A VIP has nothing to buy, so the server refuses this order and no payment is requested.
        tap(purchase, R.id.tv_submit);
        // an ended activity takes no sign-up
        ARouter.getInstance().build("/home/EventPayActivity").withString("id", "4").withString("money", "80.00").navigation();
        EventPayActivity signUp = TestSupport.openNext(EventPayActivity.class);
        type(signUp, R.id.et_name, "张伟");
        type(signUp, R.id.et_mobile, "13800000001");
        tap(signUp, R.id.tv_submit);
        TestSupport.settle();
        // Both refusals show up as Alipay never being called and neither screen finishing or
        // starting another.
        assertEquals("the server refused both orders", 0, alipayCalls.get());
        assertFalse(purchase.isFinishing() || signUp.isFinishing());
        assertNull(TestSupport.nextStarted());

        // the title bar's other action leads to a records screen that does not exist
        ((CommonTitleBar) purchase.findViewById(R.id.title_bar)).getRightTextView().performClick();
        assertNull(TestSupport.nextStarted());

        // an unknown member: nothing shows and the buttons do nothing
        ShadowToast.reset();
        // Member 99 does not exist, so the profile stays empty.
        MemberDetailActivity screen = profile("99").get();
        TestSupport.settle();
        assertEquals("", text(screen, R.id.tv_require));
        tap(screen, R.id.iv_chat);
        tap(screen, R.id.iv_focus);
        TestSupport.settle();
        assertNull(TestSupport.nextStarted());
        // No toast appears at all, so the buttons do nothing without reporting it.
        assertNull(TestSupport.latestToast());
    }
}
