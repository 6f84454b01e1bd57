/*
 * Stand-in for the push SDK's alarm-listener interface (the SDK is not served by any registry): the job that the
 * SDK's BaseAlarmReceiver runs when its alarm fires.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

import java.util.Map;

/**
 * A job that BaseAlarmReceiver runs when its alarm fires; extras are the alarm's "alarmExtra" pairs, or null.
 */
public interface AlarmListener {
    void onTrigger(Context context, Map<String, String> extras);
}
