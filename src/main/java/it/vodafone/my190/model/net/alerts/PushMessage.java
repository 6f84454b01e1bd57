/*
 * Holds one push notification entry sent inside AlertsRequest.pushList; it is filled once through
 * the constructor and has no getters, so Gson reads its fields only when serializing.
 */
package it.vodafone.my190.model.net.alerts;

import com.google.gson.annotations.SerializedName;

public class PushMessage {

    @SerializedName("pushId")
    private String pushId;
    @SerializedName("pushFlow")
    private String pushFlow;
    @SerializedName("sentDate")
    private String sentDate;
    @SerializedName("isRead")
    private boolean isRead;
    @SerializedName("pushType")
    private String pushType;

    public PushMessage(String pushId, String pushFlow, String sentDate, boolean isRead, String pushType){
        this.pushId = pushId;
        this.pushFlow = pushFlow;
        this.sentDate = sentDate;
        this.isRead = isRead;
        this.pushType = pushType;
    }
}
