/*
 * Robolectric tests for the settings screen, the pages it leads to and the payment success page;
 * most build their activity directly with Robolectric after a TestSupport login. Results are
 * checked on the device, through toasts and the stored AppModel, and on the server, through direct
 * calls such as contactOf, which posts to /api/user/getUserInfo, or a fresh LoginModel login.
 * Network waits go through TestSupport.waitUntil or MineTestSupport.idle, so the assertions run
 * only after the answers have arrived.
 */
package com.caltelix.mine;

import static com.caltelix.mine.MineTestSupport.idle;
import static com.caltelix.mine.MineTestSupport.started;
import static com.caltelix.mine.MineTestSupport.tap;
import static com.caltelix.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CompoundButton;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.component_base.net.RequestBase;
import bq.lm.com.data.AppModel;
import bq.lm.com.network.exception.ApiException;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;
import com.caltelix.binddate.entity.LoginResponse;
import com.caltelix.binddate.model.LoginModel;
import com.caltelix.binddate.ui.LoginActivity;
import com.caltelix.mine.activity.AboutUsActivity;
import com.caltelix.mine.activity.PayOkActivity;
import com.caltelix.mine.activity.SettingAccountActivity;
import com.caltelix.mine.activity.SettingActivity;
import com.caltelix.mine.activity.SettingPrivacyActivity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings and its pages (account, privacy, about us), and the payment success page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Test clock that tap needs to pass the click throttle; it must be set before any tap.
        TestSupport.useTestClock();
    }

    @Test
    public void settingsLeadToItsPagesAndAboutUsShowsNameAndVersion() {
        TestSupport.loginAs("13800000001", "123456");
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the taps.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.tv_account));
        started(SettingAccountActivity.class);
        tap(settings.findViewById(R.id.tv_privacy));
        started(SettingPrivacyActivity.class);
        tap(settings.findViewById(R.id.tv_about));
        // About us is actually opened through openNext, unlike the other rows whose intents are
        // only checked, so its name and version fields can be read.
        AboutUsActivity about = TestSupport.openNext(AboutUsActivity.class);
        assertEquals("BindDate", text(about, R.id.tv_name));
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        // back returns the title bar's first child, its back button; tapping it finishes settings.
        tap(MineTestSupport.back(settings));
        assertTrue(settings.isFinishing());
    }

    /** user_id's contact as the logged-in member sees it on the member's profile. */
    private static JsonObject contactOf(String userId) {
        // The AtomicReference carries the callback's result to the waiting test; null means no
        // answer yet, which is what waitUntil polls.
        AtomicReference<JsonObject> got = new AtomicReference<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        // Only onSuccess is overridden, so only a successful answer ends the wait.
        RequestBase.post("/api/user/getUserInfo", params, new BaseCallBack<JsonObject>() {
            @Override
            public void onSuccess(JsonObject info) {
                // Only the contact sub-object is kept; the test reads phone and wechat from it.
                got.set(info.getAsJsonObject("contact"));
            }
        });
        TestSupport.waitUntil("member profile", () -> got.get() != null);
        return got.get();
    }

    @Test
    public void privacySwitchesShowOrHidePhoneAndWechatToMembers() {
        // The server has this member's phone hidden and WeChat shown, which the switches must
        // reflect once loaded.
        AppModel model = TestSupport.loginAs("13800000005", "123456");
        SettingPrivacyActivity privacy = Robolectric.buildActivity(SettingPrivacyActivity.class).setup().get();
        // Waits for the privacy settings request, so the switches hold the server's state before
        // they are read.
        idle();
        CompoundButton phone = privacy.findViewById(R.id.sw_phone);
        CompoundButton wechat = privacy.findViewById(R.id.sw_wechat);
        assertFalse("phone hidden, as the server has it", phone.isChecked());
        assertTrue(wechat.isChecked());

        // Each switch tap sends its change at once: turning phone on shows the success toast and
        // stores 1 in is_show_phone, and turning WeChat off stores 0, so checked maps to 1 and
        // unchecked to 0.
        tap(phone);
        assertEquals("设置成功", TestSupport.latestToast());
        assertEquals(1, model.getIs_show_phone());
        tap(wechat);
        assertFalse(wechat.isChecked());
        assertEquals(0, model.getIs_show_wechat());

        // Switching the session to another account makes contactOf see user 5 as another member
        // would: the phone is now shown and the WeChat is blank.
        TestSupport.loginAs("13800000001", "123456");
        JsonObject contact = contactOf("5");
        assertEquals("13800000005", contact.get("phone").getAsString());
        assertEquals("", contact.get("wechat").getAsString());
    }

    @Test
    public void cancellingTheAccountDeletesItAndOpensLogin() {
        AppModel model = TestSupport.loginAs("13800000005", "123456");
        SettingAccountActivity account = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        tap(account.findViewById(R.id.tv_cancel_account));
        // The cancel row asks for confirmation in an AlertDialog; its positive button does the
        // deletion, and idle waits for the request and the screen changes that follow.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("账号已注销", TestSupport.latestToast());
        assertTrue(model.isNeed_login());
        assertTrue(account.isFinishing());
        Intent login = TestSupport.waitForStart(LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK clears the task's back stack, so back cannot return to the
        // deleted account's screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        AtomicReference<String> refused = new AtomicReference<>();
        // Logging in again with the old password shows whether the server deleted the account:
        // onError stores the server's message, while onSuccess stores a marker that fails the
        // assertion.
        LoginModel.getInstance().login("13800000005", "123456", new BaseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse r) {
                refused.set("logged in");
            }

            @Override
            public void onError(ApiException e) {
                refused.set(e.getMessage());
            }
        });
        TestSupport.waitUntil("login answer", () -> refused.get() != null);
        assertEquals("手机号或密码错误", refused.get());
    }

    @Test
    public void paymentSuccessPageSaysSoAndCloses() {
        // Opening by the /mine/PayOkActivity route checks that the route resolves; openNext then
        // gives the PayOkActivity that the navigation started.
        ARouter.getInstance().build("/mine/PayOkActivity").navigation();
        PayOkActivity page = TestSupport.openNext(PayOkActivity.class);
        assertNotNull(MineTestSupport.find(page.getWindow().getDecorView(), "支付成功"));
        tap(MineTestSupport.back(page));
        assertTrue(page.isFinishing());
        // A second page, built directly, checks that the submit button also closes it.
        page = Robolectric.buildActivity(PayOkActivity.class).setup().get();
        tap(page.findViewById(R.id.tv_submit));
        assertTrue(page.isFinishing());
    }
}
