/*
 * Gson model of an identification result: the msisdn, a wifi token, a session token and an array
 * of EnvironmentInfo lines.
 */
package it.vodafone.my190.model.net.identify.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.EnvironmentInfo;

import java.util.Arrays;

public class IdentifyResult
{
    @SerializedName("msisdn")
    private String msisdn;

    @SerializedName("items")
    private EnvironmentInfo[] items;

    @SerializedName("wifiToken")
    private String wifiToken;

    /** Session token of the identified (business) user. */
    @SerializedName("token")
    private String token;

    public String getToken()
    {
        return token;
    }

    /** The identified user's lines (same as getItems). */
    public EnvironmentInfo[] getEnvironmentInfos()
    {
        return items;
    }

    /**
     * Both setters and both getters share the single items field, so a write through either name
     * is seen through the other.
     */
    public void setEnvironmentInfos(EnvironmentInfo[] items)
    {
        this.items = items;
    }

    public EnvironmentInfo[] getItems()
    {
        return items;
    }

    public void setItems(EnvironmentInfo[] items)
    {
        this.items = items;
    }

    public String getMsisdn()
    {
        return msisdn;
    }

    public String getWifiToken()
    {
        return wifiToken;
    }

    /**
     * Prints only msisdn and the items array; wifiToken and token are left out, and a null array
     * prints as null.
     */
    @Override
    public String toString()
    {
        return "IdentifyResult [msisdn=" + msisdn + ", items=" + Arrays.toString(items) + "]";
    }
}
