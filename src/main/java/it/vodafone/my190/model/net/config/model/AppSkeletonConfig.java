package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.menu.dto.MenuResponse;

import java.util.List;

public class AppSkeletonConfig {

    @SerializedName("menu")
    public MenuResponse menu;

    /**
     * Untyped, so Gson yields maps, lists, strings and Double numbers.
     */
    @SerializedName("home")
    public List<Object> home;


    /** Per-banner switches and display limits of the dynamic tutorials; null when absent. */
    @SerializedName("featureMap")
    public it.vodafone.my190.model.net.feature.FeatureMap featureMap;
}
