package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Only the title is read from a policy's content.
 */
public class PolicyContent {

    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
