/*
 * Gson model of one banner's content: a header background, a tag, action buttons and an item list.
 */
package it.vodafone.my190.model.net.overlay.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.banners.BannerData;

import java.util.List;

public class BannerContent {
    @SerializedName("header")
    private BannerBackground header;
    @SerializedName("tag")
    private String tag;
    /**
     * These lists stay null, not empty, when the reply omits them, so callers must check before
     * iterating.
     */
    @SerializedName("actions")
    private List<BannerData.BannerAction> actions = null;
    @SerializedName("items")
    private List<BannerItem> items = null;

    public BannerBackground getHeader() {
        return header;
    }

    public List<BannerData.BannerAction> getActions() {
        return actions;
    }

    public List<BannerItem> getItems() {
        return items;
    }

    public String getTag() {
        return tag;
    }
}
