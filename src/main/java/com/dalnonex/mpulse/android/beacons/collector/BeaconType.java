/*
 * Lists the beacon kinds that can be reported, each constant pairing an index with the type string
 * that is sent for it. getTypeForNumber turns a number back into a constant through a cached
 * values() array. It returns null for numbers outside the range.
 */
package com.dalnonex.mpulse.android.beacons.collector;

/**
 * Represents the type of beacon to be reported.
 *
 */
public enum BeaconType {

    /**
     * The type string need not match the constant's name: PAGE_VIEW uses "page view" with a space,
     * and BATCH uses "client_batch".
     */
    PAGE_VIEW(0, "page view"),
    MANUAL(1, "manual"),
    SPA(2, "spa"),
    SPA_HARD(3, "spa_hard"),
    XHR(4, "xhr"),
    CLICK(5, "click"),
    API(6, "api"),
    API_NETWORK_REQUEST(7, "api_network_request"),
    API_CUSTOM_METRIC(8, "api_custom_metric"),
    API_CUSTOM_TIMER(9, "api_custom_timer"),
    APP_LAUNCH(10, "app_launch"),
    APP_INACTIVE(11, "app_inactive"),
    APP_ERROR(12, "app_error"),
    BATCH(13, "client_batch");

    // -------------------------------------------------------------------------
    // Private properties
    // -------------------------------------------------------------------------

    private static final BeaconType[] s_values = values();

    private final int                 _index;

    /**
     * The string getType returns. It is not looked up anywhere in this enum, so there is no way to
     * go from a string back to a constant.
     */
    private final String              _type;

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    BeaconType(
            int index,
            String type) {

        _index = index;
        _type = type;
    }

    // -------------------------------------------------------------------------
    // Public properties
    // -------------------------------------------------------------------------

    public int getIndex() {

        return _index;
    }

    public String getType() {

        return _type;
    }

    // -------------------------------------------------------------------------
    // Static methods
    // -------------------------------------------------------------------------

    static public BeaconType getTypeForNumber(
            int number) {

        // Indexes by declaration position, which matches the 0 to 13 indexes. getTypeForNumber(13)
        // gives BATCH with type "client_batch", while 14 or -1 gives null.
        return (number < 0 || number >= s_values.length ? null : s_values[number]);
    }
}
