/*
 * Customer block of SIM info: fiscal code and name as raw strings.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

public class Customer {
    @SerializedName("fiscalCode")
    public String fiscalCode;
    @SerializedName("name")
    public String name;
}
