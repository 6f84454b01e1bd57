/*
 * Offer block of SIM info: display name and identifier.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

public class Offer {
    @SerializedName("name")
    public String name;

    @SerializedName("id")
    public String id;
}
