/*
 * Texts and icon names of the SIM entry under the "sim" key of MenuItems; same shape as the
 * contract and landline items.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class SimMenuItem {

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    @SerializedName("iconSelector")
    public String iconSelector;

    @SerializedName("label")
    public String label;

    @SerializedName("sectionSubtitle")
    public String sectionSubtitle;

    @SerializedName("value")
    public String value;

    @SerializedName("name")
    public String name;

}
