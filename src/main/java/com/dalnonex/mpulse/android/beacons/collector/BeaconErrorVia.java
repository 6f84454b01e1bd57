/*
 * Lists the ways an error can be reported, each constant with a numeric index and a readable name.
 * fromIndex and fromName map back to constants through a cached values() array and a name map. The
 * static block fills that map at class load, and both lookups return null on a miss.
 */
package com.dalnonex.mpulse.android.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents how the error was reported.
 */
public enum BeaconErrorVia {
    UNKNOWN(0, "unknown"),
    APP(1, "app"),
    /**
     * Its name contains spaces, so fromName needs the full string "global exception handler"; a
     * lookup by "global_exception_handler" returns null.
     */
    GLOBAL_EXCEPTION_HANDLER(2, "global exception handler"),
    NETWORK(3, "network"),
    CONSOLE(4, "console"),
    EVENTHANDLER(5, "eventhandler"),
    TIMEOUT(6, "timeout");

    // -------------------------------------------------------------------------
    // Private properties
    // -------------------------------------------------------------------------

    private static final Map<String, BeaconErrorVia> s_names   = new HashMap<>();

    /**
     * The static block below iterates this array, so it has to stay declared above that block for
     * it to be non-null there.
     */
    private static final BeaconErrorVia[]            s_values = values();

    private final int                                _index;

    private final String                             _name;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    BeaconErrorVia(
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

    static public BeaconErrorVia fromIndex(
            int index) {

        // Indexes by declaration position, which matches _index because the indexes run 0 to 6 in
        // order. fromIndex(6) gives TIMEOUT, and fromIndex(7) gives null.
        return (index < 0 || index >= s_values.length ? null : s_values[index]);
    }

    static public BeaconErrorVia fromName(
            String name) {

        // Case-sensitive lookup; null or unknown names give null rather than UNKNOWN.
        return s_names.get(name);
    }

    // -------------------------------------------------------------------------
    // Static constructor
    // -------------------------------------------------------------------------

    static {
        // Runs once at class load, after the constants and both static fields exist, mapping each
        // name to its constant.
        for (BeaconErrorVia beaconEventType : s_values)
            s_names.put(beaconEventType.getName(), beaconEventType);
    }
}
