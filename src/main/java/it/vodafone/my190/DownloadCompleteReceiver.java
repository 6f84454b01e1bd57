/*
 * Broadcast receiver for DownloadManager completion events. It queries the status of the download
 * named in the intent and passes the outcome on as an in-process broadcast with the action
 * it.assist.ui.notifications. The extra ui_to_show is 0 when the download succeeded and 1 for any
 * other status, including no matching row. The application is held through a WeakReference, so the
 * receiver does not keep it alive.
 */
package it.vodafone.my190;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.vodafone.my190.application.MyVodafoneApplication;

import it.vodafone.my190.core.Logger2;

import java.lang.ref.WeakReference;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    private final WeakReference<MyVodafoneApplication> application;

    public DownloadCompleteReceiver(MyVodafoneApplication application) {
        this.application = new WeakReference<>(application);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Intents with any other action are ignored.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // A missing id defaults to 0; the query then finds no row, the status is -1, and
            // ui_to_show becomes 1.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);
            int result = queryDownloadStatus(context, downloadId);
            Logger2.info("DOWNLAOD", "result=" + result);
            Intent bIntent = new Intent();
            bIntent.setAction("it.assist.ui.notifications");
            // Only STATUS_SUCCESSFUL maps to 0; failed, paused, pending and not-found all map to
            // 1.
            bIntent.putExtra("ui_to_show", result == DownloadManager.STATUS_SUCCESSFUL ? 0 : 1);
            // LocalBroadcastManager delivers only to receivers registered inside this process.
            LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(bIntent);
        }

    }

    private int queryDownloadStatus(Context context, long downloadId) {
        // Stays -1 when the query returns no row for this id.
        int status = -1;
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            // Reads the status column of the first row, which is the only row since the query
            // filters by id.
            status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        }
        // The cursor is closed after a successful read and after an empty result.
        cursor.close();
        return status;
    }

}
