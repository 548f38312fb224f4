package com.caltelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import bq.lm.com.component_base.net.BaseCallBack;
import bq.lm.com.network.EasyHttp;
import bq.lm.com.router.RouterCenter;

import com.caltelix.binddate.TestSupport;
import com.caltelix.mine.entity.MineFragmentEntity;
import com.caltelix.mine.model.MineModel;
import com.caltelix.mine.ui.MineFragment2;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the mine screen tests share, on top of com.caltelix.binddate.TestSupport. */
final class MineTestSupport {
    /** A user's tap (its throttle then lets the next one pass: see TestSupport.useTestClock). */
    static void tap(View view) {
        view.performClick();
        TestSupport.passThrottle();
        idle();
    }

    /** Waits until no request is running and the main thread has nothing left to do. */
    static void idle() {
        Dispatcher requests = EasyHttp.getOkHttpClient().dispatcher();
        TestSupport.waitUntil("answers", () -> requests.runningCallsCount() == 0 && requests.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the mine tab as the main screen does, in a host screen, and waits for the profile header. */
    static AppCompatActivity openMineTab() {
        Fragment tab = RouterCenter.toMine();
        assertTrue(tab instanceof MineFragment2);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestSupport.waitUntil("profile header", () -> !text(host, R.id.tv_nickname).isEmpty());
        return host;
    }

    /** Submits and expects the check's toast. */
    static void expectToast(View submit, String toast) {
        tap(submit);
        assertEquals(toast, TestSupport.latestToast());
    }

    /** The started screen's intent, checked to be for the given class. */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent = TestSupport.nextStarted();
        assertNotNull("a screen was started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The user's own profile as the server gives it. */
    static MineFragmentEntity profile() {
        AtomicReference<MineFragmentEntity> got = new AtomicReference<>();
        MineModel.getInstance().mineFragment(new BaseCallBack<MineFragmentEntity>() {
            @Override
            public void onSuccess(MineFragmentEntity e) {
                got.set(e);
            }
        });
        TestSupport.waitUntil("profile", () -> got.get() != null);
        return got.get();
    }

    /** Presses the button with this text in the dialog shown last (a picker's "确定"). */
    static void confirmDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog is shown", dialog);
        View found = find(dialog.getWindow().getDecorView(), button);
        assertNotNull("button " + button, found);
        found.performClick();
        idle();
    }

    /** The title bar's back button. */
    static View back(Activity screen) {
        return ((ViewGroup) screen.findViewById(R.id.title_bar)).getChildAt(0);
    }

    /** The view showing this text, or null. */
    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Grants what the photo screens ask for. */
    static void grantPhotoPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Picture files as the selector hands them back (compressed copies, as the app asks for). */
    static List<LocalMedia> pictures(int count) throws IOException {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = File.createTempFile("pick", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, (byte) i});
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            list.add(media);
        }
        return list;
    }

    /** Answers the picture selector the screen opened last, as the selector would. */
    static void answerPicker(Activity screen, List<LocalMedia> picked) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }

    /** Taps what opens a picture selector, which refuses to open within 800 ms of the last time. */
    static void openPicker(View view) throws InterruptedException {
        Thread.sleep(850);
        tap(view);
    }
}
