/*
 * Keeps the app's process alive for a bounded time after a start action, then shuts the service
 * down. onCreate arms a wakeup alarm that starts this service again three seconds later and
 * creates the handler. onStartCommand reads a START action's extras, picks a lifetime, shows
 * notifications according to the push type and posts a delayed message to the handler. When that
 * message fires, or when a STOP action arrives, stopKeepAlive cancels the notifications, clears
 * the session's call config and stops the service.
 */
package com.mirenix.sdk.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.mirenix.sdk.GlobalSession;
import com.mirenix.sdk.push.PushCleaner;
import com.mirenix.sdk.utils.Logger2;
import com.mirenix.sdk.utils.SdkUtils;

import java.lang.ref.WeakReference;

public class KeepAliveService extends Service {
	/**
	 * Shared by showTimerNotification, which posts under it, and stopKeepAlive, which cancels it;
	 * secondaryNotificationId is only ever cancelled here.
	 */
	static int notificationId = 1234;
	static int secondaryNotificationId = 5678;

	private final static String TAG = KeepAliveService.class.getSimpleName();

	/**
	 * Holds the service weakly, so a queued delayed message does not keep a destroyed service
	 * reachable; once the referent is collected, the message is dropped.
	 */
	static class ServiceHandler extends Handler {
		private final WeakReference<KeepAliveService> serviceRef;

		ServiceHandler(KeepAliveService s) {
			super();
			serviceRef = new WeakReference<>(s);
		}

		@Override
		public void handleMessage(Message msg) {
			KeepAliveService s = serviceRef.get();
			if (null != s) {
				s.handleServiceMessage(msg);
			}
		}

	}

	private void showForegroundNotification() {

		String channelId = createNotificationChannel();

		// The channel has to exist before the notification refers to it; with importance none the
		// system does not show this foreground notification in the shade.
		startForeground(101, new NotificationCompat.Builder(this, channelId)
				.setPriority(0)
				.setCategory("service").build());
	}

	private String createNotificationChannel() {

		String CHANNEL_ID = "keep_alive_service";
		NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
				"Important data",
				NotificationManager.IMPORTANCE_NONE);
		channel.setLightColor(Color.BLUE);
		channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (manager != null) {
			manager.createNotificationChannel(channel);
		}
		return CHANNEL_ID;
	}

	ServiceHandler handler;

	void stopKeepAlive() {
		try {
			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				// Both IDs are cancelled unconditionally; cancelling an ID with nothing posted
				// does nothing.
				notificationManager.cancel(KeepAliveService.notificationId);
				notificationManager.cancel(KeepAliveService.secondaryNotificationId);
				Logger2.log(TAG, "Notification ended");
			}
			GlobalSession globalSession = GlobalSession.getInstance();
			if (globalSession != null) {
				// Clearing the call config means later readers of GlobalSession see no pending
				// push data, for example the opt-out card, which then falls back to stored
				// campaign info.
				globalSession.setCallConfig(null);
				Logger2.log(TAG, "Push Removed");
			}
			stopSelf();
		} catch (Exception ex) {
			// Reports only the line of the top stack frame alongside the exception text.
			SdkUtils.reportException(null, TAG, ex.toString(), ex.getStackTrace()[0].getLineNumber());
		}
	}

	void showTimerNotification(Context context, String msg, long expiredTime) {
		try {
			int notificationId = KeepAliveService.notificationId;
			// Tapping the notification brings the host app's launcher activity forward; CLEAR_TOP
			// with SINGLE_TOP reuses an existing instance rather than stacking a new one.
			Intent newIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
			if (newIntent == null) {
				newIntent = new Intent(this, KeepAliveService.class);
			}
			newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
			Notification.Builder notificationBuilder = new Notification.Builder(this);
			notificationBuilder.setAutoCancel(false);
			notificationBuilder.setContentTitle(msg);
			// Milliseconds become whole seconds, and integer division truncates each unit: 90000
			// ms gives 90 s and " [ 1 minute(s) ]", while the default 3600000 ms gives 3600 s,
			// which is not under 3600, so it reads " [ 1 hour(s) ]".
			long secondTimeout = expiredTime / 1000;
			String stringTime = "";
			if (secondTimeout < 60)
				stringTime = " [ " + secondTimeout + " seconds ]";
			else if (secondTimeout < 60 * 60)
				stringTime = " [ " + secondTimeout / 60 + " minute(s) ]";
			else
				stringTime = " [ " + secondTimeout / (60 * 60) + " hour(s) ]";
			ApplicationInfo appInfo = context.getApplicationContext().getApplicationInfo();
			String textthis = "New message arrived" + stringTime;
			notificationBuilder.setUsesChronometer(true);
			notificationBuilder.setContentText(textthis);
			notificationBuilder.setSmallIcon(appInfo.icon);
			notificationBuilder.setContentIntent(contentIntent);
			notificationBuilder.setOngoing(true);

			if(SdkUtils.isOreoOrLater()){
				notificationBuilder.setChannelId("Important data");
			}

			Notification notification = notificationBuilder.build();

			NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			if (notificationManager != null) {
				// Create channel for Android Oreo
				if(SdkUtils.isOreoOrLater()){
					// Created before notify because on Oreo and later a notification whose channel
					// does not exist is not shown; creating a channel that already exists leaves
					// its importance unchanged.
					notificationManager.createNotificationChannel(new NotificationChannel(
							"Important data",
							"Important data",
							NotificationManager.IMPORTANCE_HIGH
					));
				}
				notificationManager.notify(notificationId, notification);
			}
		} catch (Exception ex) {
			SdkUtils.reportException(null, TAG, ex.toString(), ex.getStackTrace()[0].getLineNumber());
		}
	}

	/**
	 * Every message ends the keep-alive, whatever its what value.
	 */
	public void handleServiceMessage(Message msg) {
		int state = msg.what;
		stopKeepAlive();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Intent intent = new Intent(this, KeepAliveService.class);

		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		if (alarmManager == null) {
			return;
		}
		// The elapsed-realtime clock counts from boot, so the 3000 ms delay is unaffected by
		// wall-clock changes, and the wakeup variant fires even while the device sleeps. The
		// started intent has no action, so it ends at the null-action check in onStartCommand.
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000 * 3, pendingIntent);

		handler = new ServiceHandler(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky service restarted by the system after its process was killed receives a null
		// intent; returning sticky again keeps it eligible for restart.
		if (intent == null) {
			return START_STICKY;
		}
		try {
			Logger2.log(TAG, "Got intent: " + intent.getAction());

			String action = intent.getAction();

			if (action == null)
				return START_STICKY;

			switch (action) {
				case "com.mirenix.sdk.START_SERVICE":
					// A missing bundle or a bundle without "expiredTime" keeps -1, which becomes
					// the default lifetime below.
					long expiredTime = -1;
					String originalText = "";
					String pushType = "0";
					boolean isDebugMode = false;

					Bundle extraArgs = intent.getExtras();

					if (extraArgs != null) {
						expiredTime = extraArgs.getLong("expiredTime", -1);
						// Bundle.getString yields null for a missing key, so pushType can be null.
						// The comparisons below are written as "0".equals(pushType), so null
						// matches no type, yet still passes the non-"0" test and gets the
						// foreground notification.
						pushType = extraArgs.getString("pushType");
						isDebugMode = extraArgs.getBoolean("isDebugMode");
						originalText = extraArgs.getString("orgName");
					}

					new Intent(this, KeepAliveService.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

					if (expiredTime == -1) {
						// 1000 * 60 * 60 = 3,600,000 ms, one hour, well inside int range before
						// widening to long.
						expiredTime = 1000 * 60 * 60 * 1;
					}

					Logger2.log(TAG, "Service started, push type: " + pushType);

					// On Oreo and later, every type except "0" briefly enters the foreground.
					// Types "1" and "3" then leave it at once, removing the notification, while
					// "2" keeps it for the whole lifetime.
					if (SdkUtils.isOreoOrLater() && !"0".equals(pushType)) {
						// Create and show a Foreground Service notification
						showForegroundNotification();
					}

					if("0".equals(pushType)) {
						if (isDebugMode) {
							showTimerNotification(this, originalText, expiredTime);
						}
					} else if ("1".equals(pushType)) {
						stopForeground(true);
					} else if ("2".equals(pushType)) {
					} else if ("3".equals(pushType)) {
						stopForeground(true);

						Context context = getApplicationContext();
						PushCleaner pushCleaner = new PushCleaner(context.getApplicationContext());
						// Type "3" additionally runs PushCleaner with the application context.
						pushCleaner.clean();
					}

					// Each START action queues its own message, so several starts leave several
					// pending stops, and the earliest one to fire ends the service.
					if (handler.sendEmptyMessageDelayed(2, expiredTime)) {
						Log.i(TAG, "");
					}
					break;
				case "com.mirenix.sdk.STOP_SERVICE":
					stopKeepAlive();
					break;
			}
		} catch (Exception ex) {
			SdkUtils.reportException(null, TAG, ex.toString(), ex.getStackTrace()[0].getLineNumber());
		}
		// Every path, including caught failures and unknown actions, asks to be restarted if
		// killed.
		return START_STICKY;
	}

}
