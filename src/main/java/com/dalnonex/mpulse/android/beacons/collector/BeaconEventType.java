/*
 * Lists the kinds of event that can be reported, each constant pairing an index with a lowercase
 * name. Lookups by index use the cached values() array, and lookups by name use a map that the
 * static block fills at class load. Both return null for values outside the set.
 */
package com.dalnonex.mpulse.android.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the type of event to be reported.
 */

public enum BeaconEventType {
    UNKNOWN(0, "unknown"),
    CLICK(1, "click"),
    NETWORK(2, "network"),
    LOG(3, "log");


    // -------------------------------------------------------------------------
    // Private properties
    // -------------------------------------------------------------------------

    private static final Map<String, BeaconEventType> s_names   = new HashMap<>();

    /**
     * Declared before the static block that loops over it, so the loop sees the filled array and
     * not null.
     */
    private static final BeaconEventType[]            s_values = values();

    private final int                                 _index;

    private final String                              _name;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    BeaconEventType(
            int index,
            String name) {

        _index = index;
        _name = name;
    }

    // -------------------------------------------------------------------------
    // Public properties
    // -------------------------------------------------------------------------

    public int getIndex() {

        return _index;
    }

    public String getName() {

        return _name;
    }

    // -------------------------------------------------------------------------
    // Static methods
    // -------------------------------------------------------------------------

    static public BeaconEventType fromIndex(
            int index) {

        // Picks by position in the array, which lines up with _index since the indexes run 0 to 3.
        // fromIndex(3) gives LOG, while fromIndex(4) or a negative index gives null.
        return (index < 0 || index >= s_values.length ? null : s_values[index]);
    }

    static public BeaconEventType fromName(
            String name) {

        // Case-sensitive: "click" returns CLICK, but "CLICK" and null both return null.
        return s_names.get(name);
    }

    // -------------------------------------------------------------------------
    // Static constructor
    // -------------------------------------------------------------------------

    static {
        // Keys the map by getName(), so fromName accepts exactly the lowercase strings given to
        // the constructors.
        for (BeaconEventType beaconEventType : s_values)
            s_names.put(beaconEventType.getName(), beaconEventType);
    }
}
