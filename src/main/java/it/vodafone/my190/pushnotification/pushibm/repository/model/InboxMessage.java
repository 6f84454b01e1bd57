/*
 * Gson model of one inbox message. IBMWebviewFragment finds it by inboxMessageId, reads its raw
 * content JSON for rich HTML and click actions, and flips isRead through the setter. Boxed Boolean
 * fields stay null when the key is missing from the JSON.
 */
package it.vodafone.my190.pushnotification.pushibm.repository.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class InboxMessage {
    @SerializedName("attribution")
    private String attribution;

    /**
     * Raw content tree, kept as JSON so callers can walk nested keys such as
     * messageDetails.richContent and actions.<id> without a typed model.
     */
    @SerializedName("content")
    private JsonObject content;

    @SerializedName("expirationDate")
    private String expirationDate;

    @SerializedName("inboxMessageId")
    private String inboxMessageId;

    /**
     * Boxed rather than primitive, so an absent key gives null, not false; unboxing such a value
     * throws.
     */
    @SerializedName("isDeleted")
    private Boolean isDeleted;

    @SerializedName("isRead")
    private Boolean isRead;

    @SerializedName("richContentId")
    private String richContentId;

    @SerializedName("sendDate")
    private String sendDate;

    @SerializedName("template")
    private String template;

    @SerializedName("lastUpdate")
    private String lastUpdate;

    @SerializedName("campaignName")
    private String campaignName;

    /**
     * Message attributes outside the content, such as pn_icon_category.
     */
    @SerializedName("attributes")
    private JsonObject attributes;

    public String getAttribution() { return attribution; }

    public JsonObject getContent() { return content; }

    public String getExpirationDate() { return expirationDate; }

    public String getInboxMessageId() { return inboxMessageId; }

    public Boolean getIsDeleted() { return isDeleted; }

    public Boolean getIsRead() { return isRead; }

    public String getRichContentId() { return richContentId; }

    public String getSendDate() { return sendDate; }

    public JsonObject getAttributes() { return attributes; }

    public String getLastUpdate() { return lastUpdate; }

    public String getCampaignName() { return campaignName; }

    /**
     * Changes only this in-memory object; nothing here sends the change anywhere.
     */
    public void setIsDeleted(Boolean deleted) { this.isDeleted = deleted; }

    public void setIsRead(Boolean read) { this.isRead = read; }

    /**
     * Leaves out lastUpdate, campaignName and attributes.
     */
    @Override
    public String toString() {
        return "InboxMessage{" +
                "attribution='" + attribution + '\'' +
                ", inboxMessageId='" + inboxMessageId + '\'' +
                ", richContentId='" + richContentId + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                ", sendDate='" + sendDate + '\'' +
                ", template='" + template + '\'' +
                ", isRead=" + isRead +
                ", isDeleted=" + isDeleted +
                ", content=" + content +
                '}';
    }
}
