package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * WelcomeFlow object
 */
public class WelcomeFlow {

    @SerializedName("lastUpdate")
    private long lastUpdate;

    /**
     * Returns 0 when lastUpdate is absent from the JSON.
     */
    public long getLastUpdate() {
        return lastUpdate;
    }

    /** The welcome pages to show at start-up, in the welcome answer's shape; null when absent. */
    @SerializedName("items")
    private it.vodafone.my190.model.net.welcomepage.mva10.WelcomeResponse items;

    public it.vodafone.my190.model.net.welcomepage.mva10.WelcomeResponse getItems() {
        return items;
    }
}
