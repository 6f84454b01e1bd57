package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class SelectorsConfig {

    @SerializedName("sectionTitle")
    public String sectionTitle;

    @SerializedName("sectionSubtitle")
    public String sectionSubtitle;

    /**
     * Null when the JSON has no items; check it before reading sim, contract or landline.
     */
    @SerializedName("items")
    public MenuItems items;

}
