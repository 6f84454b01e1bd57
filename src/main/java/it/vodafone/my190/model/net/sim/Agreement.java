/*
 * Agreements block of a SIM reply, holding only an action string.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

public class Agreement {
    @SerializedName("action")
    public String action;
}
