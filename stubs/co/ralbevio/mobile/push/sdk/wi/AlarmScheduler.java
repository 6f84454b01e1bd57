/*
 * Stand-in for the push SDK's alarm scheduler (the SDK is not served by any registry): schedules the repeating
 * alarms that the SDK's BaseAlarmReceiver hands to its listeners.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.events.EventsAlarmListener;
import co.ralbevio.mobile.push.sdk.location.LocationSyncAlarmListener;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxUpdateService;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeIntentService;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingIntentService;

/**
 * Schedules the repeating alarms that BaseAlarmReceiver hands to its listeners, one alarm per listener
 * (the listener's class name travels as the "listenerName" extra).
 */
public class AlarmScheduler {

    private static final String PREFS = "co.ralbevio.mobile.push.AlarmScheduler";

    private static final Object[][] ALARMS = {
            {EventsAlarmListener.class, AlarmManager.INTERVAL_FIFTEEN_MINUTES},
            {AttributesQueueConsumer.class, AlarmManager.INTERVAL_FIFTEEN_MINUTES},
            {InboxUpdateService.class, AlarmManager.INTERVAL_HOUR},
            {SessionTrackingIntentService.class, AlarmManager.INTERVAL_HOUR},
            {LocationSyncAlarmListener.class, AlarmManager.INTERVAL_HALF_DAY},
            {PhoneHomeIntentService.class, AlarmManager.INTERVAL_DAY},
    };

    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Schedules every alarm unless they were scheduled before; force schedules them again (after a reboot the
     * system has dropped them).
     */
    public void ensureAlive(boolean force) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, 0);
        if (!force && sp.getBoolean("scheduled", false)) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        for (int i = 0; i < ALARMS.length; i++) {
            String name = ((Class<?>) ALARMS[i][0]).getName();
            long interval = (Long) ALARMS[i][1];
            Intent intent = new Intent(context, BaseAlarmReceiver.class).putExtra("listenerName", name);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval,
                    interval, pendingIntent);
        }
        sp.edit().putBoolean("scheduled", true).apply();
    }
}
