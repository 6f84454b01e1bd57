/*
 * Gson model of a profile entry whose code, description, group, name and type are all mapped by
 * key from JSON strings.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification;

import com.google.gson.annotations.SerializedName;

public class Profile {
    @SerializedName("code")
    public String code;
    @SerializedName("description")
    public String description;
    @SerializedName("group")
    public String group;
    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public String type;
}
