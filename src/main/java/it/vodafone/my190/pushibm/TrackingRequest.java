/*
 * Gson request body for a campaign read report. It has nine final String fields, all set by the
 * constructor and written to JSON under the keys in their SerializedName annotations. No getters
 * exist, so the class only carries the values out.
 */
package it.vodafone.my190.pushibm;

import com.google.gson.annotations.SerializedName;

/**
 * Body of readExternal/cvm: the registration keys, the campaign values of the message and the pressed button's
 * URL.
 */
public class TrackingRequest {
    @SerializedName("appKey")
    private final String appKey;
    /**
     * The JSON key is muid, not userId: Gson writes the annotation's name, so renaming the field
     * leaves the wire format unchanged.
     */
    @SerializedName("muid")
    private final String userId;
    @SerializedName("cid")
    private final String channelId;
    @SerializedName("treatmentCode")
    private final String treatmentCode;
    @SerializedName("keyCode")
    private final String keyCode;
    /**
     * campaignSource goes out as campCode. channelId goes out as cid in the same way.
     */
    @SerializedName("campCode")
    private final String campaignSource;
    @SerializedName("cycle")
    private final String cycle;
    @SerializedName("simId")
    private final String simId;
    @SerializedName("buttonUrl")
    private final String buttonUrl;

    /**
     * The nine arguments are all Strings passed by position. Swapping two still compiles and sends
     * wrong values, so callers must keep this order.
     */
    public TrackingRequest(String appKey, String userId, String channelId, String treatmentCode, String keyCode,
                           String campaignSource, String cycle, String simId, String buttonUrl) {
        this.appKey = appKey;
        this.userId = userId;
        this.channelId = channelId;
        this.treatmentCode = treatmentCode;
        this.keyCode = keyCode;
        this.campaignSource = campaignSource;
        this.cycle = cycle;
        this.simId = simId;
        this.buttonUrl = buttonUrl;
    }
}
