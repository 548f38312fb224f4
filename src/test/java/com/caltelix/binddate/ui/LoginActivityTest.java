/*
 * Drives LoginActivity under Robolectric through its visible widgets: open() resets TUIKit's login
 * state and builds a fresh, set-up screen for each test, and logIn types into the phone and
 * password fields. The tests then check toasts, started intents, the session stored in
 * BaseApplication's model and the chat service's logged-in user. One test rebuilds the activity
 * after a configuration change and counts the visible fragments in the container. Another follows
 * the agreement and privacy links into SimpleWebViewActivity and reads its title bar and loaded
 * page.
 */
package com.caltelix.binddate.ui;

import static com.caltelix.binddate.TestSupport.latestToast;
import static com.caltelix.binddate.TestSupport.waitForStart;
import static com.caltelix.binddate.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import bq.lm.com.component_base.base.application.BaseApplication;

import com.caltelix.binddate.MainActivity;
import com.caltelix.binddate.R;
import com.caltelix.binddate.SimpleWebViewActivity;
import com.caltelix.binddate.TestSupport;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity screen;

    @Before
    public void open() {
        // Cleared before the screen is built, so the chat login user checked in the first test can
        // only come from that test's own login.
        TUIKit.reset();
        // setup() runs create, start and resume, so the form's views exist and can be found by id
        // right away.
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks login without waiting, so a caller either reads a validation
     * toast at once or waits for the server's answer itself.
     */
    private void logIn(String phone, String password) {
        ((EditText) screen.findViewById(R.id.et_pass_phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_pass_pass)).setText(password);
        screen.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() {
        logIn("13800000002", "123456");
        // The login answer arrives asynchronously, so the test blocks until MainActivity's start
        // intent appears before it reads any stored state.
        waitForStart(MainActivity.class);
        assertTrue(screen.isFinishing());
        // The account for 13800000002 has uid 2, and the chat service must report the same id as
        // its login user.
        assertEquals("2", BaseApplication.getModel().getUid());
        assertFalse(BaseApplication.getModel().getAccess_token().isEmpty());
        assertFalse(BaseApplication.getModel().isNeed_login());
        assertEquals("the chat service has the user", "2", TUIKit.getLoginUser());
    }

    @Test
    public void aRecreatedScreenShowsOneForm() {
        // A controller is kept here, unlike the screen from open(), because recreate() needs it to
        // simulate a configuration change.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Opening the register form first puts a second fragment into the container before
        // recreation. Counting only non-hidden fragments with the container id then shows whether
        // the restored screen keeps exactly one visible form, which must be the login form.
        controller.get().findViewById(R.id.btn_register).performClick();
        controller.recreate();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.container && !f.isHidden()) shown.add(f);
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof LoginFragment);
    }

    @Test
    public void inputIsCheckedAndServerErrorsAreShown() {
        // A seven-digit phone is rejected before any request, which is why the toast can be read
        // immediately.
        logIn("1380000", "123456");
        assertEquals("请输入正确的手机号", latestToast());
        logIn("13800000002", "");
        assertEquals("请输入密码", latestToast());
        // Only this case reaches the server, so it waits for the toast; afterwards the model still
        // needs a login because no session was stored.
        logIn("13800000002", "wrong");
        waitForToast("手机号或密码错误");
        assertTrue(BaseApplication.getModel().isNeed_login());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheWebPageWithTheirTitle() {
        screen.findViewById(R.id.tv_agreement).performClick();
        // nextStarted returns the intent this click started, so each link's extras are read right
        // after its own click.
        Intent agreement = TestSupport.nextStarted();
        assertEquals("http://www.app.example/h5/index/fwxy", agreement.getStringExtra("url"));
        screen.findViewById(R.id.tv_secret).performClick();
        Intent privacy = TestSupport.nextStarted();
        assertEquals("《隐私政策》", privacy.getStringExtra("title"));

        // The agreement intent is fed into a real SimpleWebViewActivity to check that its title
        // and url extras become the title bar text and the loaded page.
        SimpleWebViewActivity page = Robolectric.buildActivity(SimpleWebViewActivity.class, agreement).setup().get();
        CommonTitleBar title = page.findViewById(R.id.title_bar);
        assertEquals("《用户协议》", title.getCenterTextView().getText().toString());
        ViewGroup web = page.findViewById(R.id.ll_web);
        // Exactly one child in the web container shows that a single page is added.
        assertEquals("one page is shown", 1, web.getChildCount());
        assertEquals("http://www.app.example/h5/index/fwxy", shadowOf(TestSupport.findView(web, WebView.class)).getLastLoadedUrl());
    }
}
