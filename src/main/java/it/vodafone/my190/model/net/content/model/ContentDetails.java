/*
 * Gson model for the content payload, holding a short and a long description read from the JSON
 * keys in the annotations; either stays null when its key is absent.
 */
package it.vodafone.my190.model.net.content.model;

import com.google.gson.annotations.SerializedName;

public class ContentDetails {

    @SerializedName("description")
    private String description;
    @SerializedName("long_description")
    private String longDescription;

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }
}
