/*
 * Holds the IBM section of the configuration: an integer timeout, 0 when absent, and a geofence
 * switch, false when absent.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Configuration object for ibm things
 */
public class IbmConfiguration {

    @SerializedName("ibmTimeout")
    public int ibmTimeout;

    @SerializedName("geofenceEnabled")
    public boolean geofenceEnabled;

}
