/*
 * Gson model of one counter entry, holding labels, URLs, one of several visual payloads
 * (threshold, hystogram, countdown), actions and a banner. The type string picks which payload
 * applies. The is* checks compare it, ignoring case, with a fixed word, and for threshold, text
 * and skeleton they also require a deserialized threshold object, so callers test them before
 * reading getThreshold. Getters return fields as deserialized, except getName, which turns null
 * into an empty string.
 */
package it.vodafone.my190.model.net.counters.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.action.Action;

import java.util.ArrayList;

public class Counter {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private String type;
    @SerializedName("fallback_url")
    private String fallbackUrl;
    @SerializedName("info_url")
    private String infoUrl;
    @SerializedName("loading_type")
    private String loadingType;
    @SerializedName("loading_message")
    private String loadingMessage;
    @SerializedName("class_id")
    private String classId;
    @SerializedName("period_start")
    private String periodStart;
    @SerializedName("period_end")
    private String periodEnd;
    @SerializedName("last_update")
    private String lastUpdate;
    @SerializedName("dynamic_reset_label")
    private String dynamicResetLabel;
    @SerializedName("reset_label")
    private String resetLabel;
    @SerializedName("reset_label_wdg")
    private String resetLabelWdg;
    @SerializedName("addon_url")
    private String addonUrl;
    @SerializedName("addon_text")
    private String addonText;
    /**
     * Read through getGhieraUrl; toString prints it under the counter_url label.
     */
    @SerializedName("ghiera_url")
    private String ghieraUrl;
    /**
     * Gson leaves this at 0 when the JSON has no error_code key.
     */
    @SerializedName("error_code")
    private int errorCode;
    /**
     * No type check covers this payload, so callers test getCountdown for null before using it.
     */
    @SerializedName("countdown")
    private Countdown countdown;
    @SerializedName("threshold")
    private Threshold threshold;
    @SerializedName("hystogram")
    private Hystogram hystogram;
    @SerializedName("actions")
    private ArrayList<Action> actions;
    /**
     * Read from the camel-case key "homeVisible", unlike the snake-case keys above; false when the
     * key is missing.
     */
    @SerializedName("homeVisible")
    private boolean homeVisible;
    @SerializedName("counterMessage")
    private String counterMessage;
    @SerializedName("banner")
    private Banner banner;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Null becomes "", so callers can use the name without a null check; after setName(null) this
     * also reads back as "".
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDynamicResetLabel() {
        return dynamicResetLabel;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Countdown getCountdown() {
        return countdown;
    }

    public Threshold getThreshold() {
        return threshold;
    }

    public Hystogram getHystogram() {
        return hystogram;
    }

    /**
     * True only when type equals "threshold" ignoring case (e.g. "Threshold" or "THRESHOLD") and a
     * threshold object was deserialized; a null type short-circuits to false before the comparison
     * runs.
     */
    public boolean isThreshold() {
        return type != null && "threshold".compareToIgnoreCase(type) == 0 && threshold != null;
    }

    /**
     * Unlike the other type checks, this one does not look at the payload, so getHystogram may
     * still return null when it is true.
     */
    public boolean isHystogram() {
        return type != null && "hystogram".compareToIgnoreCase(type) == 0;
    }

    /**
     * A "text" counter also needs the threshold object, so one that lacks it reports false here.
     */
    public boolean isText() {
        return type != null && "text".compareToIgnoreCase(type) == 0 && threshold != null;
    }

    /**
     * Same result as isThreshold.
     */
    public boolean isThresholdCounter() {
        return isThreshold();
    }

    /**
     * Same result as isText.
     */
    public boolean isTextCounter() {
        return isText();
    }

    /**
     * Like isText, this needs both type "skeleton" in any case and a non-null threshold.
     */
    public boolean isSkeleton() {
        return type != null && "skeleton".compareToIgnoreCase(type) == 0 && threshold != null;
    }

    public String getCounterMessage() {
        return counterMessage;
    }

    public Banner getBanner() {
        return banner;
    }

    /**
     * Prints the raw name field, so a null name shows as null here even though getName returns "".
     */
    @Override
    public String toString() {
        return "Counter{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", fallback_url='" + fallbackUrl + '\'' +
                ", info_url='" + infoUrl + '\'' +
                ", loading_type='" + loadingType + '\'' +
                ", loading_message='" + loadingMessage + '\'' +
                ", classId='" + classId + '\'' +
                ", period_start='" + periodStart + '\'' +
                ", period_end='" + periodEnd + '\'' +
                ", last_update='" + lastUpdate + '\'' +
                ", dynamic_reset_label='" + dynamicResetLabel + '\'' +
                ", reset_label='" + resetLabel + '\'' +
                ", reset_label_wdg='" + resetLabelWdg + '\'' +
                ", error_code=" + errorCode +
                ", countdown=" + countdown +
                ", threshold=" + threshold +
                ", hystogram=" + hystogram +
                ", addon_url=" + addonUrl +
                ", counter_url=" + ghieraUrl +
                ", actions=" + actions +
                '}';
    }

    public String getAddonUrl() {
        return addonUrl;
    }

    public String getAddonText() {
        return addonText;
    }

    public String getGhieraUrl() {
        return ghieraUrl;
    }

    /**
     * Returns the deserialized list itself, or null when "actions" is absent; changes made to it
     * change this counter.
     */
    public ArrayList<Action> getActions() {
        return actions;
    }

    public boolean isHomeVisible() {
        return homeVisible;
    }

    /**
     * Banner text with an anchor URL and anchor text from camel-case keys; the setters let code
     * build or edit a banner outside deserialization.
     */
    public static class Banner {

        @SerializedName("text")
        private String text;
        @SerializedName("anchorUrl")
        private String anchorUrl;
        @SerializedName("anchorText")
        private String anchorText;

        public String getText() {
            return text;
        }

        public String getAnchorUrl() {
            return anchorUrl;
        }

        public String getAnchorText() {
            return anchorText;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setAnchorUrl(String anchorUrl) {
            this.anchorUrl = anchorUrl;
        }

        public void setAnchorText(String anchorText) {
            this.anchorText = anchorText;
        }
    }

}
