/*
 * Posts a single missed-call notification whose tap opens MissCallNotificationActivity and whose
 * dismissal and call-back action go to NotificationReceiver as broadcasts. clean clears the
 * GlobalSession call config and cancels the notification id used here, so it removes whatever was
 * posted last.
 */
package com.mirenix.sdk.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.mirenix.sdk.GlobalSession;
import com.mirenix.sdk.MissCallNotificationActivity;
import com.mirenix.sdk.data.NotificationData;
import com.mirenix.sdk.model.CampaignCard;
import com.mirenix.sdk.receivers.NotificationReceiver;

/**
 * The SDK's notifications: a missed call from a campaign number, and the cleanup after a call announcement.
 */
public class PushCleaner {
    /**
     * Because the id is fixed, each new missed call replaces the previous notification instead of
     * stacking.
     */
    static final int MISSED_CALL_NOTIFICATION_ID = 1;
    private static final String CHANNEL = "picup_missed_calls";

    private final Context context;

    public PushCleaner(Context context) {
        this.context = context;
    }

    public void showMissedCallNotification(NotificationData data, Bitmap icon) {
        // This runs before the manager check, so the call data reaches NotificationReceiver even
        // when nothing can be shown.
        NotificationReceiver.addPendingNotification(data);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is required from Android 8, and re-creating an existing one keeps the
            // importance the user set.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Missed calls", NotificationManager.IMPORTANCE_DEFAULT));
        }
        String name = data.campaign.getContactName();
        CampaignCard card = data.campaign.getCard(data.cardId);
        // An unknown card id gives an empty message, and the content text then falls back to the
        // caller's number.
        String message = card != null ? card.getMessage() : "";
        Intent open = new Intent(context, MissCallNotificationActivity.class)
                .putExtra("extra_from_notification_title", data.number)
                .putExtra("extra_from_notification_msg", message)
                .putExtra("extra_from_notification_name", name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The number is sent both as callbackNumber and as incomingNumber, and the card id travels
        // as a string under campaignID.
        Intent callBack = new Intent(context, NotificationReceiver.class).setAction(NotificationReceiver.callbackAction)
                .putExtra("callbackNumber", data.number)
                .putExtra("orgCode", data.campaign.getOrgCode())
                .putExtra("campaignID", String.valueOf(data.cardId))
                .putExtra("incomingNumber", data.number);
        Intent dismissed = new Intent(context, NotificationReceiver.class).setAction("notificationMissedCancelled");
        // FLAG_IMMUTABLE is required for apps targeting Android 12 and later. FLAG_UPDATE_CURRENT
        // puts the newest call's extras into an existing matching PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        // Distinct request codes 0, 1 and 2 keep the three PendingIntents apart.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setLargeIcon(icon)
                .setContentTitle(name)
                .setContentText(message.isEmpty() ? data.number : message)
                .setWhen(data.time)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, 1, dismissed, flags))
                .addAction(0, "Richiama", PendingIntent.getBroadcast(context, 2, callBack, flags));
        try {
            manager.notify(MISSED_CALL_NOTIFICATION_ID, builder.build());
        } catch (SecurityException ignored) {
            // no notification permission
        }
    }

    /** Removes the call announcement and the SDK's call notifications. */
    public void clean() {
        // The call config is cleared first, so it is gone even when no notification manager is
        // available.
        GlobalSession.getInstance().setCallConfig(null);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(MISSED_CALL_NOTIFICATION_ID);
        }
    }
}
