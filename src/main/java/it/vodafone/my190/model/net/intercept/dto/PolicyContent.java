package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The title and text of a policy's content.
 */
public class PolicyContent {

    @SerializedName("title")
    private String title;

    /** The policy's text; the body when sent, otherwise the title. */
    @SerializedName("text")
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text != null ? text : title;
    }
}
