/*
 * Gson model of the list under the msisdns key; the getter returns null if the key was missing.
 */
package it.vodafone.my190.model.payload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsisdnList {
    @SerializedName("msisdns")
    private List<String> msisdns;

    public List<String> getMsisdns() {
        return msisdns;
    }
}
