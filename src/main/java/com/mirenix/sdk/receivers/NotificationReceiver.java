/*
 * Handles the broadcasts sent by this SDK's notification actions and keeps a process-wide list of
 * pending notification data. Every read and write of that list in this class takes pendingLock,
 * and getPendingLock exposes the same lock so a caller can hold it across several calls. onReceive
 * picks a branch by the intent action. Dismissing the missed-call notification clears the list.
 * The callback and chat actions log an event built from the extras, then open the dialer or show a
 * toast. The two permission actions dismiss notification 1513, then either open the overlay
 * settings or store -1 as the ask counter.
 */
package com.mirenix.sdk.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import com.mirenix.sdk.data.NotificationData;
import com.mirenix.sdk.common.Preferences;
import com.mirenix.sdk.utils.EventLogger;
import com.mirenix.sdk.utils.SdkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationReceiver extends BroadcastReceiver {


    /**
     * These action strings are public and not final, so onReceive compares against whatever values
     * they hold when the broadcast arrives.
     */
    static public String callbackAction = "CALLBACK_ACTION";
    static public String openChatAction = "OPEN_CHAT_ACTION";
    static public String drawOverAppsPermissionAction = "DRAW_OVER_APPS_PERMISSION_ACTION";
    static public String drawOverAppsPermissionDontAskAgainAction = "DRAW_OVER_APPS_PERMISSION_DONT_ASK_AGAIN_ACTION";
    /**
     * Shared by every receiver instance, and only touched under pendingLock.
     */
    private static List<NotificationData> pendingNotifications = new ArrayList<>();
    private static final Object pendingLock = new Object();
    private static final Object cancelLock = new Object();
    public static int getPendingCount()
    {
        synchronized (pendingLock) {
            return pendingNotifications.size();
        }
    }

    /**
     * Returns null instead of throwing for an index out of range, for example index 2 when the
     * list holds 2 entries.
     */
    public static NotificationData getPendingNotification(int index)
    {
        synchronized (pendingLock) {
            if (index < 0 || index >= pendingNotifications.size()) {
                return null;
            }
            return pendingNotifications.get(index);
        }
    }
    public static void addPendingNotification(NotificationData notification)
    {
        synchronized (pendingLock) {
            pendingNotifications.add((notification));
        }
    }
    /**
     * A caller that reads getPendingCount and then each entry can synchronize on this object, so
     * the list cannot change between those calls.
     */
    public static Object getPendingLock()
    {
        return pendingLock;
    }

    public static Object getCancelLock()
    {
        return cancelLock;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null action skips every branch. The two cancel actions are matched against literal
            // strings, and the rest against the static fields.
            String action = intent.getAction();

            if (action != null) {
                if (action.equals("notificationMissedCancelled")) {
                    synchronized (pendingLock) {
                        pendingNotifications.clear();
                    }
                } else if (action.equals("notificationGeneralCancelled")) {
                    // Nothing to do when a general notification is dismissed
                } else if (callbackAction.equals(action)) {
                    Bundle b = intent.getExtras();
                    // Without extras, nothing is logged and the dialer is not opened.
                    if (b == null) {
                        return;
                    }
                    // Closes open system dialogs, such as the notification shade, before the
                    // dialer or toast appears.
                    context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

                    String number = b.getString("callbackNumber");

                    String orgCodeExtra = b.getString("orgCode");
                    String campaignIdExtra = b.getString("campaignID");
                    String incomingNumberExtra = b.getString("incomingNumber");

                    JSONObject params = new JSONObject();
                    try {
                        // With org.json, putting a null value removes the key, so a missing extra
                        // is simply left out of the logged params.
                        params.put("Org Code", orgCodeExtra);
                        params.put("Campaign ID", campaignIdExtra);
                        params.put("Incoming Number", incomingNumberExtra);
                        EventLogger.logEvent(context, "Notification call back request", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // ACTION_DIAL only fills in the number; the user still places the call.
                    // NEW_TASK is required because a receiver context is not an activity.
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:" + number));
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(in);
                } else if (openChatAction.equals(action)) {
                    Bundle b = intent.getExtras();
                    if (b == null) {
                        return;
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

                    String orgCodeExtra = b.getString("orgCode");
                    String campaignIdExtra = b.getString("campaignID");
                    String incomingNumberExtra = b.getString("incomingNumber");

                    JSONObject params = new JSONObject();
                    try {
                        params.put("Org Code", orgCodeExtra);
                        params.put("Campaign ID", campaignIdExtra);
                        params.put("Incoming Number", incomingNumberExtra);
                        EventLogger.logEvent(context, "Notification open chat request", params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // This branch only logs and shows a toast; it starts no activity.
                    Toast.makeText(context, "Chat request was received", Toast.LENGTH_SHORT).show();
                } else if (drawOverAppsPermissionAction.equals(action)) {
                    // Without overlay-permission support it returns before notification 1513 is
                    // dismissed.
                    if (!SdkUtils.supportsOverlayPermission()) {
                        return;
                    }
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.cancel(1513);
                    }

                    // The package: URI opens the overlay setting for this app directly, rather
                    // than the full list of apps.
                    Intent intentPermission = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + context.getPackageName()));
                    intentPermission.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intentPermission);
                } else if (drawOverAppsPermissionDontAskAgainAction.equals(action)) {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.cancel(1513);
                    }
                    // Unlike the branch above, this one dismisses the notification without
                    // checking overlay support first.
                    Preferences.getInstance(context).putInt("numberOfAskingUserForPermission", -1);
                }
            }
        } catch (Exception e) {
            // A failed lookup or startActivity is printed and swallowed, so the receiver itself
            // does not throw.
            e.printStackTrace();
            return;
        }
    }
}
