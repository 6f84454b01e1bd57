/*
 * Stand-in for the push SDK's geofence sync (no geofences are monitored by the stand-in, so there is nothing to sync) (the SDK is not served by any registry): an alarm listener that
 * BaseAlarmReceiver runs when AlarmScheduler's alarm for it fires.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

import java.util.Map;

public class LocationSyncAlarmListener implements AlarmListener {
    @Override
    public void onTrigger(Context context, Map<String, String> extras) {
        co.ralbevio.mobile.push.sdk.util.Logger.d("LocationSync", "location support " + LocationManager.isLocationSupportEnabled(context));
    }
}
