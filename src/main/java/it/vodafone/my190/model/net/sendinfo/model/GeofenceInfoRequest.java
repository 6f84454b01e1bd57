/*
 * Gson request body describing a geofence event: line and SIM identifiers, installation and app
 * keys, the event name, a location id, coordinates and a multi-SIM flag. Every field is filled
 * through a setter, and there are no getters.
 */
package it.vodafone.my190.model.net.sendinfo.model;

import com.google.gson.annotations.SerializedName;

public class GeofenceInfoRequest
{

    /**
     * String fields left unset stay null, which Gson leaves out of the JSON under its default
     * settings.
     */
    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("simId")
    private String simId;

    @SerializedName("muid")
    private String muid;

    @SerializedName("installationId")
    private String installationId;

    @SerializedName("appKey")
    private String appKey;

    @SerializedName("event")
    private String event;

    @SerializedName("locationId")
    private String locationId;

    /**
     * Primitive fields default to 0 or false, so lat, lon and multisim are always serialized even
     * if their setters were never called.
     */
    @SerializedName("lat")
    private float lat;

    @SerializedName("lon")
    private float lon;

    @SerializedName("multisim")
    private boolean multisim;

    public void setMsisdn(String msisdn)
    {
        this.msisdn = msisdn;
    }

    public void setTimestamp(String timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setSimId(String simId)
    {
        this.simId = simId;
    }

    public void setMuid(String muid)
    {
        this.muid = muid;
    }

    public void setInstallationId(String installationId)
    {
        this.installationId = installationId;
    }

    public void setAppKey(String appKey)
    {
        this.appKey = appKey;
    }

    public void setEvent(String event)
    {
        this.event = event;
    }

    public void setLocationId(String locationId)
    {
        this.locationId = locationId;
    }

    public void setLat(float lat)
    {
        this.lat = lat;
    }

    public void setLon(float lon)
    {
        this.lon = lon;
    }

    public void setMultisim(boolean multisim)
    {
        this.multisim = multisim;
    }

    /**
     * Lists every field, with the string values quoted.
     */
    @Override
    public String toString()
    {
        return "GeofenceInfoRequest{" + "msisdn='" + msisdn + '\'' + ", timestamp='" + timestamp + '\'' + ", simId='" + simId + '\'' + ", muid='" + muid + '\'' + ", installationId='" + installationId + '\'' + ", appKey='" + appKey + '\'' + ", event='" + event + '\'' + ", locationId='" + locationId + '\'' + ", lat=" + lat + ", lon=" + lon + ", multisim=" + multisim + '}';
    }
}
