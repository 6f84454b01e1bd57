/*
 * Listens for two push-related broadcast actions for a MainActivity that it holds only weakly.
 * onReceive replaces a missing or empty action with the push-read action and passes it to
 * handleAction. handleAction acts only on the silent-push delete action, handing the string list
 * from the notificationToDelete extra to the activity's setMenuEntries. Both stages catch and log
 * any Throwable, so a failure never leaves the receiver.
 */
package it.vodafone.my190.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import it.vodafone.common.MyVFLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PushActionsReceiver extends BroadcastReceiver {

    public static final String TAG = "PushActionsReceiver";

    /**
     * A WeakReference does not keep the activity alive, so get may return null once the activity
     * has been collected.
     */
    private final WeakReference<MainActivity> activityRef;

    public PushActionsReceiver(MainActivity action) {
        this.activityRef = new WeakReference<>(action);
    }

    /**
     * The filter lists exactly the two actions this receiver expects and is meant to be passed
     * when the receiver is registered.
     */
    public static IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("it.assist.push.PUSH_READ");
        filter.addAction("it.assist.push.DELETE_FROM_SILENT_PUSH");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            action = TextUtils.isEmpty(action) ? "it.assist.push.PUSH_READ" : action;

            handleAction(intent, action);
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
    }

    private void handleAction(Intent intent, String action) {
        try {
            if (!TextUtils.isEmpty(action)) {
                MainActivity activity = activityRef.get();
                // Only the delete action has a case; the push-read action, including the default
                // chosen in onReceive, matches nothing and has no effect. If the activity is
                // already gone, the call on it throws and the catch below logs it.
                switch (action) {
                    case "it.assist.push.DELETE_FROM_SILENT_PUSH":
                        ArrayList<String> notificationToDelete = intent.getStringArrayListExtra("notificationToDelete");

                        if (notificationToDelete != null) {
                            activity.setMenuEntries(notificationToDelete);
                        }
                        break;
                }
            }
        } catch (Throwable t) {
            MyVFLog.w(TAG, t.getMessage(), t);
        }
    }
}
