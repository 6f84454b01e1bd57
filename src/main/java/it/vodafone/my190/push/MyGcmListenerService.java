/*
 * Turns incoming push bundles into a system notification. onMessageReceived reads the x- keys and
 * calls showNotification only when x-url is a web or deep-link URL. That method builds either a
 * view intent for the URL or a MainActivity intent carrying the push extras, wraps it in a
 * PendingIntent, and fills a custom small layout through setNotificationTexts. On API 16 and later
 * it also downloads x-img on the calling thread and adds a big layout with the image. Every
 * notification is posted with id 1, so each new one replaces the last.
 */
package it.vodafone.my190.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gms.gcm.GcmListenerService;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.model.util.StringUtils;
import it.vodafone.my190.model.util.UrlUtils;
import it.vodafone.my190.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyGcmListenerService extends GcmListenerService {

	private static final int MESSAGE_TYPE_REMOTE = 0;

	private final static String TAG = "Push_BWB";

	/**
	 * Called when message is received.
	 * 
	 * @param from
	 *            SenderID of the sender.
	 * @param data
	 *            Data bundle containing message data as key/value pairs. For
	 *            Set of keys use data.keySet().
	 */
	@Override
	public void onMessageReceived(String from, Bundle data) {
		Log.i(TAG, "from=" + from + " bundle=" + data);

		// An empty bundle produces no notification.
		if (!data.isEmpty()) {
			String messageType2 = data.getString("x-alert");
			String x_type = data.getString("x-type");
			String x_m = data.getString("x-m");
			// x-m is forced to "" when missing or empty, so MainActivity always receives a
			// non-null value for it.
			if (!StringUtils.isNotEmpty(x_m)) {
				x_m = "";
			}
			String x_t = data.getString("x-t");
			String x_a = data.getString("x-a");
			String x_n = data.getString("x-n");
			String x_badge = data.getString("x-badge");
			String url = data.getString("x-url");
			String x_img = data.getString("x-img");
			String x_action = data.getString("x-action");


			Log.d(TAG, "onHandleIntent MESSAGE_TYPE_MESSAGE title: "
					+ messageType2 + " type: " + x_type + " url: " + url);

			if (!TextUtils.isEmpty(x_badge)) {
				try {
					Integer.parseInt(x_badge);
				} catch (NumberFormatException e) {
					Log.d(TAG, "NumberFormatException");
				}
			}
			// A null URL, or one that neither UrlUtils check accepts, drops the message without
			// notifying.
			if (url != null) {
				if (UrlUtils.isWebUrl(url) || UrlUtils.isDeepLinkUrl(url)) {
					showNotification(MyVodafoneApplication.getAppContext(), x_type,
							x_action, messageType2, url, x_img, x_a, x_m, x_t,
							x_n);
				}
			}

		}

	}

	private static void showNotification(Context context, String type,
			String action, String message, String url, String image_url,
			String x_a, String x_m, String x_t, String x_n) {

		long when = System.currentTimeMillis();
		NotificationManager notificationmanager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent;
		// "browser", in any case, opens the URL in an external viewer. Any other action routes the
		// push extras to MainActivity.
		if (action != null && action.equalsIgnoreCase("browser")) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
		} else {
			intent = new Intent(context, MainActivity.class);
			intent.putExtra("x-url", url);
			intent.putExtra("x-a", x_a);
			if (StringUtils.isNotEmpty(x_m)) {
				intent.putExtra("x-m", x_m);
			} else {
				intent.putExtra("x-m", "");
			}
			intent.putExtra("x-t", x_t);
			intent.putExtra("x-n", x_n);
			intent.setAction(Intent.ACTION_VIEW);
		}

		// Both kinds of intent carry pushType 0 (MESSAGE_TYPE_REMOTE).
		intent.putExtra("pushType", MESSAGE_TYPE_REMOTE);

		// NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP
		// together with SINGLE_TOP reuses a running MainActivity instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this intent's extras
		// instead of keeping the old ones.
		PendingIntent contentintent = PendingIntent.getActivity(context,
				(int) when / 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Notification notification = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.notification_icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setDefaults(Notification.DEFAULT_SOUND).setContentIntent(contentintent)
				.setAutoCancel(true)
				.setNumber(1).build();
		// Replaces the builder's default layout with notification_small, whose title, text and
		// time fields are filled next.
		notification.contentView = new RemoteViews(context.getPackageName(),
				R.layout.notification_small);
		setNotificationTexts(notification.contentView,
				context.getString(R.string.app_name), message, when);

		// the big view with the image is only available from Jelly Bean on
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			// If the image URL is malformed or the download fails, the exception is logged and the
			// notification keeps only the small view.
			try {
				final URL url1 = new URL(image_url);
				final HttpURLConnection conn = (HttpURLConnection) url1
						.openConnection();			
				final Bitmap img;
				// try-with-resources closes the stream, and finally disconnects, whether decoding
				// succeeds or throws.
				try (InputStream in = conn.getInputStream()) {
					img = BitmapFactory.decodeStream(in);
				} finally {
					conn.disconnect();
				}
				  

				notification.bigContentView = new RemoteViews(
						context.getPackageName(), R.layout.notification_big);
				notification.bigContentView.setImageViewBitmap(R.id.big_image,
						img);

				setNotificationTexts(notification.bigContentView,
						context.getString(R.string.app_name), message, when);
			} catch (MalformedURLException e) {
				Log.d(TAG, "MalformedURLException");
			} catch (IOException e) {
				Log.d(TAG, "IOException");
			}
		}

		notificationmanager.notify(1, notification);

	}

	/**
	 * Fills a layout's title, text and time views. The time is the post moment formatted as HH:mm
	 * in the default time zone.
	 */
	private static void setNotificationTexts(RemoteViews expandedView,
			String title, String message, long when) {
		expandedView.setTextViewText(R.id.title, title);
		expandedView.setTextViewText(R.id.text, message);
		expandedView
		.setTextViewText(R.id.time,
				(new SimpleDateFormat("HH:mm")).format(new Date(when)));
	}

}
