/*
 * Turns activity lifecycle changes reported through onStateChange into session start, keep and end
 * requests sent by SessionClient. Each call records the activity's state in activityStates.
 * resolveState then works out whether any activity is still created or resumed. That result,
 * sessionStarted and the last network state sent together pick the request. While a session runs,
 * a Timer sends a keep every 10 s. onStateChange and KeepAliveTask hold the same lock, so their
 * updates never interleave.
 */
package it.vodafone.my190.domain.session;

import it.vodafone.my190.callintercept.OutgoingCallActivity;
import it.vodafone.my190.main.MainActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityStateTracker {

    /**
     * Indexed by the codes passed to onStateChange: 0 create, 1 resume, 2 pause, 3 destroy, 4
     * stop, 5 application create.
     */
    private static final String stateNames[] = {
            "CREATE", "RESUME", "PAUSE", "DESTROY", "STOP", "CREATE_APPLICATION"
    };

    private static final String networkStates[] = {
            "NETWORK_START", "NETWORK_STOP", "NETWORK_KEEP", "NETWORK_NONE"
    };

    private static final Class[] foregroundActivities = {
            OutgoingCallActivity.class, MainActivity.class
    };

    private static final int[] lock = new int[0];

    private static ActivityStateTracker instance = null;

    private boolean sessionStarted = false;
    private String currentActivity = "";
    /**
     * Last network state sent, an index into networkStates. It starts at 3 (none), so the first
     * foreground start cannot count as a keep.
     */
    private int networkState = 3;
    private long lastSendTime = 0;
    private Timer timer;

    private Map<String, String> activityStates = new HashMap<String, String>();


    private ActivityStateTracker() {
    }

    public static ActivityStateTracker getInstance() {

        if (instance == null) {
            instance = new ActivityStateTracker();
        }
        return instance;
    }

    /**
     * Stores the state and time before sending, so the 8 s window counts from when the request was
     * queued. The outcome of the asynchronous request never feeds back into these fields.
     */
    private void updateNetworkState(int state, String currentActivity) {
        this.networkState = state;
        long previousSendTime = lastSendTime;
        lastSendTime = System.currentTimeMillis();
        SessionClient client = new SessionClient(state);
        client.send();
    }

    private boolean isForegroundActivity(Object activity) {

        for (int i = 0; i < foregroundActivities.length; i++) {
            Class cls = foregroundActivities[i];
            // Exact class match: a subclass of a listed activity does not count as foreground.
            if (activity.getClass().equals(cls)) return true;
        }
        return false;
    }

    // Returns the state of the first created or resumed activity, or 4 (stop) when there is none.
    private int resolveState(String activity, int state) {

        // Destroy drops the entry, and every other state, 5 included, is stored by name. Example:
        // A is paused and B resumed, then A stops. The map holds A=STOP and B=RESUME, the scan
        // reaches B, and the method returns 1. HashMap order is unspecified, so among several
        // candidates any one may be picked.
        if (state == 3) {
            activityStates.remove(activity);
        } else {
            activityStates.put(activity, stateNames[state]);
            if (state == 0 || state == 1) {
                currentActivity = activity;
                return state;
            }
        }

        int retval = 4;

        if (!activityStates.isEmpty()) {
            Iterator<Map.Entry<String,String>> entries = activityStates.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> entry = entries.next();
                String activityName = entry.getKey();
                String stateName = entry.getValue();
                if (stateName.equals(stateNames[0])) {
                    currentActivity = activityName;
                    return 0;
                }
                if (stateName.equals(stateNames[1])) {
                    currentActivity = activityName;
                    return 1;
                }
            }
        }

        currentActivity = "";
        return retval;
    }

    public void onStateChange(Object activity, int state) {

        synchronized (lock) {
            String cls = activity.toString();
            int resolvedState = resolveState(cls, state);


            // Sends start at app launch when no session runs, but leaves sessionStarted false and
            // starts no timer.
            if (state == 5) { // create application
                if (!sessionStarted)
                    updateNetworkState(0, cls);
            } else if (state == 0 || state == 1) { //create or resume

                if (isForegroundActivity(activity)) {
                    if (!sessionStarted) {

                        sessionStarted = true;

                        // keep the previous session if it was started or kept less than 8 s ago
                        int newState =
                                (networkState == 0 || networkState == 2) &&
                                        (System.currentTimeMillis() - lastSendTime < 8000)
                                        ? 2 : 0;

                        // Example: a keep sent 5 s ago gives 2 (keep). One sent 9 s ago, or a last
                        // request that was an end (1), gives 0 (start).
                        updateNetworkState(newState, cls);

                        // Cancelling any earlier timer leaves a single schedule running. The first
                        // keep goes out 10 s after the start, then one every 10 s.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.scheduleAtFixedRate(new KeepAliveTask(), 10000, 10000);
                    }
                }

            } else { // stop, pause, destroy

                if (state == 4 || state == 3) { //stop or destroy

                    // A resolved state of 4 means no tracked activity is created or resumed. A
                    // pause alone never ends the session.
                    if (resolvedState == 4 && sessionStarted) {
                        sessionStarted = false;
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                    // Sends end only once: it is skipped if the last request was already an end or
                    // nothing has been sent yet.
                    if (resolvedState == 4 && networkState != 1 && networkState != 3) {
                        updateNetworkState(1, cls);
                    }
                }
            }
        }
    }

    /**
     * Each run while the session is started sends keep (2) and refreshes lastSendTime; a run
     * after the session has ended sends nothing.
     */
    private class KeepAliveTask extends TimerTask {
        @Override
        public void run() {
            synchronized (lock) {
                if (sessionStarted) {
                    updateNetworkState(2, currentActivity);
                }
            }
        }
    }

}
