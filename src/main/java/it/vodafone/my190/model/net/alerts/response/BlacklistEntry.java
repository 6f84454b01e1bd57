/*
 * Pairs a blacklisted alert id with a timestamp, as Gson reads it from the alertsBlacklist array
 * of AlertCounters.
 */
package it.vodafone.my190.model.net.alerts.response;

import com.google.gson.annotations.SerializedName;

public class BlacklistEntry {

    @SerializedName("alertId")
    private String alertId;
    /**
     * Boxed Long, so it stays null when the JSON has no timestamp.
     */
    @SerializedName("timestamp")
    private Long timestamp;

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
