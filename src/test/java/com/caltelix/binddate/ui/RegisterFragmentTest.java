/*
 * Exercises the register form inside LoginActivity against the test server. openRegisterTab
 * switches to the test clock, builds the screen, taps the register tab and idles the main looper
 * so that the form is showing. One test requests an SMS code, reads the code the server recorded,
 * registers, and checks that the new account can log in. The other walks the form's checks one at
 * a time and confirms that a wrong code and an already registered phone create nothing.
 */
package com.caltelix.binddate.ui;

import static com.caltelix.binddate.TestSupport.latestToast;
import static com.caltelix.binddate.TestSupport.tap;
import static com.caltelix.binddate.TestSupport.type;
import static com.caltelix.binddate.TestSupport.waitForToast;
import static com.caltelix.binddate.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
public class RegisterFragmentTest {
    /**
     * Registering this number succeeds in the first test, so the server must not know it
     * beforehand.
     */
    private static final String PHONE = "13900000009";
    private LoginActivity screen;

    @Before
    public void openRegisterTab() {
        TestSupport.useTestClock();
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.btn_register).performClick();
        // Idling the main looper lets the tab switch finish before the tests look up the register
        // fields.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheSmsCodeThenBackOnTheLoginTab() {
        TextView getCode = screen.findViewById(R.id.btn_get_code);
        type(screen, R.id.et_phone, PHONE);
        tap(screen, R.id.btn_get_code);
        // Button text ending in "s" marks a running countdown, during which the button stays
        // disabled so that no second code can be requested.
        waitUntil("countdown", () -> getCode.getText().toString().endsWith("s"));
        assertFalse(getCode.isEnabled());
        // The code is read from the server, which is how the test obtains what the user would
        // receive by SMS.
        String code = TestApp.server().lastCode(PHONE, 1);
        assertNotNull("the SMS was sent", code);

        type(screen, R.id.et_code_code, code);
        type(screen, R.id.et_pass, "secret1");
        // The confirm field is left empty and registration still succeeds, so that field is not
        // required.
        type(screen, R.id.et_pass_confirm, "");
        tap(screen, R.id.tv_register);
        waitForToast("注册成功");
        // The cleared phone field shows that the form was reset after success.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the login tab shows", screen.findViewById(R.id.et_pass_phone).isShown());
        assertFalse("the new account logs in", TestSupport.loginAs(PHONE, "secret1").isNeed_login());
    }

    @Test
    public void checksComeInOrderAndAWrongCodeRegistersNobody() {
        TextView getCode = screen.findViewById(R.id.btn_get_code);
        type(screen, R.id.et_phone, "12345");
        tap(screen, R.id.btn_get_code);
        assertEquals("请输入正确的手机号", latestToast());
        assertTrue(getCode.isEnabled());

        tap(screen, R.id.tv_register);
        assertEquals("手机号格式不正确", latestToast());
        type(screen, R.id.et_phone, PHONE);
        tap(screen, R.id.tv_register);
        assertEquals("验证码不能为空", latestToast());
        type(screen, R.id.et_code_code, "000000");
        tap(screen, R.id.tv_register);
        assertEquals("密码不能为空", latestToast());
        type(screen, R.id.et_pass, "secret1");
        tap(screen, R.id.tv_register);
        // After the server has answered, the latest toast is still the earlier one and the phone
        // stays in its field, so the wrong code neither registers an account nor clears the form.
        TestSupport.settle();
        assertEquals("密码不能为空", latestToast());
        assertEquals("the form stays", PHONE, ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());

        type(screen, R.id.et_phone, "13800000001");
        tap(screen, R.id.btn_get_code);
        // 13800000001 is already registered, so no code is sent; the button is enabled again once
        // the refusal arrives.
        waitUntil("button back after the refusal", getCode::isEnabled);
        assertEquals("a registered phone gets no code", null, TestApp.server().lastCode("13800000001", 1));
    }
}
