/*
 * Stand-in for the push SDK's inbox update (the SDK is not served by any registry): an alarm listener that
 * BaseAlarmReceiver runs when AlarmScheduler's alarm for it fires.
 */
package co.ralbevio.mobile.push.sdk.plugin.inbox;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.wi.AlarmListener;

import java.util.Map;

public class InboxUpdateService implements AlarmListener {
    @Override
    public void onTrigger(Context context, Map<String, String> extras) {
        co.ralbevio.mobile.push.sdk.api.MceSdk.broadcast(context, "inboxCountUpdate", null);
    }
}
