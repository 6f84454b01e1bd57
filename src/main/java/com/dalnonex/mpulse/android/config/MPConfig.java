package com.dalnonex.mpulse.android.config;

import android.os.AsyncTask;

import com.dalnonex.mpulse.android.MPLog;
import com.dalnonex.mpulse.android.MPNotificationCenter;
import com.dalnonex.mpulse.android.session.MPSession;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton holding the config fetched from the mPulse server. Each refresh fetches synchronously
 * and then schedules the next one on a single-threaded executor.
 */
public class MPConfig {

    private static final String LOG_TAG = "MPConfig";

    public static final String BOOMERANG_CONFIG_REFRESHED = "BoomerangConfigRefreshed";
    public static final String CONFIG_GET_REQUEST_COMPLETE = "ConfigGetRequestComplete";
    public static final String SESSION_ID_KEY = "SESSION_ID";

    private static MPConfig configInstance = null;

    private boolean _refreshDisabled;

    private static Object sharedLockObject = new Object();

    // Get the config refresh interval from Cache-Control header and use that for refresh
    private static int configRefreshInterval = 300; //default for the first launch.
    // If Config is not ready, try again in 60 seconds
    private static int CONFIG_NOT_READY_INTERVAL = 60;
    // Default beacon interval, in seconds, until the config call provides one.
    private static int DEFAULT_BEACON_INTERVAL = 60;
    /**
     * Seconds initWithURL waits for the fetch task. HTTP_TIMEOUT is in milliseconds: 10000 ms is
     * 10 s each for connect and read.
     */
    private static final int ASYNC_TASK_TIMEOUT = 30;
    private static final int HTTP_TIMEOUT = 10000;

    private URL _serverURL;
    
    private ScheduledExecutorService _executor;

    private URL _configURL;
    private URL _beaconURL;
    private String _apiKey;
    private double _beaconInterval;
    private double _sessionExpirationTime;
    private String _currentSignature;
    private MPConfigPageParams _config;
     private List<String> _urlPatterns;

    private boolean _beaconsEnabled;
    private boolean _userEnabledBeacons;

    // private constructor to make a singleton this class
    private MPConfig() throws Exception {
        _beaconsEnabled = false;

        // Setup a new ScheduledExecutorService
        _executor = Executors.newSingleThreadScheduledExecutor();

        // This runs from the constructor, before any setter can be called, so _serverURL is still
        // null here and initialize takes the missing-key branch.
        initialize();
    }

    /**
     * shared instance provides access to the shared MPConfig object
     * 
     * @return the shared MPConfig object
     */
    public static MPConfig sharedInstance() throws Exception {
        synchronized (sharedLockObject) {
            if (configInstance == null) {
                // If the constructor throws, configInstance stays null and the next call tries
                // again.
                configInstance = new MPConfig();
            }

            return configInstance;
        }
    }

    private void initialize() throws Exception {
        //start an initialize call.  When the initial call is finished, it will register a timer
        //	to fire again and refresh after the interval.
        _userEnabledBeacons = true;
        _beaconInterval = DEFAULT_BEACON_INTERVAL; // default.  A config call will update it.

        // Without an API key and server URL, no config can be fetched; log it instead.
        if ((_serverURL == null) || (_apiKey == null) || _apiKey.isEmpty()) {
            MPLog.info(LOG_TAG, "mPulse API Key or Server URL is missing. "
                    + "mPulse Mobile cannot function without the mPulse API Key/Server URL.");
            _beaconsEnabled = false;
        } else {
            // Build the config URL and fetch the config
            buildConfigRequestURL();
            refresh();
        }
    }

    /*
     * Disable refresh completely
     */
    public void setRefreshDisabled(boolean refreshDisabled) {
        _refreshDisabled = refreshDisabled;
    }

    /**
     * Each call fetches once and then schedules its own successor, so every external call starts a
     * separate refresh chain. If initWithURL throws, for example on timeout, the successor is
     * still scheduled and the exception is then passed on.
     */
    public void refresh() throws Exception {
        if (!_refreshDisabled) {
            try {
                initWithURL();
            } finally {
                // The interval is read after the fetch, so the parse result has already set it:
                // max-age or 300 on success, 60 on failure.
                enqueueRefreshTask(configRefreshInterval);
            }
        }
    }

    private void initWithURL() throws Exception {
        if (_userEnabledBeacons) {

            // get() blocks the caller for up to ASYNC_TASK_TIMEOUT seconds and throws
            // TimeoutException past that. A failed fetch returns null, which initWithResponse
            // treats as empty and uses to disable beacons.
            AsyncTask<URL, Void, String> task = new ConfigFetcherTask().execute(_configURL);
            // Block until the config fetch completes, up to the timeout
            String responseMessage = task.get(ASYNC_TASK_TIMEOUT, TimeUnit.SECONDS);

            // Send notification that data was received from server
            sendConfigRequestCompleteNotification();
            // Work on the response message
            MPLog.debug(LOG_TAG, "Response received: " + responseMessage);
            // Process the response
            initWithResponse(responseMessage);
        }
    }

    /**
     * Shortens the next refresh to 60 s so that a missing or invalid config is retried sooner.
     */
    private void markBeaconsDisabled() {
        _beaconsEnabled = false;
        configRefreshInterval = CONFIG_NOT_READY_INTERVAL;
    }

    /**
     * Keeps the interval set by the fetch: the Cache-Control max-age value, or 300 s without one.
     */
    private void markBeaconsEnabled() {
        _beaconsEnabled = true;
    }

    /*
     * Each time this is called, clear out the existing stuff and build new objects to parse and store the new data. Parse JSON and send out data
     */
    public void initWithResponse(String responseMessage) throws Exception {

        // Null here covers a failed or timed-out fetch as well as an empty body.
        if ((responseMessage == null) || (responseMessage.isEmpty())) {
            MPLog.error(LOG_TAG, "Empty Config JSON received: " + responseMessage);
            markBeaconsDisabled();
            return;
        }

        JSONObject json = null;

        try {
            json = new JSONObject(responseMessage);
            // Validate beacon url
            if (json.get("beacon_url") == null) {
                MPLog.error(LOG_TAG, "Invalid Config JSON received: " + responseMessage);
                markBeaconsDisabled();
                return;
            }
        } catch (Exception e) {
            MPLog.warn(LOG_TAG, "Error parsing Config JSON: " + responseMessage, e);
            markBeaconsDisabled();
            return;
        }

        // Parse the JSON
        _currentSignature = json.get("h.cr").toString();

        try {
            // A missing or non-integer beacon_interval keeps the previous value. The check below
            // then turns anything under 1, such as 0, into 60.
            _beaconInterval = (double) json.getInt("beacon_interval");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (_beaconInterval < 1) {
            _beaconInterval = DEFAULT_BEACON_INTERVAL;
        }

        JSONObject rtJSON = json.getJSONObject("RT");

        _sessionExpirationTime = rtJSON.getDouble("session_exp");

        // The beacon URL is built only once; later configs never change it. If _configURL is null,
        // it stays null.
        if (_beaconURL == null) {

            String beaconPath = json.get("beacon_url").toString();

            if (_configURL != null) {
                // Prefix the beacon path with the config URL's scheme
                int httpOrHttpsLength = _configURL.toString().indexOf("//");
                String httpOrHttps = _configURL.toString().substring(0, httpOrHttpsLength);
                _beaconURL = new URL(httpOrHttps + beaconPath.replace("\"", "") + "batch");
            }

            MPLog.debug(LOG_TAG, "Beacon URL: " + _beaconURL);
        }

        JSONObject pageParams = json.getJSONObject("PageParams");
        // Send the page params for parsing to its own class
        _config = new MPConfigPageParams(pageParams.toString());
        MPLog.debug(LOG_TAG, "Config: " + _config);

        //add URL pattern support
        _urlPatterns = new ArrayList<String>();

        // urlPatterns is required; a missing key throws. The list is replaced on each parse, never
        // appended to.
        JSONArray patterns = pageParams.getJSONArray("urlPatterns");

        for (int i = 0; i < patterns.length(); i++) {
            String pattern = patterns.getString(i);
            _urlPatterns.add(pattern);
        }

        //beacons not disabled so mark them enabled.
        markBeaconsEnabled();

        //Once the config has been loaded, the session ID is sent to the listeners.
        sendConfigRefreshNotification(json.get("session_id").toString());

        //rebuild the config request URL if it does not carry a session id yet
        if (_configURL != null) {
            // "&si=" is added only once the session has started. After it is present, the URL is
            // never rebuilt, so a later session ID is not picked up.
            if (!_configURL.toString().contains("&si=")) {
                buildConfigRequestURL();
            }
        }
    }

    /**
     * The user switch wins: when it is off, this is false whatever the server config says.
     */
    public boolean beaconsEnabled() {
        boolean enabled = false;
        if (!_userEnabledBeacons) {
            return enabled;
        } else {
            enabled = _beaconsEnabled;
        }
        return enabled;
    }

    private void sendConfigRefreshNotification(String sessionId) {

        // User Info Dictionary
        Map<String, String> beaconTypeDictionary = new HashMap<String, String>();
        // Add the session id to the dictionary, with a key of SESSION_ID_KEY
        beaconTypeDictionary.put(SESSION_ID_KEY, sessionId);

        // Notify that the config was refreshed
        MPNotificationCenter.defaultCenter().postNotificationName(BOOMERANG_CONFIG_REFRESHED, null, beaconTypeDictionary);
    }

    private void sendConfigRequestCompleteNotification() {
        // Notify that the config request is complete
        MPNotificationCenter.defaultCenter().postNotificationName(CONFIG_GET_REQUEST_COMPLETE, null, null);
    }

    public void buildConfigRequestURL() throws MalformedURLException {

        StringBuilder builder = new StringBuilder();

        builder.append(_serverURL);

        // & is used only when the server URL already contains "?delay="; every other form gets
        // "?key=".
        builder.append(builder.toString().contains("?delay=") ? "&key=" : "?key=");

        builder.append(_apiKey);

        builder.append("&v=");
        builder.append("2.0.0");

        builder.append("&l=");
        builder.append("android");

        MPSession session = MPSession.sharedInstance();

        if (session.isStarted()) {
            builder.append("&si=");
            builder.append(session.getID());
        }

        _configURL = new URL(builder.toString());

        MPLog.debug(LOG_TAG, "Config URL: " + builder);

    }

    /**
     * A single-thread executor, so refreshes in one chain never overlap. An exception from
     * refresh() is held in the unused future; the next refresh is already scheduled by then.
     */
    private void enqueueRefreshTask(int delay) {
        // Schedule the next refresh after the given delay, in seconds
        _executor.schedule(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                refresh();
                return null;
            }
        }, delay, TimeUnit.SECONDS);

    }

    /**
     * @return the _config
     */
    public MPConfigPageParams getConfig() {
        return _config;
    }

    /**
     * @return the _configURL
     */
    public URL getConfigURL() {
        return _configURL;
    }

    /**
     * @return the _beaconURL
     */
    public URL getBeaconURL() {
        return _beaconURL;
    }

    /**
     * @return the _beaconInterval
     */
    public double getBeaconInterval() {
        return _beaconInterval;
    }

    /**
     * @return the _sessionExpirationTime
     */
    public double getSessionExpirationTime() {
        return _sessionExpirationTime;
    }

    /**
     * @return the _userEnabledBeacons
     */
    public boolean isUserEnabledBeacons() {
        return _userEnabledBeacons;
    }

    /**
     * @param _userEnabledBeacons
     *            the _userEnabledBeacons to set
     */
    public void setUserEnabledBeacons(boolean _userEnabledBeacons) {
        this._userEnabledBeacons = _userEnabledBeacons;
    }

    /**
     * @return the _apiKey
     */
    public String getAPIKey() {
        return _apiKey;
    }

    /**
     * @param _apiKey
     *            the _apiKey to set
     */
    public void setAPIKey(String _apiKey) {
        this._apiKey = _apiKey;
    }

    /**
     * @return the _urlPatterns
     */
    public List<String> getUrlPatterns() {
        return _urlPatterns;
    }

    /**
     * @return the _currentSignature
     */
    public String getCurrentSignature() {
        return _currentSignature;
    }

    /**
     * @return the _serverURL
     */
    public URL getMPulseServerURL() {
        return _serverURL;
    }

    /**
     * @param _serverURL
     *            the _serverURL to set
     */
    public void setMPulseServerURL(URL _serverURL) {
        this._serverURL = _serverURL;
    }

    /**
     * (Asynchronous) async task that will fetch data from the server
     */
    class ConfigFetcherTask extends AsyncTask<URL, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(URL... params) {
            String responseMessage = null;

            HttpParams httpParameters = new BasicHttpParams();
            httpParameters.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, HTTP_TIMEOUT);
            httpParameters.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, HTTP_TIMEOUT);

            // Set the http params
            HttpConnectionParams.setConnectionTimeout(httpParameters, HTTP_TIMEOUT);

            // Create the httpclient
            HttpClient httpclient = new DefaultHttpClient(httpParameters);

            try {

                HttpGet get = new HttpGet(params[0].toURI());

                MPLog.debug(LOG_TAG, "Sending request for config: " + params[0]);

                // Send the request
                HttpResponse response = httpclient.execute(get);

                // Extract the response
                responseMessage = EntityUtils.toString(response.getEntity());

                System.out.println(responseMessage);

                // Get the Cache headers, if any
                Header[] cacheHeaders = response.getHeaders("Cache-Control");

                // Use the max-age value as the refresh interval, 300 s without one
                configRefreshInterval = 300;
                for (Header header : cacheHeaders) {
                    if (header.getName().equals("Cache-Control") && header.toString().contains("max-age=")) {
                        configRefreshInterval = Integer.parseInt(header.toString().split("max-age=")[1].split(",")[0]);
                    }
                }

                return responseMessage;
            } catch (Exception e) {
                e.printStackTrace();
                MPLog.error(LOG_TAG, "Unable to get config.js from the server.", e);
                // This runs on the task's thread and sets the shared interval that refresh() reads
                // afterwards.
                markBeaconsDisabled();
            } finally {
                // Close connections that have expired, then release this client's connections
                httpclient.getConnectionManager().closeExpiredConnections();
                httpclient.getConnectionManager().shutdown();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }
}
