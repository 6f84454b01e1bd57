/*
 * Lists where an error came from, each constant carrying a numeric index and a lowercase name. Two
 * static lookups turn an index or a name back into a constant. The static block fills the name map
 * from the cached values() array once the class loads, and both lookups return null for anything
 * they do not recognise.
 */
package com.dalnonex.mpulse.android.beacons.collector;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the source of an error.
 */
public enum BeaconErrorSource {
    UNKNOWN(0, "unknown"),
    APP(1, "app"),
    BOOMERANG(2, "boomerang");

    // -------------------------------------------------------------------------
    // Private properties
    // -------------------------------------------------------------------------

    private static final Map<String, BeaconErrorSource> s_names   = new HashMap<>();

    /**
     * Must be declared before the static block, because static initialisers run in text order and
     * the block reads this array.
     */
    private static final BeaconErrorSource[]            s_values = values();

    private final int                                   _index;

    private final String                                _name;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    BeaconErrorSource(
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

    static public BeaconErrorSource fromIndex(
            int index) {

        // Looks up by array position, not by _index; the two agree only while indexes run 0, 1, 2
        // in declaration order. fromIndex(2) gives BOOMERANG, while fromIndex(3) or fromIndex(-1)
        // gives null.
        return (index < 0 || index >= s_values.length ? null : s_values[index]);
    }

    static public BeaconErrorSource fromName(
            String name) {

        // Exact, case-sensitive match on the lowercase names, so "app" finds APP, "App" returns
        // null, and a null name also returns null.
        return s_names.get(name);
    }

    // -------------------------------------------------------------------------
    // Static constructor
    // -------------------------------------------------------------------------

    static {
        // If two constants ever shared a name, the one declared later would replace the earlier
        // one in the map.
        for (BeaconErrorSource beaconEventType : s_values)
            s_names.put(beaconEventType.getName(), beaconEventType);
    }
}
