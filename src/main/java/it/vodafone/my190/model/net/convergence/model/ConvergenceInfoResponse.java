/*
 * Gson model for the convergence info reply: a top-level result object holding a group name,
 * status description and convergence URL, each read through a plain getter.
 */
package it.vodafone.my190.model.net.convergence.model;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class ConvergenceInfoResponse extends BaseResponse {

    @SerializedName("result")
    private ConvergenceResult result;

    /**
     * Null when the reply has no result key, so callers check it before reading its fields.
     */
    public ConvergenceResult getResult() {
        return result;
    }

    public class ConvergenceResult {

        @SerializedName("groupName")
        private String groupName;

        @SerializedName("statusDescription")
        private String statusDescription;

        @SerializedName("convergenceUrl")
        private String convergenceUrl;


        public String getGroupName() {
            return groupName;
        }

        public String getStatusDescription() {
            return statusDescription;
        }

        public String getConvergenceUrl() {
            return convergenceUrl;
        }
    }
}
