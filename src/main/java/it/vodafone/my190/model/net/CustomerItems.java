package it.vodafone.my190.model.net;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.login.dto.UserProfile;

/**
 * Gson leaves customer or environmentInfos null when the key is absent.
 */
public class CustomerItems {

    @SerializedName("customer")
    public UserProfile customer;

    /** The customer's lines (JSON key "items"). */
    @SerializedName("items")
    public EnvironmentInfo[] environmentInfos;

}
