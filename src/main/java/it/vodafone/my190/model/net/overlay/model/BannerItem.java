/*
 * Gson model of a single banner item with a title, short and long descriptions, a selector and
 * image references; the getters come before the fields.
 */
package it.vodafone.my190.model.net.overlay.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerItem {
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public BannerSelector getSelector() {
        return selector;
    }

    public List<String> getImages() {
        return images;
    }

    @SerializedName("shortDescription")
    private String shortDescription;
    @SerializedName("longDescription")
    private String longDescription;
    /**
     * BannerSelector has no fields, so whatever the selector object holds is dropped during
     * parsing and only its presence survives.
     */
    @SerializedName("selector")
    private BannerSelector selector;
    @SerializedName("images")
    private List<String> images = null;

}
