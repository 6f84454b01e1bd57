package it.vodafone.my190.model.net.config.model.settings;

import com.google.gson.annotations.SerializedName;

/**
 * The "settings" block of the app configuration.
 */
public class SettingsConfig {

    /**
     * Minutes an image stays cached before it is fetched again; ApplicationGlideModule falls back
     * to 10 when it is missing or zero.
     */
    @SerializedName("imageCacheTimeout")
    public Integer imageCacheTimeout;
}
