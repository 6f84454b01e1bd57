package com.dalnonex.mpulse.android.intercept;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.beacons.MPApiNetworkRequestBeacon;
import com.dalnonex.mpulse.android.network.MPNetworkErrorType;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Keeps the beacons of the requests that the aspects intercept: the unfinished ones by whatever object
 * currently stands for the request (URL, connection, request, response), and the finished ones whose response
 * body is still being read, by URL. It also ends a beacon from a connection's or response's outcome.
 */
public final class MPInterceptDelegate {
    private static final String LOG_TAG = "MPInterceptDelegate";
    private static final MPInterceptDelegate INSTANCE = new MPInterceptDelegate();

    private final Map<Object, MPApiNetworkRequestBeacon> unfinished = new HashMap<>();
    private final Map<Object, MPApiNetworkRequestBeacon> beacons = new HashMap<>();

    private MPInterceptDelegate() {
    }

    public static MPInterceptDelegate sharedInstance() {
        return INSTANCE;
    }

    public synchronized void addUnfinishedBeacon(Object key, MPApiNetworkRequestBeacon beacon) {
        if (key != null && beacon != null) unfinished.put(key, beacon);
    }

    public synchronized MPApiNetworkRequestBeacon getUnfinishedBeaconForKey(Object key) {
        return key == null ? null : unfinished.get(key);
    }

    public synchronized MPApiNetworkRequestBeacon removeUnfinishedBeaconForKey(Object key) {
        return key == null ? null : unfinished.remove(key);
    }

    /** The beacon kept under oldKey is kept under newKey from now on. */
    public synchronized void switchKeyForUnfinishedBeacon(Object oldKey, Object newKey) {
        MPApiNetworkRequestBeacon beacon = removeUnfinishedBeaconForKey(oldKey);
        if (beacon != null) addUnfinishedBeacon(newKey, beacon);
    }

    public synchronized void addBeacon(URL url, MPApiNetworkRequestBeacon beacon) {
        if (url != null && beacon != null) beacons.put(url, beacon);
    }

    public synchronized MPApiNetworkRequestBeacon getBeacon(Object key) {
        return key == null ? null : beacons.get(key);
    }

    public synchronized MPApiNetworkRequestBeacon removeBeacon(Object key) {
        return key == null ? null : beacons.remove(key);
    }

    /** The unfinished beacon of the connection, made (and kept) when there is none yet. */
    public synchronized MPApiNetworkRequestBeacon obtainBeacon(URLConnection connection) {
        if (connection == null) return null;
        MPApiNetworkRequestBeacon beacon = getUnfinishedBeaconForKey(connection);
        if (beacon == null) {
            beacon = new MPApiNetworkRequestBeacon(connection.getURL());
            addUnfinishedBeacon(connection, beacon);
        }
        return beacon;
    }

    public boolean isErrorResponseCode(int code) {
        return code >= 400 || code < 0;
    }

    /** Ends the beacon with the connection's outcome: its error status, or success with its content length. */
    public void processBeacon(MPApiNetworkRequestBeacon beacon, URLConnection connection) {
        int code = getResponseCode(connection);
        if (isErrorResponseCode(code)) {
            String message = null;
            try {
                message = ((HttpURLConnection) connection).getResponseMessage();
            } catch (IOException | ClassCastException ignored) {
            }
            beacon.setNetworkError((short) code, message);
        } else {
            beacon.endRequestWithBytes(Math.max(connection.getContentLength(), 0));
        }
        removeUnfinishedBeaconForKey(connection);
        MPLog.debug(LOG_TAG, "Processed beacon " + beacon);
    }

    /** Ends the beacon with the given error status of a response. */
    public void processBeacon(MPApiNetworkRequestBeacon beacon, Object response, short code, String message) {
        beacon.setNetworkError(code, message);
        removeUnfinishedBeaconForKey(response);
    }

    public static int getErrorCodeFromException(Exception exception) {
        return MPNetworkErrorType.findErrorTypeOnStack(exception).getErrorCode();
    }

    /** The HTTP status of the connection (negative when the response is not valid HTTP), 0 when it has none (or it cannot be read). */
    public static int getResponseCode(URLConnection connection) {
        if (!(connection instanceof HttpURLConnection)) return 0;
        try {
            return ((HttpURLConnection) connection).getResponseCode();
        } catch (IOException e) {
            return 0;
        }
    }

    public static String getNetworkErrorReasonPhrase(HttpResponse response) {
        return response == null || response.getStatusLine() == null ? null : response.getStatusLine().getReasonPhrase();
    }

    /** The URL that an OkHttp client's open(URL, ...) was called with, or null. */
    public static URL getUrlFromOkHttpClientOpenArgs(Object[] args) {
        return args != null && args.length > 0 && args[0] instanceof URL ? (URL) args[0] : null;
    }
}
