/*
 * Gson model of the getInterceptStatus reply: a BaseResponse envelope whose result holds the
 * intercept decision, the intercept and maintenance policies, and the TOBI settings.
 * InterceptStatus reads this result to build its stored state.
 */
package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class InterceptResponse extends BaseResponse {
    @SerializedName("result")
    private InterceptResult result;

    /**
     * Null when the reply had no result object; InterceptStatus checks for this before reading any
     * field.
     */
    public InterceptResult getResult() {
        return result;
    }

    public static class InterceptResult {
        @SerializedName("intercept")
        public boolean intercept;
        @SerializedName("msisdn")
        public String msisdn;
        /**
         * InterceptStatus adds this value to the current date as a number of days; a missing value
         * parses as 0.
         */
        @SerializedName("ttl")
        public int ttl;
        @SerializedName("interceptPolicy")
        public InterceptPolicy interceptPolicy;
        @SerializedName("maintenancePolicy")
        public InterceptPolicy maintenancePolicy;
        @SerializedName("tobiEnabled")
        public Boolean tobiEnabled;
        @SerializedName("tobiUrl")
        public String tobiUrl;
        /** Local (on-device) interception mode; "none" or empty when it is off. */
        @SerializedName("localIntercept")
        public String localIntercept;
        /** Whether interception is enabled for the line on the network side. */
        @SerializedName("globalIntercept")
        public boolean globalIntercept;
    }
}
