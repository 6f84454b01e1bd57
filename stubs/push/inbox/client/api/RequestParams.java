/*
 * Stand-in for the push SDK's inbox plug-in (push.inbox, not served by any registry): one inbox message as the inbox server sends it.
 */
package push.inbox.client.api;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class RequestParams {
    @SerializedName("inboxMessageId")
    private String messageId;
    @SerializedName("richContentId")
    private String contentId;
    @SerializedName("content")
    private JsonObject content;
    @SerializedName("attributes")
    private JsonObject attributes;
    @SerializedName("attribution")
    private String attribution;
    @SerializedName("campaignName")
    private String campaignName;
    @SerializedName("actionUrl")
    private String actionUrl;
    @SerializedName("sendDate")
    private String startDate;
    @SerializedName("expirationDate")
    private String expirationDate;
    @SerializedName("isRead")
    private boolean read;
    @SerializedName("isDeleted")
    private boolean deleted;
    private transient String icon;

    public String getMessageId() { return messageId; }

    public String getContentId() { return contentId; }

    public JsonObject getContent() { return content != null ? content : new JsonObject(); }

    public JsonObject getAttributes() { return attributes != null ? attributes : new JsonObject(); }

    public String getAttribution() { return attribution; }

    public String getCampaignName() { return campaignName; }

    /** The URL of the message's action button, or null. */
    public String getActionUrl() { return actionUrl; }

    /** When the message starts to be shown (its send date), yyyy-MM-dd'T'HH:mm:ss.SSSZ. */
    public String getStartDate() { return startDate; }

    public String getTimestamp() { return startDate; }

    public String getExpirationDate() { return expirationDate; }

    public boolean isRead() { return read; }

    public boolean getRead() { return read; }

    public void setRead(boolean read) { this.read = read; }

    public boolean isDeleted() { return deleted; }

    public void setDeleted(boolean deleted) { this.deleted = deleted; }

    /** The message's category (its "pn_icon_category" attribute), or null. */
    public String getCategory() {
        return InboxUtils.getAttribute(this, "pn_icon_category");
    }

    public String getIcon() { return icon; }

    public void setIcon(String icon) { this.icon = icon; }
}
