/*
 * update() shows a dialog, and only its positive button starts download(). That enqueues the APK
 * with DownloadManager into the app's external downloads folder and registers a one-off receiver
 * for download-complete broadcasts. The receiver matches the broadcast's id against downloadId,
 * unregisters itself, and opens the file with an ACTION_VIEW intent typed as an APK, which hands
 * it to the installer.
 */
package bq.lm.com.component_base.util;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * Offers a new version: on consent the APK is downloaded by the system's download manager and,
 * once it is complete, handed to the package installer.
 */
public class AppUpdateDownloadUtil {
    /**
     * Id of the most recent enqueued download, read by the receiver to tell its own completion
     * apart from other downloads'.
     */
    private long downloadId;

    public void update(Context context, String apkUrl, String message) {
        // The download is started with the application context, so the receiver it registers is
        // not tied to the activity that showed the dialog.
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(message)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> download(context.getApplicationContext(), apkUrl))
                .show();
    }

    private void download(Context context, String apkUrl) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = manager.enqueue(request);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Broadcasts for other downloads are ignored, and the receiver stays registered
                // until its own completes.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // Unregistered on the first matching broadcast, so the installer is opened at most
                // once per download.
                c.unregisterReceiver(this);
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                // getUriForDownloadedFile returns null when the download did not succeed, and then
                // nothing is opened.
                if (apk != null) {
                    // NEW_TASK is needed because c is not an activity; the read grant lets the
                    // installer open the content URI.
                    c.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(apk, "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
