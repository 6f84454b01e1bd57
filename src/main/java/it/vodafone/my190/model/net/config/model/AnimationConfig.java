/*
 * Gson model of the "adv" configuration section that serves as the AdvConfig the animation code
 * reads; each interface method returns one field unchanged, and missing keys leave the boolean
 * false and the ints 0.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.adv.AdvConfig;

public class AnimationConfig implements AdvConfig {

    @SerializedName("enabled")
    public boolean enabled;

    @SerializedName("package_url")
    public String packageUrl;

    @SerializedName("package_md5")
    public String packageMd5;

    @SerializedName("placeholder_url")
    public String placeholderUrl;

    @SerializedName("placeholder_request_timeout")
    public int placeholderRequestTimeout;

    @SerializedName("placeholder_duration")
    public int placeholderDuration;

    @SerializedName("animation_max_duration")
    public int animationMaxDuration;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public String getZipUrl() {
        return packageUrl;
    }

    @Override
    public String getServerVersion() {
        return packageMd5;
    }

    @Override
    public String getPlaceholderUrl() {
        return placeholderUrl;
    }

    /**
     * AdvConfig's duration comes from placeholder_request_timeout, not placeholder_duration, which
     * feeds getImageDelay below.
     */
    @Override
    public int getDurationSeconds() {
        return placeholderRequestTimeout;
    }

    /**
     * The HTML delay is the animation_max_duration value.
     */
    @Override
    public int getHtmlDelay() {
        return animationMaxDuration;
    }

    @Override
    public int getImageDelay() {
        return placeholderDuration;
    }

}
