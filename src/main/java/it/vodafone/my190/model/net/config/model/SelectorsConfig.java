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

    /** Name shown for the selected line; null when absent. */
    @SerializedName("name")
    public String name;

    /** Alias (nickname) of the selected line; null when absent. */
    @SerializedName("alias")
    public String alias;

    /** Per-kind labels and values of the selector; falls back to nothing when absent. */
    @SerializedName("services")
    public MenuItems services;

}
