package com.dalnonex.mpulse.android;

/**
 * The mPulse API: page group (view group), A/B test and custom dimensions of the beacons, custom timers and
 * metrics, and sending on/off. The one instance is MPulseInternal's (initializeWithAPIKey).
 */
public abstract class MPulse {

    protected static MPulseInternal mPulseInstance;

    public static synchronized MPulse sharedInstance() {
        if (mPulseInstance == null) {
            mPulseInstance = new MPulseInternal();
        }
        return mPulseInstance;
    }

    public abstract String getViewGroup();

    public abstract void setViewGroup(String viewGroup);

    public abstract void resetViewGroup();

    public abstract void enable();

    public abstract void disable();

    public abstract String startTimer(String timerName);

    public abstract void cancelTimer(String timerKey);

    public abstract void stopTimer(String timerKey);

    public abstract void sendTimer(String timerName, long timeElapsed);

    public abstract void sendMetric(String metricName, Number metricValue);

    public abstract void setDimension(String name, String value);

    public abstract void resetDimension(String name);

    public abstract String getABTest();

    public abstract void setABTest(String abTest);

    public abstract void resetABTest();

    public abstract String[] getDimensions();
}
