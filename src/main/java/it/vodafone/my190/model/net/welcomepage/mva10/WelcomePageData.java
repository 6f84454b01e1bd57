package it.vodafone.my190.model.net.welcomepage.mva10;

import com.google.gson.annotations.SerializedName;

/**
 * Texts of the welcome pages: the terms page (header, body, subtitle, link, continue and skip)
 * and the retry page (title, section label, accept).
 */
public class WelcomePageData {

    @SerializedName("headerText")
    private String headerText;
    @SerializedName("bodyText")
    private String bodyText;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("linkText")
    private String linkText;
    @SerializedName("continueText")
    private String continueText;
    @SerializedName("skipText")
    private String skipText;
    @SerializedName("title")
    private String title;
    @SerializedName("sectionLabel")
    private String sectionLabel;
    @SerializedName("acceptText")
    private String acceptText;

    public String getHeaderText() {
        return headerText;
    }

    public String getBodyText() {
        return bodyText;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getContinueText() {
        return continueText;
    }

    public String getSkipText() {
        return skipText;
    }

    public String getTitle() {
        return title;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public String getAcceptText() {
        return acceptText;
    }
}
