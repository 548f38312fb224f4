/*
 * Checks the welcome screen's two exits. Without a stored uid its countdown runs out and opens
 * LoginActivity; with one, the skip view goes at once to MainActivity. In both cases the screen
 * finishes.
 */
package com.caltelix.binddate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import bq.lm.com.component_base.base.application.BaseApplication;

import com.caltelix.binddate.ui.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void countdownEndsOnLoginWithoutAStoredUser() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // After about one second the skip label must read 3s; five more seconds let the countdown
        // end and start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("3s", ((TextView) welcome.findViewById(R.id.tv_skip)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestSupport.openNext(LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void skipGoesStraightToTheMainScreenForAStoredUser() {
        // Only a uid is stored, with no server login, and that alone must route the skip to the
        // main screen.
        BaseApplication.getModel().setUid("1");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
