/*
 * Handles the "smapi" remote command. The payload's "command" field may list several
 * comma-separated actions: start a timer, stop a timer, or log a custom event through SecLib.
 * Timer names map to integer ids in a per-instance map, while new ids come from a counter shared
 * by all instances. The actions run in order and share one timerId variable, so "start,stop" stops
 * the id that start just chose. A failed start or stop ends the whole invocation.
 */
package it.vodafone.my190.tealium.remotecommand;

import android.text.TextUtils;
import android.util.Log;

import com.tealium.remotecommands.RemoteCommand;
import com.ixvoza.lib.seclibng.SecLib;
import com.ixvoza.lib.seclibng.analytics.AnalyticsEtxKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class SMAPIRemoteCommand extends RemoteCommand {
    /**
     * Sentinel meaning that no id was given or found, compared with equals because the values are
     * boxed.
     */
    private static final Integer INITIAL_TIMER_ID_NOT_FOUND = Integer.MIN_VALUE;
    private static final Integer INITIAL_TIMER_ID = 1000;
    /**
     * The counter is static, so ids stay unique across instances: the first new name gets 1000,
     * the next gets 1001.
     */
    private static final AtomicInteger nextTimerId = new AtomicInteger(INITIAL_TIMER_ID);
    /**
     * stopTimer keeps the entry, so a later start for the same name with no timer_id reuses its
     * old id.
     */
    private final ConcurrentMap<String, Integer> timerIds = new ConcurrentHashMap<>();

    public SMAPIRemoteCommand() {
        this("smapi", "smapi remote command");
    }

    private SMAPIRemoteCommand(String commandId, String description) {
        super(commandId == null ? "smapi" : commandId, description == null ? "smapi remote command" : description);
    }

    private Integer getOrCreateTimerId(String timerName) {
        Integer timerId = findTimerId(timerName);
        if (timerId.equals(INITIAL_TIMER_ID_NOT_FOUND)) {
            timerId = nextTimerId.getAndIncrement();
            timerIds.put(timerName, timerId);
        }

        return timerId;
    }

    private Integer findTimerId(String timerName) {
        if (timerIds.containsKey(timerName)) {
            return timerIds.get(timerName);
        }

        return INITIAL_TIMER_ID_NOT_FOUND;
    }

    private void logEvent(JSONObject payload) {
        JSONObject jsonObject = payload.optJSONObject("event_payload");
        if (jsonObject != null && jsonObject.length() > 0) {
            // Both keys are removed from the payload object, so they are not repeated in params,
            // and a second logEvent in the same invocation gets "NA".
            String elementName = jsonObject.has("event-element") ? (String) jsonObject.remove("event-element") : "NA";
            String elementDescription = jsonObject.has("event-desc")
                    ? (String) jsonObject.remove("event-desc")
                    : "NA";

            Map<String, String> params = new HashMap<>();
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                params.put(key, jsonObject.optString(key));
            }

            AnalyticsEtxKt.logCustomEvent(SecLib.getInstance(), elementName, elementDescription, "NA", "NA", params);
        }
    }

    private Integer startTimer(String timerName, Integer timerId, Long timestamp) {
        if (TextUtils.isEmpty(timerName)) {
            Log.d("Tealium-SMAPI", "onInvoke: timerName is null or empty, ignoring.");
            return null;
        }

        // An explicit timer_id replaces any id already stored for the name; otherwise the stored
        // id is reused or a new one is taken from the counter.
        if (timerId.equals(INITIAL_TIMER_ID_NOT_FOUND)) {
            timerId = getOrCreateTimerId(timerName);
        } else {
            timerIds.put(timerName, timerId);
        }

        Log.d("Tealium-SMAPI", "onInvoke: Starting timer with name (" + timerName + ") and timerId (" + timerId + ")");
        AnalyticsEtxKt.startTimer(SecLib.getInstance(), timerName, timerId, timestamp);

        return timerId;
    }

    private Integer stopTimer(String timerName, Integer timerId, Long timestamp) {
        if (TextUtils.isEmpty(timerName)) {
            Log.d("Tealium-SMAPI", "onInvoke: timerName is null or empty, ignoring.");
            return null;
        }

        // Stopping needs either an explicit id or one stored by an earlier start for this name;
        // with neither, null is returned and onInvoke stops.
        if (timerId.equals(INITIAL_TIMER_ID_NOT_FOUND)) {
            timerId = findTimerId(timerName);
            if (timerId.equals(INITIAL_TIMER_ID_NOT_FOUND)) {
                Log.d("Tealium-SMAPI", "onInvoke: No timerId found for timerName (" + timerName + "). Can't stop an timer without an Id.");
                return null;
            }
        }

        Log.d("Tealium-SMAPI", "onInvoke: Stopping timer with name (" + timerName + ") and timerId (" + timerId + ")");
        AnalyticsEtxKt.stopTimer(SecLib.getInstance(), timerId, timestamp);

        return timerId;
    }

    @Override
    protected void onInvoke(Response response) {
        JSONObject jsonObject = response.getRequestPayload();

        String commandNames = jsonObject.optString("command", "");
        if (TextUtils.isEmpty(commandNames)) {
            Log.d("Tealium-SMAPI", "onInvoke: No command name provided, aborting.");
            return;
        }

        // optional fields
        String timerName = jsonObject.optString("timer_name", "");
        // A missing timer_id leaves the sentinel, and a missing timestamp falls back to the
        // current time.
        Integer timerId = jsonObject.optInt("timer_id", INITIAL_TIMER_ID_NOT_FOUND);
        Long timestamp = jsonObject.optLong("timestamp", System.currentTimeMillis());

        // Items are trimmed, so "start, logEvent" runs start and then logEvent; unknown names are
        // logged and skipped.
        String[] commands = commandNames.split(",");
        for (String commandItem : commands) {
            String command = commandItem.trim();
            Log.v("Tealium-SMAPI", "onInvoke: smapi command name received: " + command);
            switch (command) {
                case "start":
                    timerId = startTimer(timerName, timerId, timestamp);
                    // Returning here skips every remaining command in the list, not only this one.
                    if (timerId == null) {
                        return;
                    }

                    break;
                case "stop":
                    timerId = stopTimer(timerName, timerId, timestamp);
                    if (timerId == null) {
                        return;
                    }

                    break;
                case "logEvent":
                    logEvent(jsonObject);

                    break;
                default:
                    Log.d("Tealium-SMAPI", "onInvoke: Unknown commandName found (" + command + ") ignoring.");
                    break;
            }
        }
    }
}
