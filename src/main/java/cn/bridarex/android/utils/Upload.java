/*
 * Starts an APK download with Android's DownloadManager and registers a receiver for the
 * download-complete broadcast. When this download ends, the receiver unregisters itself and opens
 * the package installer on the downloaded file.
 */
package cn.bridarex.android.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

/**
 * Downloads a new version's APK with the system's download manager and opens the installer when it
 * is done.
 */
public class Upload {
    public static void goToDownload(Context context, String url) {
        final Context app = context.getApplicationContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("大卖车");
        request.setMimeType("application/vnd.android.package-archive");
        // The file goes to the app-specific external Downloads directory, which needs no storage
        // permission from API 19 on.
        request.setDestinationInExternalFilesDir(app, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        final DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id from enqueue is what the receiver matches, because the completion broadcast also
        // arrives for the app's other downloads.
        final long id = manager.enqueue(request);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra reads as -1 and is skipped like any other foreign
                // id.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) {
                    return;
                }
                // Unregistering before acting means the installer opens only once for this
                // download.
                context.unregisterReceiver(this);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(manager.getUriForDownloadedFile(id), "application/vnd.android.package-archive");
                // NEW_TASK lets this non-Activity context start the installer, and the grant lets
                // the installer read the download's content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
