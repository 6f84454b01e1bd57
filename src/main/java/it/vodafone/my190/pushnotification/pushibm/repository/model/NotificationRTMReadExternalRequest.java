/*
 * Gson body for reporting that a message was read, carrying only the campaign code and message id.
 * Both fields are final and set once in the constructor.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import com.google.gson.annotations.SerializedName;

public class NotificationRTMReadExternalRequest {

    public NotificationRTMReadExternalRequest(String campCode, String messageId) {
        this.campCode = campCode;
        this.messageId = messageId;

    }

    @SerializedName("campCode") private final String campCode;
    @SerializedName("messageId") private final String messageId;
}
