/*
 * One menu item parsed by Gson, holding title, subtitle, icon, target URL, disabled message and an
 * enabled flag kept as a string. Setters let code change the title, subtitle, URL and enabled
 * state after parsing.
 */
package it.vodafone.my190.model.net.menu.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class MenuEntry {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("icon")
    private String icon;
    @SerializedName("actionURL")
    private String actionURL;
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("disabledMessage")
    private String disabled_message;

    public String getActionUrl() {
        return actionURL;
    }

    public String getDisabledMessage() {
        return disabled_message;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActionAvailable() {
        boolean condition = !"false".equalsIgnoreCase(enabled) && !TextUtils.isEmpty(getActionUrl
                ()) && getActionUrl().startsWith("myvfit");
        return !condition;
    }

    public void setActionUrl(String actionUrl) {
        this.actionURL = actionUrl;
    }

    /**
     * Stores "true" or "false", so the string comparison in isActionAvailable reads set values the
     * same way as parsed ones.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = Boolean.toString(enabled);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
