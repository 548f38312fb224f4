/*
 * Drives MainActivity under Robolectric against the test server. Most tests first log in a known
 * account through TestSupport.loginAs, so the screen finds a stored session. They check the four
 * tabs, the update dialog and its download, privacy consent, routing of an incomplete profile, and
 * the once-per-launch upgrade popup. They also check the double back press and the jump to
 * LoginActivity on a rejected token. Server answers arrive on other threads, so many checks wait
 * through waitUntil or waitForToast, which pump the main looper.
 */
package com.caltelix.binddate;

import static com.caltelix.binddate.TestSupport.latestToast;
import static com.caltelix.binddate.TestSupport.settle;
import static com.caltelix.binddate.TestSupport.waitForToast;
import static com.caltelix.binddate.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.data.BaseSharedPreference;

import com.caltelix.binddate.ui.LoginActivity;
import com.google.android.material.tabs.TabLayout;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Each tab has a custom view whose text1 TextView carries both the label and the colour that
     * marks selection.
     */
    private static TextView tabText(MainActivity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.text1);
    }

    private static int accent(MainActivity main) {
        return ContextCompat.getColor(main, R.color.colorAccent);
    }

    private static PopupWindow privacyPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void fourTabsSwitchAndTheUpdateIsOffered() {
        TestSupport.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(4, ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount());
        assertEquals("首页", tabText(main, 0).getText().toString());
        // The selected tab's label takes colorAccent and the others color_636363, as the checks
        // after selecting tab 2 show.
        assertEquals(accent(main), tabText(main, 0).getCurrentTextColor());

        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(2).select();
        assertEquals(accent(main), tabText(main, 2).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.color_636363), tabText(main, 0).getCurrentTextColor());

        // The update offer depends on a server answer, so the test waits for the dialog instead of
        // checking right after setup.
        waitUntil("update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复已知bug优化升级", shadowOf(offer).getMessage().toString());
        // Confirming must queue exactly one DownloadManager request whose URI ends with the apk
        // path; the looper is idled first so the click's work has run.
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/uploads/binddate-latest.apk"));
    }

    @Test
    public void privacyConsentIsAskedOnceAndKept() {
        TestSupport.loginAs("13800000001", "123456");
        Robolectric.buildActivity(MainActivity.class).setup();
        // One second of looper time is let pass before the latest popup is read, so any delayed
        // show of the privacy popup has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        PopupWindow asked = privacyPopup();
        assertTrue(asked.isShowing());
        asked.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertFalse(asked.isShowing());
        // Consent is stored in BaseSharedPreference, and the second launch below reads it and does
        // not show the popup.
        assertTrue(BaseSharedPreference.init().getPrivacy());

        // A second MainActivity in the same test stands for the next launch.
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("not asked again", privacyPopup().isShowing());
    }

    @Test
    @SuppressWarnings("removal")
    public void refusingPrivacyExits() {
        TestSupport.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // System.exit cannot be observed directly, so a SecurityManager whose checkExit throws
        // turns the exit into a SecurityException carrying the status. checkPermission is left
        // empty so every other check passes, including swapping the manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        String exited = null;
        try {
            privacyPopup().getContentView().findViewById(R.id.tv_cancle).performClick();
        } catch (SecurityException e) {
            exited = e.getMessage();
        } finally {
            // Restored in finally so exits are not left blocked for later tests even if the click
            // throws something else.
            System.setSecurityManager(previous);
        }
        // Refusing must exit with status 0, finish the activity and leave privacy consent unset.
        assertEquals("exit 0", exited);
        assertTrue(main.isFinishing());
        assertFalse(BaseSharedPreference.init().getPrivacy());
    }

    @Test
    public void anIncompleteProfileIsSentToTheMineTab() {
        // This account is expected to have an incomplete profile: the screen must toast and select
        // tab 3.
        TestSupport.loginAs("13800000006", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForToast("请先完善资料");
        assertEquals(accent(main), tabText(main, 3).getCurrentTextColor());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    @Test
    public void aUserWithoutVipSeesTheUpgradePopupOncePerLaunch() {
        TestSupport.loginAs("13800000002", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The popup is detected by its tv_open view being in the activity's layout; null after the
        // relaunch shows it was not added again.
        waitUntil("upgrade popup", () -> controller.get().findViewById(R.id.tv_open) != null);
        assertTrue(BaseApplication.getModel().getShowPop());
        controller.get().findViewById(R.id.iv_cancle).performClick();
        // Pause and resume replay the screen's resume path; settle then lets any server answer
        // arrive before the check that the popup stayed closed.
        controller.pause().resume();
        settle();
        assertNull("once per launch", controller.get().findViewById(R.id.tv_open));
    }

    @Test
    public void backTwiceExits() {
        TestSupport.loginAs("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only toasts and keeps the activity; the second, right after, finishes it
        // and kills the process, which ShadowProcess records instead of ending the JVM.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void anUnauthorisedAnswerOpensTheLoginScreen() throws Exception {
        // No server login here: uid 1 with an invalid token makes the server answer unauthorised,
        // which must toast and start LoginActivity.
        BaseApplication.getModel().setUid("1");
        BaseApplication.getModel().setAccess_token("expired");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitForToast("您未登录请先登录");
        assertNotNull(TestSupport.waitForStart(LoginActivity.class));
        Context app = RuntimeEnvironment.getApplication();
        // The manifest must declare LoginActivity singleTask, so starting it again reuses the
        // existing instance rather than stacking another one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager()
                .getActivityInfo(new ComponentName(app, LoginActivity.class), 0).launchMode);
    }
}
