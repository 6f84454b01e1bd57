/*
 * Receives push broadcasts for MainActivity and forwards the categories from a
 * delete-from-silent-push intent to activity.setCategories. An empty or missing action is treated
 * as the read action, which does nothing. Every error is caught and printed instead of thrown.
 * createFilter lists the two actions to register the receiver for.
 */
package it.vodafone.my190.presentation.main;

import it.vodafone.my190.main.MainActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PushActionReceiver extends BroadcastReceiver {

    /**
     * Held weakly so a registered receiver does not keep a finished activity in memory; get
     * returns null once the activity is collected.
     */
    private final WeakReference<MainActivity> activityRef;

    public PushActionReceiver(MainActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if(TextUtils.isEmpty(action)) {
                action = "it.assist.push.PUSH_READ";
            }

            handleAction(intent, action);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void handleAction(Intent intent, String action) {
        try {
            if(TextUtils.isEmpty(action)) {
                return;
            }

            MainActivity activity = this.activityRef.get();

            switch (action) {
                // With no break, this case falls through to the shared break after setting the
                // categories. A missing notificationToDelete extra leaves the activity untouched.
                case "it.assist.push.DELETE_FROM_SILENT_PUSH":
                    ArrayList<String> categories = intent.getStringArrayListExtra("notificationToDelete");
                    if(categories != null) {
                        activity.setCategories(categories);
                    }
                case "it.assist.push.PUSH_READ":
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static IntentFilter createFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("it.assist.push.PUSH_READ");
        filter.addAction("it.assist.push.DELETE_FROM_SILENT_PUSH");
        return filter;
    }
}
