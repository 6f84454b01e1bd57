/*
 * Gson-mapped holder for a msisdns string array; getMsisdns returns it untyped, and null when the
 * key is absent.
 */
package it.vodafone.my190.model.hybrid;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MsisdnList {

    @SerializedName("msisdns")
    private List<String> msisdns;

    public MsisdnList() {
        super();
    }

    public List getMsisdns() {
        return msisdns;
    }
}
