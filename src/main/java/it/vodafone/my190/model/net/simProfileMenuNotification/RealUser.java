/*
 * Gson model with the same keys as Customer except piva; any key missing from the JSON leaves its
 * field null.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

public class RealUser {
    @SerializedName("city")
    public String city;
    @SerializedName("fiscalCode")
    public String fiscalCode;
    @SerializedName("name")
    public String name;
    @SerializedName("province")
    public String province;
    @SerializedName("surname")
    public String surname;
}
