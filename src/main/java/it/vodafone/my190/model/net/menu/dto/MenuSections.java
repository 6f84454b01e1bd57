package it.vodafone.my190.model.net.menu.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each section is keyed in upper case; a section missing from the response gives a null list.
 */
public class MenuSections {
    @SerializedName("TOP")
    private List<MenuItem2> top;

    @SerializedName("SPECIAL")
    private List<MenuItem2> special;

    @SerializedName("MAIN")
    private List<MenuItem2> main;

    @SerializedName("BOTTOM")
    private List<MenuItem2> bottom;

    public List<MenuItem2> getMain() {
        return main;
    }

    public List<MenuItem2> getTop() {
        return top;
    }

    public List<MenuItem2> getBottom() {
        return bottom;
    }

    public List<MenuItem2> getSpecial() {
        return special;
    }
}
