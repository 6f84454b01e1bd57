/*
 * Unbound service that fetches a campaign's messages for a silent push. onStartCommand passes the
 * "CampaignCode" extra to SilentPushUseCase, which reports back through notifyJobDone or
 * notifyJobFailed. Both callbacks stop the service; on success the finished notification ids are
 * first broadcast locally under "notificationToDelete". On API 26 and above, onCreate puts the
 * service in the foreground with a notification.
 */
package it.vodafone.my190.pushnotification.pushibm.services;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.R;
import it.vodafone.my190.pushnotification.pushibm.IBMUtils;
import it.vodafone.my190.pushnotification.pushibm.viewmodel.SilentPushUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class SilentPushService extends Hilt_SilentPushService implements SilentPushInterface {

    /**
     * Built in onCreate, so it is null until then; onStartCommand relies on that order.
     */
    private SilentPushUseCase silentPushUseCase;

    @Inject
    Context context;

    @Inject
    IBMUtils ibmUtils;

    public SilentPushService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public void cancelNotifications() {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

        if (notificationManagerCompat != null) {
            // Removes every notification this app has posted, not just silent push ones.
            notificationManagerCompat.cancelAll();
        }
    }

    @Override
    public void notifyJobFailed(String messageError) {

        MyVFLog.log("APIIBM - SP", "onJobFailed() -> " + messageError);
        stopSelf();
    }

    @Override
    public void notifyJobDone(List<String> notificationIds) {

        MyVFLog.log("APIIBM - SP", "onJobDone() called");

        Intent deleteMessagesIntent = new Intent();
        deleteMessagesIntent.setAction("it.assist.push.DELETE_FROM_SILENT_PUSH");
        // The cast needs an ArrayList instance; any other List type throws ClassCastException
        // here.
        deleteMessagesIntent.putStringArrayListExtra("notificationToDelete", (ArrayList<String>) notificationIds);
        // The broadcast is local, so only receivers registered in this process for the
        // "it.assist.push.DELETE_FROM_SILENT_PUSH" action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(deleteMessagesIntent);

        stopSelf();
    }

    @Override
    public void onCreate() {

        super.onCreate();
        MyVFLog.log("APIIBM - SP", "onCreate() called");

        // Created after super.onCreate, because ibmUtils is only injected during that call.
        silentPushUseCase = new SilentPushUseCase(this, ibmUtils);

        // From API 26 the service runs in the foreground with its own notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Importance 0 is NotificationManager.IMPORTANCE_NONE, so the channel shows no visible
            // alerts.
            android.app.NotificationChannel notificationChanenl = new android.app.NotificationChannel("Silent Push", context.getString(R.string.channel_name), 0);
            notificationManager.createNotificationChannel(notificationChanenl);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Silent Push")
                    .setSmallIcon(R.drawable.notification_icon)
                    .setContentText(getString(R.string.silent_push_service_message));
            // Id 1001 identifies the foreground notification.
            startForeground(1001, notificationBuilder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start command triggers one fetch; the result arrives later through notifyJobDone or
        // notifyJobFailed.
        silentPushUseCase.fetchCampaignMessages(intent.getStringExtra("CampaignCode"));
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // with a null intent.
        return START_NOT_STICKY;
    }
}
