/*
 * Holds the audio path and icon strings of the "tobi" configuration section.
 */
package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

public class TobiConfig {

    @SerializedName ("audioPath")
    public String audioPath;

    @SerializedName ("icon")
    public  String icon;
}
