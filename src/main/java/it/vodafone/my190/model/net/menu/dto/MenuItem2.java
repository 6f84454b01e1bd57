package it.vodafone.my190.model.net.menu.dto;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.util.List;

public class MenuItem2 {

    @SerializedName("id")
    private String id;

    @SerializedName("icon")
    private String icon;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("disabledMessage")
    private String disabledMessage;

    @SerializedName("actionURL")
    private String actionUrl;

    /**
     * Uses the same type, so nesting goes as deep as the server sends it. Null when absent.
     */
    @SerializedName("subItems")
    private List<MenuItem2> subItems;

    /**
     * Kept as text rather than a boolean; isEnabled() compares it with "false", ignoring case.
     */
    @SerializedName("enabled")
    private String enabled;

    @SerializedName("loginRequired")
    private boolean loginRequired;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDisabledMessage() {
        return disabledMessage;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public List<MenuItem2> getSubItems() {
        return subItems;
    }

    /** Whether the entry opens only for a logged-in user. */
    public boolean isLoginRequired() {
        return loginRequired;
    }

    public boolean isEnabled() {
        return "false".equalsIgnoreCase(enabled) || TextUtils.isEmpty(getActionUrl()) || !getActionUrl().startsWith("myvfit");
    }

    /* Names bound by the tab-bar layouts. */

    /** True only when the entry is explicitly disabled ("enabled": "false"). */
    public boolean isDisabled() {
        return "false".equalsIgnoreCase(enabled);
    }

    /** The same as getIcon. */
    public String getIconUrl() {
        return icon;
    }

    /** The same as getTitle. */
    public String getLabel() {
        return title;
    }

    /** The entry's id, used as the tab's name. */
    public String getName() {
        return id;
    }

    public String getIcon() {
        return icon;
    }


}
