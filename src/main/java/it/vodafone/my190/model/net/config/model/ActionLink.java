package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Caption and target URL; either is null when its key is missing.
 */
public class ActionLink {

    @SerializedName("caption")
    public String caption;

    @SerializedName("actionUrl")
    public String actionUrl;

}
