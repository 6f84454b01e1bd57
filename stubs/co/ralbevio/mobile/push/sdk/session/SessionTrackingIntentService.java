/*
 * Stand-in for the push SDK's session tracking (sessions are not tracked by the stand-in) (the SDK is not served by any registry): an alarm listener that
 * BaseAlarmReceiver runs when AlarmScheduler's alarm for it fires.
 */
package co.ralbevio.mobile.push.sdk.session;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

import java.util.Map;

public class SessionTrackingIntentService implements AlarmListener {
    @Override
    public void onTrigger(Context context, Map<String, String> extras) {
        co.ralbevio.mobile.push.sdk.util.Logger.d("SessionTracking", "session alarm");
    }
}
