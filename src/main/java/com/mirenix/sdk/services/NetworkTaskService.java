/*
 * Schedules a persisted periodic GCM Network Manager task and, on each run, sends two heartbeat
 * broadcasts. The constructor posts a one-second delayed callback on the creating thread's looper
 * that calls scheduleRepeatingTask. onRunTask matches the run's tag against the tag used when
 * scheduling and sends the broadcasts on the main thread. A task run only with the one-off tag
 * posts an empty runnable.
 */
package com.mirenix.sdk.services;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.mirenix.sdk.utils.Logger2;

public class NetworkTaskService extends GcmTaskService {
    private final static String TAG = NetworkTaskService.class.getSimpleName();

    public NetworkTaskService() {
        // The delay defers getApplicationContext until after the constructor, when the service has
        // been attached to its context.
        new Handler()
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Logger2.log(TAG, "starting service");
                                    NetworkTaskService.scheduleRepeatingTask(getApplicationContext());
                                } catch (Exception e) {
                                    Logger2.log(TAG, "start service failed: " + e.toString());
                                }
                            }
                        },
                        1000);

    }

    public static void scheduleRepeatingTask(Context context) {
        try {
            // Period is in seconds: 300 s is five minutes. The bracketed numbers in the tag are
            // only part of the tag text that onRunTask compares against.
            long periodSecs = 300L;
            String tag = "repeat|[7200,1800]";

            PeriodicTask task = new PeriodicTask.Builder()
                    .setService(NetworkTaskService.class)
                    .setPeriod(periodSecs)
                    .setTag(tag)
                    .setPersisted(true)
                    .setUpdateCurrent(true)
                    .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                    .setRequiresCharging(false)
                    .build();

            GcmNetworkManager.getInstance(context).schedule(task);
            Logger2.log(TAG, "repeating task scheduled");
        } catch (Exception e) {
            Logger2.log(TAG, "scheduling failed");
            e.printStackTrace();
        }
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        taskParams.getExtras();

        Handler mainHandler = new Handler(getMainLooper());

        if (taskParams.getTag().equals("oneoff|[0,0]")) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        } else if (taskParams.getTag().equals("repeat|[7200,1800]")) {
            // The broadcasts are posted to the main looper instead of being sent on the thread
            // that runs onRunTask.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
                    sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
                    Logger2.log(TAG, "Heartbeat sent");
                }
            });
        }

        // Success is returned for every tag, including unrecognised ones, so no run is ever
        // rescheduled as a failure.
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
