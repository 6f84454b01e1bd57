/*
 * Immutable body for the agreement POST. All six values are set once in the constructor, and Gson
 * writes them under the keys shown, such as installation_id.
 */
package it.vodafone.my190.model.net.sondafamily.dto;

import com.google.gson.annotations.SerializedName;

public class AgreementRequest {

    @SerializedName("installation_id")
    private final String installationId;

    @SerializedName("m_c")
    private final String mobileCode;

    @SerializedName("u_c")
    private final String userCode;

    @SerializedName("consent_type")
    private final String consentType;

    /**
     * A primitive, so it is always serialized as either true or false.
     */
    @SerializedName("consent")
    private final boolean consent;

    /**
     * Kept as a string, so its format is whatever the caller passes in.
     */
    @SerializedName("timestamp")
    private final String timestamp;

    public AgreementRequest(String installationId, String mobileCode, String userCode, String consentType, boolean consent, String timestamp) {
        this.installationId = installationId;
        this.mobileCode = mobileCode;
        this.userCode = userCode;
        this.consentType = consentType;
        this.consent = consent;
        this.timestamp = timestamp;
    }
}
