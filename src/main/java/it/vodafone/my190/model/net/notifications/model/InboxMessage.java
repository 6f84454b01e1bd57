/*
 * Gson model of an inbox notification, plus two local-only strings that the app sets itself.
 * isBlocking and isDismissible derive display rules from the blocking and type strings, comparing
 * case-insensitively.
 */
package it.vodafone.my190.model.net.notifications.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.action.Action;

import java.util.ArrayList;

public class InboxMessage {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("expiration_date")
    private String expirationDate;
    @SerializedName("type")
    private String type;
    @SerializedName("blocking")
    private String blocking;
    /**
     * Starts true, and because Gson builds this class through its no-argument constructor, it
     * stays true when the reply has no read key.
     */
    @SerializedName("read")
    private boolean read = true;
    /**
     * Null when the reply has no actions key.
     */
    @SerializedName("actions")
    private ArrayList<Action> actions;
    /**
     * Gson skips transient fields in both directions, so these never come from or go to the
     * server.
     */
    private transient String localPayload;
    private transient String localMarker;

    private transient boolean dirty = false;

    public InboxMessage() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public ArrayList<Action> getActions() {
        return actions;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    // True when the message neither blocks nor is of type "info"
    public boolean isDismissible() {
        // The first clause equals isBlocking. Example: blocking null with type "news" gives true;
        // blocking "NONE" with type "Info" gives false; blocking "full" gives false whatever the
        // type.
        return !(!TextUtils.isEmpty(this.blocking) && this.blocking.compareToIgnoreCase("none") != 0)
                && !(!TextUtils.isEmpty(this.type) && this.type.compareToIgnoreCase("info") == 0);
    }

    /**
     * Null, empty, or "none" in any case means not blocking; every other value, e.g. "soft",
     * counts as blocking.
     */
    public boolean isBlocking() {
        return !TextUtils.isEmpty(this.blocking) && this.blocking.compareToIgnoreCase("none") != 0;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }

    public String getLocalPayload() {
        return localPayload;
    }

    public void setLocalPayload(String localPayload) {
        this.localPayload = localPayload;
    }

    public String getLocalMarker() {
        return localMarker;
    }

    public void setLocalMarker(String localMarker) {
        this.localMarker = localMarker;
    }

    @Override
    public String toString() {
        return "Notification [id=" + id + ", title=" + title + ", message=" + message
                + ", type=" + type + ", blocking=" + blocking + ", read=" + read + ", actions="
                + actions + "]";
    }
}
