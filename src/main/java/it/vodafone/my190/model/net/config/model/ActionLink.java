package it.vodafone.my190.model.net.config.model;

import com.google.gson.annotations.SerializedName;

/**
 * Caption and target URL; either is null when its key is missing.
 */
public class ActionLink {

    /** The link's label (JSON key "caption"). */
    @SerializedName("caption")
    public String label;

    /** The link's target (JSON key "actionUrl"). */
    @SerializedName("actionUrl")
    public String url;

}
