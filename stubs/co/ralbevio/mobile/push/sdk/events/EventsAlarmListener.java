/*
 * Stand-in for the push SDK's queued events sender (the SDK is not served by any registry): an alarm listener that
 * BaseAlarmReceiver runs when AlarmScheduler's alarm for it fires.
 */
package co.ralbevio.mobile.push.sdk.events;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

import java.util.Map;

public class EventsAlarmListener implements AlarmListener {
    @Override
    public void onTrigger(Context context, Map<String, String> extras) {
        co.ralbevio.mobile.push.sdk.api.EventsClient.flush(context);
    }
}
