/*
 * Runs a foreground WorkManager job that shows an ongoing notification for a given duration and
 * then ends. doWork reads the duration and organization name from the input data and builds the
 * ForegroundInfo through buildNotification, which gets its channel from createChannel. It hands
 * that to setForegroundAsync, then blocks the worker thread with sleep for the whole duration
 * before reporting success. The notification carries a remove action that cancels this work by its
 * id.
 */
package com.mirenix.sdk.workers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.mirenix.sdk.utils.Logger2;
import com.mirenix.sdk.utils.SdkUtils;

public class NotificationWorker extends Worker {


    private static final String TAG = NotificationWorker.class.getSimpleName();

    private Context context;

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Logger2.log(TAG, "Worker started...");
        Data inputData = getInputData();
        // The duration is in milliseconds and defaults to 30 * 1000, that is 30 seconds, when the
        // key is absent.
        long expiredTime = inputData.getLong("KEY_EXPIRED_TIME", 30 * 1000);

        String orgName = inputData.getString("KEY_ORG_NAME");
        ForegroundInfo foregroundInfo = buildNotification(orgName, expiredTime);
        setForegroundAsync(foregroundInfo);
        // The sleep keeps doWork running, which keeps the foreground notification up. An interrupt
        // ends the sleep early, and the work still returns success.
        sleep(expiredTime);

        return Result.success();
    }

    private ForegroundInfo buildNotification(final String orgName, long expiredTime) {
        Context context = getApplicationContext();
        WorkManager instance = WorkManager.getInstance(context);
        PendingIntent intent = instance.createCancelPendingIntent(getId());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            doNothing();
        }

        String timeText;

        // Integer division picks the unit from whole seconds. 45000 ms gives " [ 45 seconds ]",
        // 90000 ms gives 90 s and " [ 1 minute(s) ]", and 7200000 ms gives " [ 2 hour(s) ]".
        // Remainders are dropped, so 119 s shows as 1 minute.
        long expiredTimeRemainingInSeconds = expiredTime / 1000;

        if (expiredTimeRemainingInSeconds < 60) {
            timeText = " [ " + expiredTimeRemainingInSeconds + " seconds ]";
        } else if (expiredTimeRemainingInSeconds < 60 * 60) {
            timeText = " [ " + expiredTimeRemainingInSeconds / 60 + " minute(s) ]";
        } else {
            timeText = " [ " + expiredTimeRemainingInSeconds / 3600 + " hour(s) ]";
        }

        String channelId = createChannel();
        // The small icon is the application's own icon resource taken from its ApplicationInfo.
        ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();

        Notification.Builder notification = new Notification.Builder(context, channelId)
                .setUsesChronometer(true)
                .setContentText("New message arrived" + timeText)
                .setContentTitle(orgName)
                .setTicker(orgName)
                .setSmallIcon(applicationInfo.icon)
                .setOngoing(true)
                .addAction(android.R.drawable.ic_delete, "Remove Notification", intent);

        if (SdkUtils.shouldUseAccentColor()){
            notification.setColor(Color.WHITE);
        }

        return new ForegroundInfo(9292, notification.build());
    }

    private void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void doNothing() {
    }

    /**
     * Reaches NotificationManager through the context saved by the constructor. Each run calls
     * this again with the same channel id, and Android keeps an existing channel's importance
     * instead of replacing it.
     */
    private String createChannel() {

        String channelId = "notification_worker";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, "Important data", NotificationManager.IMPORTANCE_LOW);
        // Configure the notification channel.
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return channelId;
    }
}
