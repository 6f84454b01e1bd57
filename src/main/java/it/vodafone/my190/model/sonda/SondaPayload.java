package it.vodafone.my190.model.sonda;

import com.google.gson.annotations.SerializedName;

/**
 * One geo-data sample sent to the sonda (probe) service: the position and cell reported by
 * GPSTracker. Missing keys stay at 0.
 */
public class SondaPayload {

    @SerializedName("latitude")
    public double latitude;

    @SerializedName("longitude")
    public double longitude;

    /** Wall-clock milliseconds of the fix. */
    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("lac")
    public int locationAreaCode;

    @SerializedName("cellId")
    public int cellId;
}
