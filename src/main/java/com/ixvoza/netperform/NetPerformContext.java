/*
 * Keeps the SDK's process-wide state in static fields and in a private SharedPreferences file. An
 * instance only carries the context and environment until initialize copies them into the statics,
 * marks NetPerformState as initialized and fetches the server configuration on a background
 * thread. The opt-in, personalisation and remote-disable flags live in the preferences, so they
 * outlast the process; user ids go through UserIdentity. start, startPersonalized and
 * regenerateUserId go through checkUsable, which rejects an SDK that is uninitialized or disabled
 * remotely. stop and stopPersonalized check only initialization, so opting out stays possible.
 */
package com.ixvoza.netperform;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixvoza.netperform.runtime.NetPerformService;
import com.tm.data.prefs.AppState;
import com.tm.logging.ErrorReporter;
import com.tm.runtime.NetPerformState;
import com.tm.user.identity.UserIdentity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.UUID;

/**
 * Entry point of the NetPerform SDK: initialisation, opt-in of the data collection, personalisation with the
 * user's number and the SDK's settings. The NetPerform server is a setting: the application's meta-data
 * "com.ixvoza.netperform.SERVER_URL"; its configuration ("active") decides whether the SDK is disabled remotely.
 */
public class NetPerformContext {

    public enum NetPerformEnvironment {
        PRODUCTION,
        PRE_PRODUCTION
    }

    private static final String PREFS = "com.ixvoza.netperform";

    /**
     * Set by initialize. Until then the flag readers return false, and getServerUrl returns null
     * without reading preferences.
     */
    private static Context applicationContext;
    /**
     * Replaced by the instance's env in initialize. refreshConfiguration sends its lower-cased
     * name as the env query, for example pre_production.
     */
    private static NetPerformEnvironment environment = NetPerformEnvironment.PRODUCTION;
    private static boolean developerLogging;

    private final Context context;
    private final NetPerformEnvironment env;

    public NetPerformContext(Context context, NetPerformEnvironment environment) {
        if (context == null) {
            throw new IllegalArgumentException("Parameter 'context' must not be null.");
        }
        this.context = context.getApplicationContext();
        this.env = environment;
    }

    /**
     * Writes a static, so a call on any instance changes the flag for the whole process, even
     * before initialize.
     */
    public void enableDeveloperLogging(boolean enabled) {
        developerLogging = enabled;
    }

    /**
     * Makes the SDK usable; the server configuration is read in the background.
     */
    public void initialize() {
        // The statics are set before the thread starts, so refreshConfiguration reads this
        // instance's values. Until the fetch finishes, isDisabledRemotely reports the value stored
        // earlier, which is false if none was ever stored.
        applicationContext = context;
        environment = env;
        NetPerformState.setInitialized(true);
        new Thread(NetPerformContext::refreshConfiguration, "NetPerformConfig").start();
    }

    public static boolean isInitialized() {
        return NetPerformState.isInitialized();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static NetPerformEnvironment getEnvironment() {
        return environment;
    }

    public static boolean isDeveloperLoggingEnabled() {
        return developerLogging;
    }

    private static SharedPreferences prefs() {
        // One preferences file holds every flag. Callers must make sure applicationContext is
        // already set.
        return applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The NetPerform server's base URL (no trailing slash), or null when it is not set. */
    public static String getServerUrl() {
        // Returns null before initialize, when the meta-data entry is missing or not a string, or
        // when the package lookup fails.
        if (applicationContext == null) return null;
        try {
            ApplicationInfo info = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            String url = info.metaData == null ? null : info.metaData.getString("com.ixvoza.netperform.SERVER_URL");
            // Only one trailing slash is removed, so a value ending in two slashes keeps one.
            return url == null ? null : (url.endsWith("/") ? url.substring(0, url.length() - 1) : url);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Reads the server's configuration; an "active": false switches the SDK off remotely. */
    static void refreshConfiguration() {
        // With no server configured, nothing is fetched and the stored flag stays as it is.
        String base = getServerUrl();
        if (base == null) return;
        HttpURLConnection connection = null;
        try {
            // The path starts with a slash, which is why getServerUrl strips a trailing one from
            // the base.
            connection = (HttpURLConnection) new URL(base + "/netperform/v1/config?env="
                    + environment.name().toLowerCase(Locale.ROOT)).openConnection();
            // Any status other than 200 leaves the stored flag unchanged; the finally block still
            // disconnects.
            if (connection.getResponseCode() != 200) return;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                // read returns -1 at the end of the stream, which ends the loop. Only the first n
                // bytes of each read are copied.
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) > 0) bytes.write(buffer, 0, n);
            }
            // A missing "active" key counts as true, so only an explicit false disables the SDK. A
            // body that is not a JSON object throws into the catch below.
            boolean active = new JSONObject(bytes.toString("UTF-8")).optBoolean("active", true);
            // Stores the result for isDisabledRemotely (apply writes asynchronously) and mirrors
            // it into AppState's flag.
            prefs().edit().putBoolean("disabledRemotely", !active).apply();
            AppState.setFlagged(!active);
        } catch (Exception e) {
            // On any failure the previous stored flag stays in place.
            onException(e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static boolean isDisabledRemotely() {
        return applicationContext != null && prefs().getBoolean("disabledRemotely", false);
    }

    public static boolean isOptedIn() {
        return applicationContext != null && prefs().getBoolean("optedIn", false);
    }

    public static boolean isDataCollectionActive() {
        // Requires all three: initialized, opted in and not disabled remotely.
        return isInitialized() && isOptedIn() && !isDisabledRemotely();
    }

    public static boolean isPersonalized() {
        return applicationContext != null && prefs().getBoolean("personalized", false);
    }

    /** Opts in to the data collection and starts the SDK's service. */
    public static void start(NetPerformStateListener listener) {
        if (!checkUsable(listener)) return;
        prefs().edit().putBoolean("optedIn", true).apply();
        // A user id is created only when none exists, so starting again keeps the anonymous id;
        // regenerateUserId replaces it.
        if (UserIdentity.getUserId() == null) {
            UserIdentity.setUserId(UUID.randomUUID().toString());
        }
        applicationContext.startService(new Intent(applicationContext, NetPerformService.class));
        // Called right after startService returns, not once the service is running.
        if (listener != null) listener.onStarted();
    }

    /** Opts out: the data collection stops and the SDK's service ends. */
    public static void stop(NetPerformStateListener listener) {
        // Only initialization is checked, so an SDK that is disabled remotely can still be opted
        // out.
        if (!isInitialized()) {
            if (listener != null) listener.onError(NetPerformStateListener.Error.NOT_INITIALIZED);
            return;
        }
        // Only the opt-in changes; the user ids and the personalised flag are kept.
        prefs().edit().putBoolean("optedIn", false).apply();
        applicationContext.stopService(new Intent(applicationContext, NetPerformService.class));
        if (listener != null) listener.onStopped();
    }

    /** Personalises the collected data with the user's number (starting the collection when needed). */
    public static void startPersonalized(NetPerformStateListener listener, String msisdn) {
        if (!checkUsable(listener)) return;
        // A blank number, such as only spaces, is rejected before any state changes.
        if (msisdn == null || msisdn.trim().isEmpty()) {
            if (listener != null) listener.onError(NetPerformStateListener.Error.INVALID_USER_ID);
            return;
        }
        // Read before anything changes, so the listener can tell a first personalisation from an
        // update.
        boolean wasPersonalized = isPersonalized();
        if (!isOptedIn()) {
            // Passing no listener means the caller gets only the personalisation callback, not
            // onStarted.
            start(null);
        }
        UserIdentity.setAlternativeId(msisdn);
        prefs().edit().putBoolean("personalized", true).apply();
        if (listener != null) {
            if (wasPersonalized) listener.onPersonalizationUpdated();
            else listener.onPersonalizedStarted();
        }
    }

    public static void stopPersonalized(NetPerformStateListener listener) {
        if (!isInitialized()) {
            if (listener != null) listener.onError(NetPerformStateListener.Error.NOT_INITIALIZED);
            return;
        }
        // The opt-in and the anonymous id are left as they are. The listener gets
        // onPersonalizedStopped even if personalisation was never on.
        UserIdentity.setAlternativeId(null);
        prefs().edit().putBoolean("personalized", false).apply();
        if (listener != null) listener.onPersonalizedStopped();
    }

    /** With regenerate, the anonymous user id is replaced by a new one. */
    public static void regenerateUserId(NetPerformStateListener listener, boolean regenerate) {
        if (!checkUsable(listener)) return;
        // With regenerate false nothing changes, yet onPersonalizationUpdated is still called.
        if (regenerate) {
            UserIdentity.setUserId(UUID.randomUUID().toString());
        }
        if (listener != null) listener.onPersonalizationUpdated();
    }

    private static boolean checkUsable(NetPerformStateListener listener) {
        // Initialization is checked first, so an uninitialized SDK reports NOT_INITIALIZED even
        // when the stored flag says disabled.
        if (!isInitialized()) {
            if (listener != null) listener.onError(NetPerformStateListener.Error.NOT_INITIALIZED);
            return false;
        }
        if (isDisabledRemotely()) {
            if (listener != null) listener.onError(NetPerformStateListener.Error.DISABLED_REMOTELY);
            return false;
        }
        return true;
    }

    /**
     * Hands e to ErrorReporter.report; refreshConfiguration sends its failures here.
     */
    public static void onException(Throwable e) {
        ErrorReporter.report(e);
    }
}
