/*
 * Stand-in for the push SDK's location events sender (no geofences are monitored by the stand-in, so there is nothing to send) (the SDK is not served by any registry): an alarm listener that
 * BaseAlarmReceiver runs when AlarmScheduler's alarm for it fires.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

import java.util.Map;

public class LocationEventsIntentService implements AlarmListener {
    @Override
    public void onTrigger(Context context, Map<String, String> extras) {
        co.ralbevio.mobile.push.sdk.util.Logger.d("LocationEvents", "location support " + LocationManager.isLocationSupportEnabled(context));
    }
}
