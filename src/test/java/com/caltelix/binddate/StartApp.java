/*
 * Runs the app as a walkthrough rather than a check. A class-wide ApiServer is started once and
 * its URL stored in the api.base_url system property before any screen is built. start then
 * follows the chain of started activities from the launcher intent, for at most ten screens. It
 * builds each screen with the intent that started it and lets it run before and after the capture.
 * NATIVE graphics mode with the fixed qualifiers makes the captures real pixels at 360 by 640 dp,
 * xxhdpi.
 */
package com.caltelix.binddate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import bq.lm.com.component_base.base.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ApiServer;

/**
 * Starts the app (no test): the stand-in server on 127.0.0.1 (port: -Dserver.port, default
 * 8080), then the launcher screen with the real manifest and Application. It lets the screens
 * run and follows each screen the app opens, writing a PNG of each into target/screens/.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // The port actually bound, which differs from the request when 0 is passed, is taken from
        // server.port() for the URL.
        server = ApiServer.start(Integer.getInteger("server.port", 8080));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.port() + "/");
        System.out.println("stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws IOException, ClassNotFoundException {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // n numbers the screenshot files and caps the walk at ten screens, which also ends a chain
        // of screens that keep starting one another; a null intent ends it earlier.
        for (int n = 1; next != null && n <= 10; n++) {
            // Class.forName with initialize set to false only resolves the class, and asSubclass
            // fails at once if the component is not an Activity.
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName(), false,
                    StartApp.class.getClassLoader()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // One second lets the first frame and short delayed posts run before the capture; the
            // six seconds after it let timed transitions, such as a countdown, start the next
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            save(activity, n + "-" + screen.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // visited once.
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn at its laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first save and does nothing on later ones.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen: " + out);
    }
}
