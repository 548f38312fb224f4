package com.caltelix.binddate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import bq.lm.com.component_base.base.application.BaseApplication;
import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.data.AppModel;

import com.caltelix.binddate.entity.LoginResponse;
import com.caltelix.binddate.model.LoginModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the screen tests share: waiting for answers of the stand-in server, reading toasts,
 * following navigation and logging a user in.
 */
public final class TestSupport {
    private TestSupport() {
    }

    private static TestScheduler clock;

    /** Lets a test pass the screens' one-second tap throttles: call before opening the screen. */
    public static void useTestClock() {
        clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /** Lets the throttle window of the last tap pass. */
    public static void passThrottle() {
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
    }

    /** Types into a field of the screen, as a user would. */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen, then lets its tap throttle pass (see useTestClock). */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        passThrottle();
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    /** The first view of this type in the tree under view (view itself included), or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = findView(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the pending answers arrive. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView message = toast.getView().findViewById(android.R.id.message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    /** The next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts the given screen, and returns its intent. */
    public static Intent waitForStart(Class<? extends Activity> screen) {
        waitUntil("start of " + screen.getSimpleName(), () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && screen.getName().equals(next.getComponent().getClassName());
        });
        return nextStarted();
    }

    /** Opens the screen the app started next, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openNext(Class<T> expected) {
        Intent intent = nextStarted();
        assertNotNull("a screen was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Logs in through the app's login call and stores the session as the login screen does. */
    public static AppModel loginAs(String phone, String password) {
        AtomicBoolean done = new AtomicBoolean();
        LoginModel.getInstance().login(phone, password, new BaseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse r) {
                AppModel model = BaseApplication.getModel();
                model.setAccess_token(r.getToken());
                model.setUid(r.getId());
                model.setUserSig(r.getUserSig());
                model.setIs_must_card(r.getIs_must_card());
                model.setIs_perfect_data(r.getIs_perfect_data());
                model.setVip_grade(r.getVip_grade());
                done.set(true);
            }
        });
        waitUntil("login of " + phone, done::get);
        return BaseApplication.getModel();
    }
}
