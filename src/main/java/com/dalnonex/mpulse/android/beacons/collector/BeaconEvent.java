/*
 * Gives the collector's events a common timestamp field, while each subclass reports its own kind
 * through getEventType. The timestamp is plain mutable state that callers set and read.
 */
package com.dalnonex.mpulse.android.beacons.collector;

/**
 * Base class for timestamped events handed to the beacon collector.
 */
abstract public class BeaconEvent {

    // -------------------------------------------------------------------------
    // Private properties
    // -------------------------------------------------------------------------

    private long _timeStamp;

    // -------------------------------------------------------------------------
    // Public properties
    // -------------------------------------------------------------------------
    abstract public BeaconEventType getEventType();


    /**
     * Returns 0 until setTimeStamp has been called, because the field is a primitive long with no
     * initialiser.
     */
    public long getTimeStamp() {

        return _timeStamp;
    }

    public void setTimeStamp(long timeStamp) {

        _timeStamp = timeStamp;
    }
}
