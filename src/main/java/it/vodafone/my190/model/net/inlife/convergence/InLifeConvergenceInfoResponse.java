/*
 * Gson model of the landline convergence info reply. The "result" object maps to
 * InLifeConvergenceInfo, which may in turn hold a Deactivation with a date and a reason. Dates
 * stay as raw strings, so any parsing is left to callers.
 */
package it.vodafone.my190.model.net.inlife.convergence;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponseObject;

public class InLifeConvergenceInfoResponse extends BaseResponseObject {

    /**
     * This is a non-static inner class, so creating one directly in Java needs an enclosing
     * response instance. Title and convergenceUrl are parsed but have no getter.
     */
    public class InLifeConvergenceInfo {
        @SerializedName("msisdn")
        private String msisdn;
        @SerializedName("title")
        private String title;
        @SerializedName("description")
        private String description;
        @SerializedName("statusDescription")
        private String statusDescription;
        @SerializedName("activationDate")
        private String activationDate;
        @SerializedName("groupName")
        private String groupName;
        @SerializedName("convergenceUrl")
        private String convergenceUrl;
        /**
         * Holds a value only when the reply contains a "deactivation" object; otherwise it stays
         * null after parsing.
         */
        @SerializedName("deactivation")
        private Deactivation deactivation;

        public String getMsisdn() {
            return msisdn;
        }

        public String getDescription() {
            return description;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public Deactivation getDeactivation() {
            return deactivation;
        }

        public String getActivationDate() {
            return activationDate;
        }

        public String getGroupName() {
            return groupName;
        }
    }

    /**
     * Also a non-static inner class; it is reached only through getDeactivation of the info
     * object.
     */
    public class Deactivation {
        @SerializedName("date")
        private String date;
        @SerializedName("reason")
        private String reason;

        public String getDate() {
            return date;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * The reply's payload sits under "result"; this field stays null when the body has no such
     * key.
     */
    @SerializedName("result")
    private InLifeConvergenceInfo inLifeConvergenceInfo;

    public InLifeConvergenceInfo getInLifeConvergenceInfo() {
        return inLifeConvergenceInfo;
    }
}
