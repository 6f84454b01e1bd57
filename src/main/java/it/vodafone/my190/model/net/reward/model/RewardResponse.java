/*
 * Gson model of the reward answer: result carries the reward state and its menu entry, data the
 * HAPPY section items. RewardResult classifies its type string against the RewardStatus values,
 * ignoring case, and exposes the viewed, active and enabled flags.
 */
package it.vodafone.my190.model.net.reward.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;
import it.vodafone.my190.model.net.menu.dto.MenuItem2;

public class RewardResponse extends BaseResponse {

    @SerializedName("result")
    private RewardResult result;

    /**
     * "data" sits next to "result" at the top level and is null when absent.
     */
    @SerializedName("data")
    private RewardData data;

    public RewardResult getResult() {
        return result;
    }

    public RewardData getData() {
        return data;
    }

    /** Extra content of the reward answer: the HAPPY section shown under the menu header. */
    public static class RewardData {

        @SerializedName("happySection")
        private HappySection happySection;

        public HappySection getHappySection() {
            return happySection;
        }
    }

    public static class HappySection {

        @SerializedName("items")
        private java.util.List<MenuItem2> items;

        public java.util.List<MenuItem2> getItems() {
            return items;
        }
    }

    public class RewardResult {

        @SerializedName("type")
        private String type;

        @SerializedName("menuEntry")
        private MenuItem2 menuEntry;

        /**
         * Missing boolean keys read as false.
         */
        @SerializedName("viewed")
        private boolean viewed;

        @SerializedName("active")
        private boolean active;

        @SerializedName("enabled")
        private boolean enabled;

        /** The menu entry of the reward (same as getMenuEntry). */
        public MenuItem2 getItem() {
            return menuEntry;
        }

        public boolean isViewed() {
            return viewed;
        }

        public boolean isActive() {
            return active;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * The three checks compare type ignoring case: "sub" makes isSub true, while a type
         * matching none, such as "EXPIRED", makes all three false.
         */
        public boolean isSub() {
            return type != null && type.equalsIgnoreCase(RewardStatus.SUB.value);
        }

        /**
         * The only check that is true for a null type, so a missing type counts as not eligible.
         */
        public boolean isNotEligible() {
            return type == null || type.equalsIgnoreCase(RewardStatus.NOT_ELIGIBLE.getValue());
        }

        public boolean isNotSub() {
            return type != null && type.equalsIgnoreCase(RewardStatus.NOT_SUB.value);
        }

        public MenuItem2 getMenuEntry() {
            return menuEntry;
        }

    }

    public enum RewardStatus {
        SUB("SUB"),
        NOT_ELIGIBLE("NOT_ELIGIBLE"),
        NOT_SUB("NOT_SUB");

        RewardStatus(String value) {
            this.value = value;
        }

        /**
         * The exact string matched for each state; isSub and isNotSub read it directly and
         * isNotEligible through getValue, with the same result.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }
}
