/*
 * Gson model of the customer block; each public field is filled from the JSON key in its
 * annotation and stays null when that key is absent.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

public class Customer {
    @SerializedName("city")
    public String city;
    @SerializedName("fiscalCode")
    public String fiscalCode;
    @SerializedName("name")
    public String name;
    @SerializedName("piva")
    public String piva;
    @SerializedName("province")
    public String province;
    @SerializedName("surname")
    public String surname;
}
