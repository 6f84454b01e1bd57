/*
 * Parses the device registration reply and exposes only the installation id from its private
 * result block; toString prints that block.
 */
package it.vodafone.my190.model.net.device.dto;

import com.google.gson.annotations.SerializedName;

import it.vodafone.my190.model.net.BaseResponse;

public class RegistrationResponse extends BaseResponse {

    @SerializedName("result")
    private RegistrationResult result;

    public RegistrationResponse() {
    }

    /**
     * Requires a result block. When the JSON lacked one, result is null and this call throws
     * NullPointerException; toString has the same requirement.
     */
    public String getInstallationId() {
        return result.installationId;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("RegistrationResponse{")
                .append("result=").append(result.toString())
                .append("}")
                .toString();
    }

    /**
     * Private, so code outside this class reaches the id only through getInstallationId.
     */
    private final class RegistrationResult {

        @SerializedName("installationId")
        private String installationId;

        public RegistrationResult() {
        }

        @Override
        public String toString() {
            return new StringBuilder()
                    .append("RegistrationResponseResult{")
                    .append("installation_id='").append(installationId).append('\'')
                    .append('}')
                    .toString();

        }
    }
}
