/*
 * Turns Firebase data messages into notifications that open something when tapped.
 * onMessageReceived copies the payload and hands it to handleDataMessage, which reads the x-*
 * keys. It drops any message whose x-url is missing or fails both UrlUtils checks, and otherwise
 * calls showNotification. That method creates the "Customer Care" channel, then builds an intent
 * that either opens the URL in a viewer app (x-action "browser") or reopens MainActivity with the
 * payload as extras. It then posts a notification with a custom small layout, and adds a big
 * layout showing the x-img image if that image downloads.
 */
package it.vodafone.my190;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PushResidentialMessagingService extends FirebaseMessagingService {

    private static final String TAG = "PushResidentialMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Logs before the null check, so a null message is still recorded.
        Logger2.info(TAG, "onMessageReceived() called with: remoteMessage = [" + remoteMessage + "]");
        if (remoteMessage == null)
            return;

        // Copying into a HashMap gives handleDataMessage its own map, separate from the
        // RemoteMessage.
        Map<String, String> data = new HashMap<>(remoteMessage.getData());

        // Check if message contains a data payload.
        if (!data.isEmpty()) {
            handleDataMessage(data);
        }
    }


    /**
     * Public and static, so a payload from elsewhere can go through the same filtering and
     * display. A null or empty map posts nothing.
     */
    public static void handleDataMessage(Map<String, String> dataMessage) {

        if (dataMessage == null || dataMessage.isEmpty()) {
            return;
        }

        // Missing keys read as null. Only body is normalised here; the other values pass on as
        // null.
        String title = dataMessage.get("x-alert");
        String type = dataMessage.get("x-type");
        String body = dataMessage.get("x-m");
        // A body that Utils.isPresent rejects becomes an empty string, so later code never
        // sees a null body.
        body = Utils.isPresent(body) ? body : "";
        String header = dataMessage.get("x-a");
        String helpLine = dataMessage.get("x-t");
        String notifyTitle = dataMessage.get("x-n");
        String url = dataMessage.get("x-url");
        String icon = dataMessage.get("x-img");
        String action = dataMessage.get("x-action");

        Logger2.info(TAG, "processGenericNotification MESSAGE_TYPE_MESSAGE title: " + title + " type: " + type + " url: " + url);

        // For example, a payload with no x-url gets null and returns at once, while a URL accepted
        // by either isTrustedUrl or isPartnerUrl goes on. Rejected messages are dropped silently,
        // leaving only the log line above.
        if (url == null || !(UrlUtils.isTrustedUrl(url) || UrlUtils.isPartnerUrl(url)))
            return;

        // show the notification only for accepted urls
        showNotification(MyVodafoneApplication.getInstance(), type, action, title, url, icon, header, body, helpLine, notifyTitle);
    }


    /**
     * uniqueId, the current time in milliseconds, is reused as the timestamp shown in both layouts
     * and to derive the PendingIntent request code.
     */
    private static void showNotification(Context context, String type, String action, String title, String url, String icon, String header, String body, String helpLine, String notifyTitle) {

        long uniqueId = System.currentTimeMillis();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Channels exist only from Android O on, and there the notification needs the "Customer
        // Care" channel. Creating it again with the same id on later pushes does not reset the
        // user's channel settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("Customer Care", name, importance);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }

        Intent open;
        // The action is matched case-insensitively, so "Browser" or "BROWSER" opens the url
        // through ACTION_VIEW in whatever app handles it, with no payload extras. Any other or
        // missing action goes to MainActivity.
        if (action != null && action.equalsIgnoreCase("browser")) {
            open = new Intent(Intent.ACTION_VIEW);
            open.setData(Uri.parse(url));
        } else {
            open = new Intent(context, MainActivity.class);
            // MainActivity receives the payload under the same x-* keys it arrived with, so both
            // ends share these key names.
            open.putExtra("x-url", url);
            open.putExtra("x-a", header);

            body = Utils.isPresent(body) ? body : "";

            open.putExtra("x-m", body);
            open.putExtra("x-t", helpLine);
            open.putExtra("x-n", notifyTitle);
            open.setAction(Intent.ACTION_VIEW);
        }
        
        // Added after the branch, so the browser intent also carries pushType 0.
        open.putExtra("pushType", 0);
        // SINGLE_TOP with CLEAR_TOP reuses a MainActivity already in the task instead of stacking
        // a new one. NEW_TASK lets the launch start from a non-activity context.
        open.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

    	
        // FLAG_IMMUTABLE declares the intent's mutability, which newer Android versions demand.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) uniqueId / 1000, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The builder sets only the app name as title; the visible text comes from the RemoteViews
        // assigned below.
        Notification notification = new NotificationCompat.Builder(context, "Customer Care")
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .build();

        // Assigning contentView after build replaces the standard collapsed layout with
        // notification_small.
        notification.contentView = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        // The app name goes in as header and the push title as body, so the x-alert text appears
        // in the text view.
        bindNotificationViews(notification.contentView, context.getString(R.string.app_name), title, uniqueId);

        // The icon is downloaded on the calling thread. On a MalformedURLException or IOException
        // the big view is skipped, but the notification is still posted with the small layout.
        try {
            URL iconUrl = new URL(icon);
            HttpURLConnection connection = (HttpURLConnection) iconUrl.openConnection();
            Bitmap bmp;
            // try-with-resources closes the stream, and the finally block disconnects even if
            // decoding throws.
            try (InputStream in = connection.getInputStream()) {
                bmp = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
            RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_big);
            notification.bigContentView = bigView;
            bigView.setImageViewBitmap(R.id.big_image, bmp);
            bindNotificationViews(bigView, context.getString(R.string.app_name), title, uniqueId);
        } catch (MalformedURLException e) {
            Logger2.info(TAG, "MalformedURLException");
        } catch (IOException e) {
            Logger2.info(TAG, "IOException");
        }

        // Because the id is always 1, each push replaces the notification already shown rather
        // than adding another.
        notificationManager.notify(1, notification);
    }

    /**
     * Fills the three views both layouts share: header into box_body, body into text, and
     * dateStamp as HH:mm (for example 14:05) in the device's default time zone.
     */
    private static void bindNotificationViews(RemoteViews notificationViews, String header, String body, long dateStamp) {
        notificationViews.setTextViewText(R.id.box_body, header);
        notificationViews.setTextViewText(R.id.text, body);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        notificationViews.setTextViewText(R.id.time, sdf.format(new Date(dateStamp)));
    }
}
