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

}
