/*
 * Gson model of the getSystemStatus reply. Its result reports maintenance mode, the line number
 * and an authIntercept value.
 */
package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class SystemStatusResponse extends BaseResponse {

    @SerializedName("result")
    private SystemStatusResult result;

    public SystemStatusResult getResult() {
        return result;
    }

    public static class SystemStatusResult {

        @SerializedName("maintenance")
        private boolean maintenance;

        @SerializedName("msisdn")
        private String msisdn;

        @SerializedName("authIntercept")
        private String authIntercept;

        public boolean isMaintenance() {
            return maintenance;
        }

        public String getMsisdn() {
            return msisdn;
        }

        /**
         * Returns the authIntercept value under a different name.
         */
        public String getTarget() {
            return authIntercept;
        }

        /**
         * Leaves authIntercept out of the text, and uses m-prefixed labels that differ from the
         * JSON keys.
         */
        @Override
        public String toString() {
            return "GetSystemStatusResult{" +
                    "mMaintenance=" + maintenance +
                    ", mMsisdn='" + msisdn + '\'' +
                    '}';
        }

    }
}
