/*
 * Turns OTP challenge outcomes into ValidOtp or InvalidOtp. Any non-null response counts as
 * success regardless of its content. A null response, or an error without a code, becomes
 * InvalidOtp with "unknown-error" as the code.
 */
package it.vodafone.my190.iservices.esimswap.data.models

import it.vodafone.my190.iservices.esimswap.data.datasources.models.ESimChallengeResponseApiModel

sealed interface ESimOtpValidation {
    companion object {
        fun fromChallengeResponse(
            eSimValidateResponseApiModel: ESimChallengeResponseApiModel?
        ): ESimOtpValidation =
            if (eSimValidateResponseApiModel != null) {
                ValidOtp
            } else {
                InvalidOtp(
                    code = "unknown-error"
                )
            }

        /**
         * Always yields InvalidOtp, even when errorCode is null.
         */
        fun fromErrorCode(
            errorCode: String?,
            errorMessage: String? = null
        ): ESimOtpValidation {
            return InvalidOtp(
                code = errorCode ?: "unknown-error",
                message = errorMessage
            )
        }
    }
}
