package it.vodafone.my190.model.net.notifications.model;

import com.google.gson.annotations.SerializedName;

/**
 * A push message carried as an inbox message, plus push-only fields.
 */
public class PushNotification extends InboxMessage {
    @SerializedName("pushType")
    private String pushType;
    @SerializedName("inboxMessageId")
    private String inboxMessageId;
    /**
     * messagePreview can be set here but has no getter, so it only leaves through serialization.
     */
    @SerializedName("messagePreview")
    private String messagePreview;
    /**
     * sendDate stays the raw server string; nothing here parses it.
     */
    @SerializedName("sendDate")
    private String sendDate;
    @SerializedName("attribution")
    private String attribution;

    public void setMessagePreview(String messagePreview) {
        this.messagePreview = messagePreview;
    }

    public String getInboxMessageId() {
        return inboxMessageId;
    }

    public void setInboxMessageId(String inboxMessageId) {
        this.inboxMessageId = inboxMessageId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }
}
