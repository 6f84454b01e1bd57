/*
 * create builds the receiver and schedules the alarm at once. refresh reschedules the alarm and
 * release cancels it, both through the same PendingIntent. onReceive stores the time of each
 * matching broadcast through AppState.
 */
package com.tm.hbs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.tm.data.prefs.AppState;

/**
 * Heartbeat of a flagged installation: an hourly alarm broadcasts "com.radioopt.tm.heartbeat"; each one received
 * is recorded in the SDK's state.
 */
public class HeartbeatReceiver extends BroadcastReceiver {

    static final String ACTION = "com.radioopt.tm.heartbeat";

    private final Context context;

    private HeartbeatReceiver(Context context) {
        // Holds the application context, because the receiver builds PendingIntents and reaches
        // the alarm service long after the caller's context.
        this.context = context.getApplicationContext();
    }

    public static HeartbeatReceiver create(Context context) {
        HeartbeatReceiver receiver = new HeartbeatReceiver(context);
        receiver.refresh();
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && ACTION.equals(intent.getAction())) {
            AppState.setLastHeartbeat(System.currentTimeMillis());
        }
    }

    private PendingIntent pendingIntent() {
        // Request code 0 and an identical intent make every call return the same PendingIntent, so
        // refresh replaces the existing alarm instead of adding one, and release cancels it.
        // setPackage limits delivery to this app.
        return PendingIntent.getBroadcast(context, 0, new Intent(ACTION).setPackage(context.getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** (Re)schedules the hourly heartbeat alarm. */
    public void refresh() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            // ELAPSED_REALTIME does not wake a sleeping device. The first heartbeat comes about an
            // hour after scheduling, and inexact timing lets the system batch it with other
            // alarms.
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HOUR,
                    AlarmManager.INTERVAL_HOUR, pendingIntent());
        }
    }

    public void release() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am != null) am.cancel(pendingIntent());
    }
}
