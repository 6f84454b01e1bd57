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

    /*
     * Fields filled when an IBM inbox message is turned into a push notification
     * (pushibm.PushMessageHelper).
     */

    /** Raw timestamp of the message, as the inbox sends it. */
    @SerializedName("timestamp")
    private String timestamp;

    /** Start date formatted for display (day-month-year). */
    @SerializedName("date")
    private String date;

    /** Icon category of the message; matched against the configured notification categories. */
    @SerializedName("category")
    private String category;

    /** Icon of the matching notification category; null when none matches. */
    @SerializedName("icon")
    private String icon;

    /** Same as setInboxMessageId. */
    public void setMessageId(String messageId) {
        setInboxMessageId(messageId);
    }

    /** The message body (InboxMessage's message). */
    public void setText(String text) {
        setMessage(text);
    }

    /** Same as setMessagePreview. */
    public void setPreview(String preview) {
        setMessagePreview(preview);
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
