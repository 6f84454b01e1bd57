/*
 * Stand-in for the push SDK's Firebase messaging service (the SDK is not served by any registry). A message whose
 * data holds an "alert" JSON (subject, message, action) is the SDK's: it goes to the app's MceBroadcastReceiver
 * (onMessage) and is shown as a notification unless the action registered for its type declines; tapping it
 * reports the action back to the receiver. A new token is stored and registered with the SDK server.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService {

    /** Whether the message is the SDK's: its data holds an "alert". */
    public boolean isMceMessage(RemoteMessage remoteMessage) {
        return remoteMessage.getData().get("alert") != null;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (!isMceMessage(remoteMessage)) return;
        Map<String, String> data = remoteMessage.getData();
        String alert = data.get("alert");
        NotificationDetails details = NotificationDetails.fromAlert(alert, data.get("attribution"), data.get("mailingId"));
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) extras.putString(entry.getKey(), entry.getValue());
        Intent message = new Intent(MceBroadcastReceiver.ACTION).putExtras(extras);
        send(message, details == null ? "illegalNotification" : "message");
        if (details == null) return;
        MceNotificationAction action = details.getAction() == null ? null
                : MceNotificationActionRegistry.getNotificationAction(details.getAction().getType());
        if (action != null && !action.shouldDisplayNotification(this, details, extras)) return;
        showNotification(details, extras);
    }

    @Override
    public void onNewToken(String token) {
        MceSdk.getRegistrationClient().onNewPushToken(this, token);
    }

    private void send(Intent template, String type) {
        for (ResolveInfo info : receivers()) {
            Intent intent = new Intent(template).setClassName(info.activityInfo.packageName, info.activityInfo.name)
                    .putExtra(MceBroadcastReceiver.EXTRA_TYPE, type);
            sendBroadcast(intent);
        }
    }

    private List<ResolveInfo> receivers() {
        return getPackageManager().queryBroadcastReceivers(
                new Intent(MceBroadcastReceiver.ACTION).setPackage(getPackageName()), 0);
    }

    private void showNotification(NotificationDetails details, Bundle extras) {
        NotificationsPreference preference = MceSdk.getNotificationsClient().getNotificationsPreference();
        List<ResolveInfo> receivers = receivers();
        PendingIntent tap = null;
        if (!receivers.isEmpty()) {
            Intent intent = new Intent(MceBroadcastReceiver.ACTION).putExtras(extras)
                    .setClassName(receivers.get(0).activityInfo.packageName, receivers.get(0).activityInfo.name)
                    .putExtra(MceBroadcastReceiver.EXTRA_TYPE, "notificationAction");
            tap = PendingIntent.getBroadcast(this, (int) System.currentTimeMillis(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, preference.getNotificationChannelId(this))
                .setSmallIcon(preference.getIcon(this))
                .setContentTitle(details.getSubject())
                .setContentText(details.getMessage())
                .setAutoCancel(true)
                .setContentIntent(tap);
        if (!preference.isSoundEnabled(this)) builder.setSilent(true);
        try {
            NotificationManagerCompat.from(this).notify((int) System.currentTimeMillis(), builder.build());
        } catch (SecurityException ignored) {
            // notification permission not granted
        }
    }
}
