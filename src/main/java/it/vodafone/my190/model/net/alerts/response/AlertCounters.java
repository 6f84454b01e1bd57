/*
 * Holds counter state read by Gson: a blacklist of alert ids with timestamps, a list of counter
 * ids and a countersToken.
 */
package it.vodafone.my190.model.net.alerts.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AlertCounters {

    /**
     * Both lists start empty, so JSON without these keys yields empty lists rather than null;
     * these entries are BlacklistEntry objects, while AlertsRequest keeps blacklist ids as plain
     * strings.
     */
    @SerializedName("alertsBlacklist")
    private List<BlacklistEntry> alertsBlacklist = new ArrayList<>();
    @SerializedName("counterIDs")
    private List<String> counterIDs = new ArrayList<>();
    @SerializedName("countersToken")
    private String countersToken;

    public List<BlacklistEntry> getAlertsBlacklist() {
        return alertsBlacklist;
    }

    public void setAlertsBlacklist(List<BlacklistEntry> alertsBlacklist) {
        this.alertsBlacklist = alertsBlacklist;
    }

    public List<String> getCounterIDs() {
        return counterIDs;
    }

    public void setCounterIDs(List<String> counterIDs) {
        this.counterIDs = counterIDs;
    }

    public String getCountersToken() {
        return countersToken;
    }

    public void setCountersToken(String countersToken) {
        this.countersToken = countersToken;
    }

}
