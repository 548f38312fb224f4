/*
 * Tests the password reset screen, with the test clock installed before the screen opens so taps
 * are not swallowed by the one-second throttles. One test walks a full reset, reading the SMS code
 * the server recorded for the phone, then logs in with the new password. The other checks the
 * order of the form's validation toasts, and that an unregistered phone gets no code.
 */
package com.caltelix.binddate.ui;

import static com.caltelix.binddate.TestSupport.latestToast;
import static com.caltelix.binddate.TestSupport.tap;
import static com.caltelix.binddate.TestSupport.type;
import static com.caltelix.binddate.TestSupport.waitForToast;
import static com.caltelix.binddate.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caltelix.binddate.R;
import com.caltelix.binddate.TestApp;
import com.caltelix.binddate.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    private static final String PHONE = "13800000002";
    private ForgetPasswordActivity screen;

    @Before
    public void open() {
        // Must run before the activity is built, because the throttles are attached to the
        // computation scheduler while the screen is set up.
        TestSupport.useTestClock();
        screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
    }

    @Test
    public void resetWithTheSmsCodeThenLogInWithTheNewPassword() {
        // Lets answers requested while the screen opened arrive before the first tap.
        TestSupport.settle();
        // The manual-service view must start an ACTION_DIAL intent with a fixed number, which
        // opens the dialer rather than placing a call.
        tap(screen, R.id.tv_artificial);
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());

        TextView getCode = screen.findViewById(R.id.btn_get_code);
        type(screen, R.id.et_phone, PHONE);
        tap(screen, R.id.btn_get_code);
        // The button text ending in s shows the countdown started, so the server has handled the
        // code request and lastCode can return the code.
        waitUntil("countdown", () -> getCode.getText().toString().endsWith("s"));
        type(screen, R.id.et_code_code, TestApp.server().lastCode(PHONE, 2));
        type(screen, R.id.et_pass, "newpass");
        type(screen, R.id.et_pass_confirm, "newpass");
        tap(screen, R.id.tv_register);
        waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // A successful login with the new password proves the server stored it.
        assertFalse(TestSupport.loginAs(PHONE, "newpass").isNeed_login());
    }

    @Test
    public void checksComeInOrderAndUnknownPhonesGetNoCode() {
        // Each tap fills one more field, so each toast shows the next check in order: phone
        // format, code, password, then matching confirmation.
        tap(screen, R.id.tv_register);
        assertEquals("手机号格式不正确", latestToast());
        type(screen, R.id.et_phone, PHONE);
        tap(screen, R.id.tv_register);
        assertEquals("验证码不能为空", latestToast());
        type(screen, R.id.et_code_code, "123456");
        tap(screen, R.id.tv_register);
        assertEquals("密码不能为空", latestToast());
        type(screen, R.id.et_pass, "a1");
        type(screen, R.id.et_pass_confirm, "a2");
        tap(screen, R.id.tv_register);
        assertEquals("两次密码输入不一致", latestToast());

        TextView getCode = screen.findViewById(R.id.btn_get_code);
        // After the server refuses this number the button is enabled again, and no code is
        // recorded for it.
        type(screen, R.id.et_phone, "13900000000");
        tap(screen, R.id.btn_get_code);
        waitUntil("button back after the refusal", getCode::isEnabled);
        assertEquals(null, TestApp.server().lastCode("13900000000", 2));
    }
}
