/*
 * Stand-in for the push SDK's registration retry (the SDK is not served by any registry): an alarm listener that
 * BaseAlarmReceiver runs when AlarmScheduler's alarm for it fires.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

import java.util.Map;

public class RegistrationIntentService implements AlarmListener {
    @Override
    public void onTrigger(Context context, Map<String, String> extras) {
        if (co.ralbevio.mobile.push.sdk.api.MceSdk.getRegistrationClient().getRegistrationDetails(context).getUserId() == null) {
            co.ralbevio.mobile.push.sdk.api.MceSdk.getRegistrationClient().register(context);
        }
    }
}
