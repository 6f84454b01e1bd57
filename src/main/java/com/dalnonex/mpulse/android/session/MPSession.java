package com.dalnonex.mpulse.android.session;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.MPNotificationCenter;
import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.beacons.MPAppLaunchBeacon;
import com.dalnonex.mpulse.android.beacons.MPBeacon;
import com.dalnonex.mpulse.android.config.MPConfig;

import java.util.Date;

/**
 * Session represents the current session and its status.
 *
 */
public class MPSession implements MPNotificationCenter.MPNotificationCenterObserver {

    ///////////////////////////////////////////////////////////////////////////
    // Class Variables
    ///////////////////////////////////////////////////////////////////////////

    // LOG_TAG specialized for this class.
    private static final String LOG_TAG = "MPSession";
    /**
     * Created lazily in sharedInstance while holding sharedLockObject.
     */
    private static MPSession sessionInstance;
    private static Object sharedLockObject = new Object();

    ///////////////////////////////////////////////////////////////////////////
    // Instance Variables
    ///////////////////////////////////////////////////////////////////////////

    private String _id;
    private Date _startTime;
    private Date _lastBeaconTime;

    private int _totalNetworkRequestCount;
    private int _totalNetworkRequestDuration;

    private boolean _started = false;


    /**
     * Helper method for retrieving the shared MPSession singleton instance.
     *
     * @return The single shared MPSession instance
     */
    public static MPSession sharedInstance() {
        // Locking makes creation happen once, so the constructor registers only one observer.
        synchronized (sharedLockObject) {
            if (sessionInstance == null) {
                sessionInstance = new MPSession();
            }
            return sessionInstance;
        }
    }

    private MPSession() {
        // Only "BoomerangConfigRefreshed" is observed, and onNotification treats every
        // notification it receives as that refresh.
        MPNotificationCenter.defaultCenter().addObserver(this, "BoomerangConfigRefreshed");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Initializes the Session with the session id. Session is started at this
     * point.
     *
     * @param sessionID session id to be set for the current session
     */
    private void initWithSessionID( String sessionID ) {
        _id = sessionID;
        _startTime = new Date();
        _started = true;
        MPLog.debug(LOG_TAG, "Session " + _id + " started at " + _startTime);
    }

    /**
     * Receive a notification.
     *
     * @param notification the new notification.
     */
    @Override
    public void onNotification(MPNotificationCenter.MPNotification notification) {
        try {
            // A missing user info map or a non-String SESSION_ID throws; the catch below logs it
            // and leaves the session as it was.
            String sessionId = notification.getUserInfo().get("SESSION_ID");
            receiveBoomerangConfigRefreshedNotification(sessionId);
        } catch (Exception boomerangConfigRefreshNotificationError) {
            MPLog.warn(LOG_TAG, "Unable to receive Config Refresh Notification. Exception occurred", boomerangConfigRefreshNotificationError);
        }
    }

    /**
     * Handles a refreshed Boomerang configuration: resets the counts of an
     * expired session and starts a new session if none is running.
     *
     * @param sessionId
     *            session id delivered with the notification
     */
    private void receiveBoomerangConfigRefreshedNotification(String sessionId) throws Exception {
        // Runs before the start check: an expired session is marked stopped here so the block
        // below can start a fresh one in the same call.
        if (_started == false || expired()) {
            MPLog.debug(LOG_TAG, "Session has expired. Resetting network request counts.");
            _started = false;
            _totalNetworkRequestCount = 0;
            _totalNetworkRequestDuration = 0;
        }

        // A null id leaves the session stopped after a reset, and a running, unexpired session
        // ignores the new id.
        if (_started == false && sessionId != null) {
            initWithSessionID(sessionId);
            MPLog.info(LOG_TAG, "mPulse session has started.");
            MPAppLaunchBeacon.sendBeacon();
        }
    }

    /**
     * To be called whenever there is an activity happening in the
     * session. This method records the activity in session (like number
     * of network requests that happened etc.) and stores the date of the beacon.
     *
     * @param beacon
     *            MPBeacon added to the session being kept track of
     */
    public void addBeacon(MPBeacon beacon) {
        // Counts grow whether or not the session is started; they are cleared only when a refresh
        // finds the session stopped or expired.
        _lastBeaconTime = beacon.getTimestamp();
        if (beacon instanceof MPApiNetworkRequestBeacon) {
            MPApiNetworkRequestBeacon requestBeacon = (MPApiNetworkRequestBeacon)beacon;
            _totalNetworkRequestCount++;
            _totalNetworkRequestDuration += requestBeacon.getDuration();
            MPLog.debug(LOG_TAG, "Session request count incremented to " + _totalNetworkRequestCount + ", total request time incremented to " + _totalNetworkRequestDuration);
        }
    }

    /**
     * This method checks if the session is still running. The session may
     * expire if there is no activity for a timeLimit (sessionExpirationTime as
     * set in the mPulse configuration).
     *
     * @return true if the session has expired and false otherwise
     */
    private boolean expired() throws Exception {
        // With no beacon added yet the session never expires.
        double expirationTime = MPConfig.sharedInstance().getSessionExpirationTime();
        if (_lastBeaconTime != null) {
            long currentTime = System.currentTimeMillis();
            long lastTime = _lastBeaconTime.getTime();
            // Milliseconds times 1000: a 30 s gap is 30000 ms, compared as 30,000,000 against
            // expirationTime, which is therefore read as microseconds. A gap exactly equal to the
            // limit does not expire.
            double timeLimit = (currentTime - lastTime) * 1000L; //in microseconds
            if (timeLimit > expirationTime) {
                return true; //Session has expired
            }
        }
        return false;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Properties
    ///////////////////////////////////////////////////////////////////////////

    /**
     *
     * @return The total duration of all network requests in the session
     */
    public int getTotalNetworkRequestDuration() { return _totalNetworkRequestDuration; }

    /**
     *
     * @return The count of all requests made in the session
     */
    public int getTotalNetworkRequestCount() { return _totalNetworkRequestCount; }

    /**
     *
     * @return The string session id
     */
    public String getID()
    {
        return _id;
    }

    /**
     *
     * @return The session start time
     */
    public Date getStartTime()
    {
        return _startTime;
    }

    /**
     *
     * @return The time of the last beacon added to the session
     */
    public Date getLastBeaconTime()
    {
        return _lastBeaconTime;
    }

    /**
     *
     * @return true if the session has been started
     */
    public boolean isStarted()
    {
        return _started;
    }
}
