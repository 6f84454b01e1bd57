package it.vodafone.my190.model.net.middlecards.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "info" block of a middle card: a labelled value with an extra line, and the title and
 * subtitle of its detail view. Missing keys stay null.
 */
public class MiddleCardInfo {
    @SerializedName("label")
    private String label;
    @SerializedName("value")
    private String value;
    @SerializedName("extra")
    private String extra;
    @SerializedName("detailTitle")
    private String detailTitle;
    @SerializedName("detailSubtitle")
    private String detailSubtitle;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public String getDetailTitle() {
        return detailTitle;
    }

    public String getDetailSubtitle() {
        return detailSubtitle;
    }
}
