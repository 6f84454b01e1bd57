/*
 * Gson model of one middle card: text, colours, background images, an optional action and info
 * block, and a display time. Each field is null when its key is absent.
 */
package it.vodafone.my190.model.net.middlecards.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.bottomcards.model.BottomCardButton;

import java.util.List;

public class MiddleCard {
    @SerializedName("tag")
    private String tag;
    @SerializedName("icon")
    private String icon;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("backgroundImages")
    private List<String> backgroundImages;
    /**
     * The tap action reuses the bottom-card button model.
     */
    @SerializedName("action")
    private BottomCardButton action;
    @SerializedName("info")
    private MiddleCardInfo info;
    /**
     * Boxed Integer, so a missing displayTime stays null instead of becoming 0.
     */
    @SerializedName("displayTime")
    private Integer displayTime;
    /**
     * Colours arrive as plain strings and are not parsed here.
     */
    @SerializedName("titleColor")
    private String titleColor;
    @SerializedName("subtitleColor")
    private String subtitleColor;

    public String getTag() {
        return tag;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<String> getBackgroundImages() {
        return backgroundImages;
    }

    public BottomCardButton getAction() {
        return action;
    }
    public MiddleCardInfo getInfo() {return info;}

    public Integer getDisplayTime() {
        return displayTime;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }
}
