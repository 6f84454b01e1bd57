/*
 * Builds the JSON body for AlertsService.fetchAlerts: callers fill it through the setters, add
 * blacklisted ids to the list from getAlertsBlacklist, and Gson writes each field under the key
 * named above it.
 */
package it.vodafone.my190.model.net.alerts.response;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.alerts.PushMessage;

import java.util.ArrayList;
import java.util.List;

public class AlertsRequest {

    @SerializedName("pushList")
    private List<PushMessage> pushList;
    /**
     * Both inbox counts are ints, so they go out as 0 when never set.
     */
    @SerializedName("inboxImcReadCount")
    private int inboxImcReadCount;
    @SerializedName("inboxImcUnreadCount")
    private int inboxImcUnreadCount;
    @SerializedName("countersToken")
    private String countersToken;
    @SerializedName("alertsBlacklist")
    private List<String> alertsBlacklist = new ArrayList<>();
    @SerializedName("counterIDs")
    private List<String> counterIDs = new ArrayList<>();
    @SerializedName("storage")
    private String storage;
    @SerializedName("pageId")
    private String pageId;

    /**
     * There is no setter for alertsBlacklist; this returns the live list, which starts empty, so
     * entries are added to it in place.
     */
    public List<String> getAlertsBlacklist(){
        return this.alertsBlacklist;
    }

    public void setCounterIDs(List<String> counterIDs) { this.counterIDs = counterIDs; }

    public void setCountersToken(String countersToken) {
        this.countersToken = countersToken;
    }

    public void setStorage(String storage) { this.storage = storage; }

    public void setPageId(String pageId) { this.pageId = pageId; }

    public void setInboxImcReadCount(int inboxImcReadCount) {
        this.inboxImcReadCount = inboxImcReadCount;
    }

    public void setInboxImcUnreadCount(int inboxImcUnreadCount) {
        this.inboxImcUnreadCount = inboxImcUnreadCount;
    }

    public void setPushList(List<PushMessage> pushList) {
        this.pushList = pushList;
    }
}
