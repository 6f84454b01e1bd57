/*
 * Request body for marking a campaign message read, serialized by Gson as campCode and messageId.
 */
package it.vodafone.my190.pushibm;

import com.google.gson.annotations.SerializedName;

public class MessageReadRequest {

    @SerializedName("campCode")
    private final String campaignCode;

    @SerializedName("messageId")
    private final String messageId;

    public MessageReadRequest(String campaignCode, String id) {
        this.campaignCode = campaignCode;
        this.messageId = id;
    }
}
