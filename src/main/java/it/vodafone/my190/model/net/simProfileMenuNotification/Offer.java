package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

/**
 * Gson holder; keys missing from the JSON leave these fields null.
 */
public class Offer {
    @SerializedName("id")
    public String id;
    @SerializedName("info")
    public String info;
    @SerializedName("name")
    public String name;
    /** Number of counters of the offer, as sent (used for tracking). */
    @SerializedName("counters")
    public String counters;
}
