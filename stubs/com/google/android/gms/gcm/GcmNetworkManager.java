/*
 * Stand-in for Google Cloud Messaging (GCM, com.google.android.gms.gcm/iid: discontinued, not served by any registry): schedules a periodic task as an inexact repeating alarm that starts the task's service with
 * the task's tag.
 */
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class GcmNetworkManager {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context);
    }

    /**
     * Only the tag, extras and period reach the alarm, and charging, persistence and
     * update-current are ignored; the real GcmNetworkManager holds a task until its conditions are
     * met and keeps persisted tasks across reboots.
     */
    public void schedule(Task task) {
        Intent intent = new Intent(GcmTaskService.SERVICE_ACTION_EXECUTE_TASK)
                .setComponent(new ComponentName(context, task.getServiceName()))
                .putExtra("tag", task.getTag());
        if (task.extras != null) intent.putExtra("extras", task.extras);
        PendingIntent pending = PendingIntent.getService(context, task.getTag().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarms == null) return;
        long period = task instanceof PeriodicTask ? ((PeriodicTask) task).getPeriod() * 1000L : 0;
        if (period > 0) {
            alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + period, period, pending);
        } else {
            alarms.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), pending);
        }
    }
}
