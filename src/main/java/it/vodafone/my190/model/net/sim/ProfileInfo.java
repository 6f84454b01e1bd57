/*
 * Profile block of SIM info; type, code, tutorial and group all arrive as plain strings.
 */
package it.vodafone.my190.model.net.sim;

import com.google.gson.annotations.SerializedName;

public class ProfileInfo {
    @SerializedName("type")
    public String type;
    @SerializedName("code")
    public String code;
    @SerializedName("tutorial")
    public String tutorial;
    @SerializedName("group")
    public String group;
}
