/*
 * Immutable body for postIntercept, serialized by Gson under snake_case keys.
 */
package it.vodafone.my190.model.net.intercept.dto;

import com.google.gson.annotations.SerializedName;

public class InterceptRequest {

    @SerializedName("msisdn")
    private final String msisdn;

    @SerializedName("policy_intercept_id")
    private final String policyInterceptId;

    @SerializedName("policy_intercept_name")
    private final String policyInterceptName;

    @SerializedName("selected_anchor")
    private final String selectedAnchor;

    /**
     * Takes the line number, the chosen policy's id and name, and the chosen anchor as plain
     * strings, and stores them unchanged.
     */
    public InterceptRequest(String msisdn, String policyInterceptId, String policyInterceptName, String selectedAnchor) {
        this.msisdn = msisdn;
        this.policyInterceptId = policyInterceptId;
        this.policyInterceptName = policyInterceptName;
        this.selectedAnchor = selectedAnchor;
    }
}
