/*
 * Custom notification action for the push SDK. A notification is shown only when its action
 * carries a "value" payload, and tapping it opens MainActivity with pushType 1 and that value as
 * richContentId. init and update do nothing.
 */
package it.vodafone.my190.pushibm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.main.MainActivity;

import java.util.Map;

import org.json.JSONObject;

public class PushActionHandler implements MceNotificationAction {

    @Override
    public void init(Context context, JSONObject initOptions) {
    }

    @Override
    public void update(Context context, JSONObject updateOptions) {
    }

    @Override
    public void handleAction(Context context, String parsedActionId, String actionText, String payloadData,
                             String activityName, Map<String, String> payloadMap, boolean isDeeplink) {
        Logger2.info("POSIBM", "handleAction() called with: context = [" + context + "], s = [" + parsedActionId + "], s1 = [" + actionText + "], s2 = [" + payloadData + "], s3 = [" + activityName + "], map = [" + payloadMap + "], b = [" + isDeeplink + "]");
        try {
            // A null payloadMap throws here and is caught, so no activity is started.
            final String value = payloadMap.get("value");

            final Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("pushType", 1);
            intent.putExtra("richContentId", value);

            // NEW_TASK lets a non-activity context start the activity; SINGLE_TOP reuses a
            // MainActivity already on top and gives the extras to that instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails details, Bundle bundle) {
        boolean shouldDisplay = false;

        try {
            // A null details, action or payload value leaves false, hiding the notification; a
            // throw is caught and has the same result.
            if (details.getAction().getPayloadValue("value") != null) {
                shouldDisplay = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return shouldDisplay;
    }
}
