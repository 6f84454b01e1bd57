/*
 * Receives alarm and boot broadcasts and sends each alarm to a listener, looked up by the intent's
 * listenerName extra in a static registry that maps names to instances. The static block fills the
 * registry with the SDK's built-in listeners, and addRegisteredListener can add more at runtime.
 * onReceive stops early unless a server base URL is set or the name starts with the testing
 * package prefix. A boot-completed action restarts the alarm schedule instead of calling a
 * listener. Each call to a listener first stores the firing time in a preferences file, which
 * clear empties, and turns the optional alarmExtra JSON into a string map for onTrigger.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.api.Endpoint;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.events.EventsAlarmListener;
import co.ralbevio.mobile.push.sdk.location.LocationEventsIntentService;
import co.ralbevio.mobile.push.sdk.location.LocationSyncAlarmListener;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxUpdateService;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeIntentService;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAlarmReceiver extends BroadcastReceiver {

    public static final String COPYRIGHT = "\n\n" + "Licensed Materials - Property of Sample Vendor\n"
            + "5725E28, 5725S01, 5725I03\n" + "© Copyright Sample Vendor 2015, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";


    /** Tag used on log messages. */
    private static final String TAG = "BaseAlarmReceiver";

    /**
     * Keyed by fully qualified class name, with one shared listener instance per key; putting an
     * existing key again replaces that instance.
     */
    private static final Map<String, AlarmListener> ALARM_LISTENER_REGISTRY = new HashMap<String, AlarmListener>();

    static {
        ALARM_LISTENER_REGISTRY.put(EventsAlarmListener.class.getName(), new EventsAlarmListener());
        ALARM_LISTENER_REGISTRY.put(AttributesQueueConsumer.class.getName(),
                new AttributesQueueConsumer());
        ALARM_LISTENER_REGISTRY.put(InboxUpdateService.class.getName(), new InboxUpdateService());
        ALARM_LISTENER_REGISTRY.put(LocationEventsIntentService.class.getName(),
                new LocationEventsIntentService());
        ALARM_LISTENER_REGISTRY.put(LocationSyncAlarmListener.class.getName(),
                new LocationSyncAlarmListener());
        ALARM_LISTENER_REGISTRY.put(PhoneHomeIntentService.class.getName(),
                new PhoneHomeIntentService());

        ALARM_LISTENER_REGISTRY.put(RegistrationIntentService.class.getName(),
                new RegistrationIntentService());
        ALARM_LISTENER_REGISTRY.put(SessionTrackingIntentService.class.getName(),
                new SessionTrackingIntentService());
    }

    /**
     * Registering under a name that is already present replaces the built-in or earlier listener
     * for that name.
     */
    public static void addRegisteredListener(String name, AlarmListener alarmListener) {
        ALARM_LISTENER_REGISTRY.put(name, alarmListener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without an intent there is no action or extras to route on.
        if (intent == null)
            return;

        String listenerName = null;
        if (intent.getExtras() != null) {
            // The name is read only when extras exist; otherwise it stays null, and getListener
            // later logs that and returns null.
            listenerName = intent.getStringExtra("listenerName");
        }
        /* this piece is for test case */
        if ((listenerName == null || !listenerName
                .startsWith("co.ralbevio.mobile.push.sdk.testing"))
                && Endpoint.getInstance().getBaseUrl() == null) {
            // Reached when no base URL is configured and the name is null or outside the testing
            // prefix; a boot broadcast is also dropped here, since the boot check comes after.
            Logger.d(TAG, "Server url not configured. Quiting alarm");
            return;
        }

        String action = intent.getAction();
        Logger.d(TAG, "got intent");
        if (intent.getExtras() != null)
            Logger.d(TAG, "extras: " + intent.getExtras().keySet());
        else
            Logger.d(TAG, "extras: null");
        if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            Logger.event(Logger.LogEvent.DEVICE_BOOT_COMPLETE, "");
            // On boot the alarm schedule is set up again and no listener runs, even if a
            // listenerName extra is present.
            new AlarmScheduler(context).ensureAlive(true);
            return;
        }

        try {
            // Any Throwable from lookup, preferences or the listener itself is caught below and
            // logged, so nothing escapes onReceive.
            AlarmListener listener = getListener(listenerName);
            if (listener != null) {
                SharedPreferences sp = context.getSharedPreferences(
                        "co.ralbevio.mobile.push.WakefulIntentService", 0);
                // commit() writes synchronously, so the timestamp under "<listener class
                // name>_lastAlarm" is stored before onTrigger runs.
                sp.edit()
                        .putLong(listener.getClass().getName() + "_lastAlarm",
                                System.currentTimeMillis()).commit();
                // Stays null when the intent has no alarmExtra or its text is not valid JSON; the
                // listener is still triggered in both cases.
                Map<String, String> alarmExtraMap = null;
                if (intent.hasExtra("alarmExtra")) {
                    try {
                        JSONObject alarmExtra = new JSONObject(intent.getStringExtra("alarmExtra"));
                        alarmExtraMap = new HashMap<String, String>();
                        Iterator<?> keys = alarmExtra.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // getString turns non-string JSON values into text, so {"n":5} becomes
                            // the entry "n" -> "5".
                            String value = alarmExtra.getString(key);
                            alarmExtraMap.put(key, value);
                        }
                    } catch (JSONException jex) {
                        Logger.e(TAG,
                                "Error occured while reading alarm extra from the alarm intent.",
                                jex);
                    }
                }
                Logger.d(TAG,
                        "Alarm called " + listener + " " + intent.getStringExtra("alarmExtra"));
                listener.onTrigger(context, alarmExtraMap);
            }
        } catch (Throwable ex) {
            Logger.e(TAG, "Unexpected error", ex);

        }

    }

    /**
     * Returns null for a null name, for a name with no registry entry, or when loading the
     * listener class throws NoClassDefFoundError.
     */
    public static AlarmListener getListener(String listenerName) {
        try {
            if (listenerName != null) {
                AlarmListener alarmListener = ALARM_LISTENER_REGISTRY.get(listenerName);
                Logger.d(TAG, "Found listener: " + alarmListener + " for " + listenerName);
                return alarmListener;
            } else {
                Logger.e(TAG, "listenerName is null");
            }
        } catch (NoClassDefFoundError e) {
            // listener class unavailable; fall through and return null
        }
        return null;
    }

    /**
     * Empties the whole preferences file, so every stored _lastAlarm timestamp is removed along
     * with any other keys kept there.
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(
                "co.ralbevio.mobile.push.WakefulIntentService", 0);
        sp.edit().clear().commit();
    }

}
