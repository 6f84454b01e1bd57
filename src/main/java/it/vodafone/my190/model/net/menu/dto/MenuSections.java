package it.vodafone.my190.model.net.menu.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import it.vodafone.my190.domain.w.Plan;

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

    @SerializedName("ITEMS")
    private List<MenuItem2> items;

    @SerializedName("EXTRA")
    private List<MenuItem2> extraItems;

    @SerializedName("TERTIARY")
    private List<MenuItem2> menuItems;

    @SerializedName("plan")
    private Plan plan;

    @SerializedName("menuLevel")
    private int menuLevel = 1;

    /** The quick items shown on the menu header; falls back to the TOP section when ITEMS is absent. */
    public List<MenuItem2> getItems() {
        return items != null ? items : top;
    }

    /** Extra entries (e.g. the HAPPY reward entry); falls back to the SPECIAL section when EXTRA is absent. */
    public List<MenuItem2> getExtraItems() {
        return extraItems != null ? extraItems : special;
    }

    /** The tertiary menu entries; falls back to the MAIN section when TERTIARY is absent. */
    public List<MenuItem2> getMenuItems() {
        return menuItems != null ? menuItems : main;
    }

    public Plan getPlan() {
        return plan;
    }

    public int getMenuLevel() {
        return menuLevel;
    }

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
