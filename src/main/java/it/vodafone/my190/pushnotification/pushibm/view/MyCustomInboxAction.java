/*
 * Opens MainActivity for a notification action, using the content ID carried under the "value"
 * key. shouldDisplayNotification allows a notification only when the action's payload holds that
 * key. handleAction reads the same key from the payload map and starts the activity with it. No
 * default event is sent, and init and update keep no state.
 */
package it.vodafone.my190.pushnotification.pushibm.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import it.vodafone.common.MyVFLog;
import it.vodafone.my190.main.MainActivity;

import java.util.Map;

import org.json.JSONObject;

public class MyCustomInboxAction implements MceNotificationAction {

    private static final String logTag = "MyCustomInboxAction";

    @Override
    public void init(Context context, JSONObject jsonObject) {
    }

    @Override
    public void update(Context context, JSONObject jsonObject) {

    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle bundle) {
        // Any throwable is logged and yields false, so the notification is not shown; for example,
        // a null action makes getPayloadValue throw.
        try {
            Action action = notificationDetails.getAction();
            String value = action.getPayloadValue("value");
            return value != null;
        } catch (Throwable e) {
            MyVFLog.w(logTag, e.getMessage(), e);
        }
        return false;
    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        return false;
    }

    @Override
    public void handleAction(Context context, String s, String s1, String s2, String s3, Map map, boolean b) {
        MyVFLog.log("POSIBM", "handleAction() called with: context = [" + context + "], s = [" + s + "], s1 = [" + s1 + "], s2 = [" + s2 + "], s3 = [" + s3 + "], map = [" + map + "], b = [" + b + "]");
        try {
            // A missing key gives a null ID that is still sent. A non-String value throws
            // ClassCastException, which is caught below, so no activity starts.
            String richContentId = (String) map.get("value");

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("pushType", 1); //PUSH_TYPE_IBM
            intent.putExtra("richContentId", richContentId);
            // NEW_TASK is required because the context may not be an activity. SINGLE_TOP reuses a
            // MainActivity already on top of its task, which then gets the intent through
            // onNewIntent instead of being recreated.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            context.startActivity(intent);
        } catch (Throwable e) {
            MyVFLog.w(logTag, e.getMessage(), e);
        }
    }
}
