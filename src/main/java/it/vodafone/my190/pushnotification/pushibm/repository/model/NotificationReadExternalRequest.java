/*
 * Gson body for reporting a read message with full campaign details. All nine values are final and
 * set once, in the same order as the constructor parameters, so callers must pass them
 * positionally in that order.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import com.google.gson.annotations.SerializedName;

public class NotificationReadExternalRequest {
    public NotificationReadExternalRequest(String appkey, String muid, String cid, String treatmentCode, String
            keyCode, String campCode, String cycle, String simID, String attribution) {
        this.appkey = appkey;
        this.muid = muid;
        this.cid = cid;
        this.treatmentCode = treatmentCode;
        this.keyCode = keyCode;
        this.campCode = campCode;
        this.cycle = cycle;
        this.simID = simID;
        this.attribution = attribution;
    }

    /**
     * Serialized as "appKey", so the JSON casing differs from the field name.
     */
    @SerializedName("appKey")
    private final String appkey;
    @SerializedName("muid")
    private final String muid;
    @SerializedName("cid")
    private final String cid;
    @SerializedName("treatmentCode")
    private final String treatmentCode;
    @SerializedName("keyCode")
    private final String keyCode;
    @SerializedName("campCode") private final String campCode;
    @SerializedName("cycle") private final String cycle;
    /**
     * Serialized as "simId" even though the field is simID.
     */
    @SerializedName("simId") private final String simID;
    @SerializedName("attribution") private final String attribution;
}
