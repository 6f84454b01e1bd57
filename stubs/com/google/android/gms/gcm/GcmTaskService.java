/*
 * Stand-in for Google Cloud Messaging (GCM, com.google.android.gms.gcm/iid: discontinued, not served by any registry): the service that GcmNetworkManager starts for a task; the task runs off the main thread.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {
    public static final String SERVICE_ACTION_EXECUTE_TASK = "com.google.android.gms.gcm.ACTION_TASK_READY";

    public void onInitializeTasks() {
    }

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || !SERVICE_ACTION_EXECUTE_TASK.equals(intent.getAction())) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final TaskParams params = new TaskParams(intent.getStringExtra("tag"), (Bundle) intent.getParcelableExtra("extras"));
        new Thread(() -> {
            onRunTask(params);
            stopSelf(startId);
        }, "GcmTask").start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
