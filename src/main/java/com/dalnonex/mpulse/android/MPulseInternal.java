/*
 * Implements the mPulse API on top of the shared MPSession and MPConfig singletons.
 * initializeWithAPIKey sets the server URL and then the API key; setAPIKey stores the key and
 * queues a config refresh on a one-thread executor. Timer, metric and dimension calls do nothing
 * until the session reports it has started. Running timers are held in a map under keys made from
 * the name plus a random UUID. Dimension names are resolved through the fetched config to slots of
 * a ten-element array. Most public methods catch exceptions and log a warning instead of throwing.
 */
package com.dalnonex.mpulse.android;

import com.dalnonex.mpulse.android.beacons.MPApiCustomMetricBeacon;
import com.dalnonex.mpulse.android.beacons.MPApiCustomTimerBeacon;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.config.MPConfigDimension;
import com.dalnonex.mpulse.android.config.MPConfigPageParams;
import com.dalnonex.mpulse.android.session.MPSession;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implementation of the MPulse API: custom timers, metrics, dimensions,
 * view group and A/B test values, and the API key and server configuration.
 */
public class MPulseInternal extends MPulsePrivate {

	//
	// Static Data
	//
	
	public static final String MPULSE_BUILD_VERSION_NUMBER = "2.0.0";
	private static final String LOG_TAG = "MPulseInternal";
	 
	//
	// Private Data
	//
	
	private String[] _customDimensions = new String[10];
	
	//
	// Protected Data
	//

	protected Object _initializeLockObject = new Object();
	
	// ThreadPoolExecutor
	ExecutorService _threadExecutionScheduler = Executors.newFixedThreadPool(1);
	
	// Custom Timer Beacon Cache
	private Map<String, MPApiCustomTimerBeacon> _customTimerDictionary = new HashMap<String, MPApiCustomTimerBeacon>();

	/**
	 * An empty string means no view group or A/B test is set; the reset methods restore this same
	 * value.
	 */
	private String _viewGroup = "";
    private String _abTest = "";
	
	//
	// Initialization
	//
	
    // This code will be executed once when this class is first loaded in
    static {
        MPLog.info(LOG_TAG, "mPulse Mobile build: " + MPULSE_BUILD_VERSION_NUMBER);
        MPLog.info(LOG_TAG, "mPulse initialized.");
    }
	
    /**
     * Constructor for the single MPulseInternal instance
     */
    MPulseInternal() {
    }
    
	//
	// Public Protocol
	//

    public static MPulse initializeWithAPIKey(String mpulseAPIKEY, URL mpulseServerURL)
    {
        sharedInstance(); // make sure the singleton is initialized

        // If setting the server URL throws, the API key is never set; either failure is only
        // logged, and the caller still gets the instance back.
        try {
            // Set the mPulse server, if included
            MPConfig.sharedInstance().setMPulseServerURL(mpulseServerURL);
            // Set the API Key
            mPulseInstance.setAPIKey(mpulseAPIKEY);
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to initialize mPulse Mobile with API Key. Exception occurred.", e);
        }

        return mPulseInstance;
    }

    // PROTECTED METHOD
    
    protected boolean isInstanceInitialized() {
        // Readiness is judged by the session singleton, not by any field here, so calls made
        // before the session starts are silently dropped.
        return MPSession.sharedInstance().isStarted();
    }
    
    // PUBLIC PROTOCOL METHODS
    
    /*
     * (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#getViewGroup()
     */
    @Override
    public String getViewGroup() {
        return _viewGroup;
    }
    
    public String[] getCustomDimensions() {
        // Returns the stored array itself, so writes by the caller change the stored dimensions;
        // getDimensions hands out a copy instead.
        return _customDimensions;
    }
    
    /*
     * (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#setViewGroup(java.lang.String)
     */
    @Override
    public void setViewGroup(String viewGroup) {
        _viewGroup = viewGroup;
    }
    
    /*
     * (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#resetViewGroup()
     */
    @Override
    public void resetViewGroup() {
        _viewGroup = "";
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#enable()
     */
    @Override
    public void enable() {
        try {
           // The flag lives on the shared config, so enable and disable affect every user of
           // MPConfig, and each call overrides the previous one.
           MPConfig.sharedInstance().setUserEnabledBeacons(true);
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to enable mPulse Mobile. Exception occurred.", e);
        }
    }

    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#disable()
     */
    @Override
    public void disable() {
        try {
            MPConfig.sharedInstance().setUserEnabledBeacons(false);
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to disable mPulse Mobile. Exception occurred.", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#startTimer(java.lang.String)
     */
    @Override
    public String startTimer(String timerName) {
        String timerKey;
        try {
            // An uninitialized instance yields an empty key and an exception yields null; passing
            // either to stopTimer or cancelTimer finds no entry and does nothing.
            if (!isInstanceInitialized()) {
                // No timer key created if no initialised
                timerKey = "";
            } else {
                MPApiCustomTimerBeacon timer = new MPApiCustomTimerBeacon(timerName);
                // The UUID suffix keeps keys distinct, so two timers started with the same name,
                // e.g. "load-<uuid1>" and "load-<uuid2>", are tracked separately.
                timerKey = timerName + "-" + UUID.randomUUID();

                MPLog.debug(LOG_TAG, "TimerKey " + timerKey);
                _customTimerDictionary.put(timerKey, timer);
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to start Timer. Exception occurred.", e);
            timerKey = null;
        }
        
        return timerKey;
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#cancelTimer(java.lang.String)
     */
    @Override
    public void cancelTimer(String timerKey) {
        try {
            // Validate MPulse is initialized
            if (isInstanceInitialized()) {
                // The timer is dropped without endTimer being called on it.
                _customTimerDictionary.remove(timerKey);
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to cancel Timer. Exception occurred.", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#stopTimer(java.lang.String)
     */
    @Override
    public void stopTimer(String timerKey) {
        try {
            // Validate MPulse is initialized
            if (isInstanceInitialized()) {
                MPApiCustomTimerBeacon timer = _customTimerDictionary.get(timerKey);

                if (timer != null) {
                    // endTimer runs before the entry is removed; stopping the same key again finds
                    // nothing and is a no-op.
                    timer.endTimer();
                    _customTimerDictionary.remove(timerKey);
                }
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to stop Timer. Exception occurred.", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#sendTimer(java.lang.String, long)
     */
    @Override
    public void sendTimer(String timerName, long timeElapsed) {
        try {
            // Validate MPulse is initialized
            if (isInstanceInitialized()) {
                // Clamping stops the int cast from wrapping: 3,000,000,000 ms cast directly would
                // give -1,294,967,296, so it is capped at 2,147,483,647 instead.
                if (timeElapsed > Integer.MAX_VALUE) {
                    timeElapsed = Integer.MAX_VALUE;
                }

                // The beacon is only constructed; it is not stored or used further here.
                new MPApiCustomTimerBeacon(timerName, (int) timeElapsed);
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to send Timer. Exception occurred.", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#sendMetric(java.lang.String, java.lang.Number)
     */
    @Override
    public void sendMetric(String metricName, Number metricValue) {
        try {
            // Validate MPulse is initialized
            if (isInstanceInitialized()) {
                new MPApiCustomMetricBeacon(metricName, metricValue);
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to send metric. Exception occurred.", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#setDimension(java.lang.String, java.lang.String)
     */
    @Override
    public void setDimension(String name, String value) {
        try {
            // Validate MPulse is initialized
            if (isInstanceInitialized()) {
                MPConfigDimension configDimension = getDimensionFromConfig(name);

                // An unknown name, or one whose configured index is 10 or more, yields null and
                // leaves the array untouched.
                if (configDimension != null) {
                    int index = configDimension.getIndex();

                    // getDimensionFromConfig does not filter negative indexes, so such an index
                    // throws here and is caught and logged below.
                    _customDimensions[index] = value;
                }
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to set Dimension. Exception occurred.", e);
        }
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulse#resetDimension(java.lang.String)
     */
    @Override
    public void resetDimension(String name) {
        try {
            // Validate MPulse is initialized
            if (isInstanceInitialized()) {
                MPConfigDimension configDimension = getDimensionFromConfig(name);

                if (configDimension != null) {
                    int index = configDimension.getIndex();
                    // A reset slot holds an empty string, while a slot that was never set still
                    // holds null.
                    _customDimensions[index] = "";
                }
            }
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to reset Dimension. Exception occurred.", e);
        }
    }
	
    // Finds the configured dimension with the given name whose index fits the dimension array
    private MPConfigDimension getDimensionFromConfig(String name) throws Exception {
        // Returns null when the config has no page params, so setDimension and resetDimension have
        // no effect until page params are available.
        MPConfig config = MPConfig.sharedInstance();
        MPConfigDimension configDimensionReturn = null;
        MPConfigPageParams configPageParams = config.getConfig();

        if (configPageParams != null) {
            List<MPConfigDimension> dimensions = configPageParams.getDimensions();

            for (MPConfigDimension configDimension : dimensions) {
                if (configDimension.getName().equals(name)) {
                    int index = configDimension.getIndex();
                    // The bound matches the length of _customDimensions; when a name is listed
                    // more than once, the first entry with an index under 10 wins.
                    if (index < 10) {
                        configDimensionReturn = configDimension;
                        break;
                    }
                }
            }
        }

        return configDimensionReturn;
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulsePrivate#getAPIKey()
     */
    @Override
    public String getAPIKey() {
        // Stays null when reading the config throws, so callers must handle a null key.
        String apiKey = null;

        try {
            MPConfig config = MPConfig.sharedInstance();
            apiKey = config.getAPIKey();
        } catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to get API Key. Exception occurred.", e);
        }

        return apiKey;
    }
    
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulsePrivate#setAPIKey(java.lang.String)
     */
    @Override
    public void setAPIKey(String apiKey) {
		try
		{
			// The lock makes storing a key and queuing its refresh one step, so concurrent callers
			// cannot interleave; refreshes then run one at a time in submission order on the
			// single executor thread.
			synchronized (_initializeLockObject)
			{
				// The session singleton is created here if needed, before any config work; the
				// returned instance is not used.
				MPSession.sharedInstance();
	
				MPConfig config = MPConfig.sharedInstance();

				config.setAPIKey(apiKey);
			
				// The refresh runs on the executor thread, so setAPIKey returns without waiting;
				// the request URL is built first, then refresh is called.
				_threadExecutionScheduler.submit(new Runnable() {
					@Override
					public void run() {
						try {
							config.buildConfigRequestURL();
							config.refresh();
						}
						catch (Exception e)
						{
							// Failures here happen on the executor thread, so they are only logged
							// and never reach the caller of setAPIKey.
							MPLog.warn(LOG_TAG, "Unable to refresh Config.", e);
						}
					}
				});
			}
		}
		catch (Exception e)
		{
			MPLog.warn(LOG_TAG, "Unable to set API Key. Exception occurred.", e);
		}
    }
	
    /* (non-Javadoc)
     * @see com.dalnonex.mpulse.android.MPulsePrivate#getServerURL()
     */
    @Override
    public URL getServerURL() {
        // Stays null when reading the config throws.
        URL serverURL = null;

        try {
            MPConfig config = MPConfig.sharedInstance();
            serverURL = config.getMPulseServerURL();
        }
        catch (Exception e) {
            MPLog.warn(LOG_TAG, "Unable to get Server URL. Exception occurred.", e);
        }

        return serverURL;
    }

	@Override
	public String getABTest() {
		return _abTest;
	}

	@Override
	public void setABTest(String abTest) {
		_abTest = abTest;
	}

	@Override
	public void resetABTest() {
		_abTest = "";
	}
	
	@Override
	public String[] getDimensions() {
		// A shallow copy, so callers can read the ten slots but cannot change the stored ones
		// through it.
		return _customDimensions.clone();
	}
}
