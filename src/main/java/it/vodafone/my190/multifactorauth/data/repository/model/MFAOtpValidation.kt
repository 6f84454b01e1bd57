/*
 * Models an OTP validation outcome as ValidOtpAndLogin, ValidOtp or InvalidOtp, built by three
 * factories: an authentication response gives a login result, a validation response gives a plain
 * success, and an error code gives a failure.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.authentication.data.model.Authentication
import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.multifactorauth.data.remote.model.validate.MFAValidateResponseApiModel

sealed interface MFAOtpValidation {
    companion object {
        fun fromAuthentication(response: AuthenticationResponseApiModel?): MFAOtpValidation {
            // Only nullness is checked; the contents of the response are not inspected here.
            return if (response != null) {
                ValidOtpAndLogin(Authentication.fromApiModel(response))
            } else {
                InvalidOtp("unknown-error")
            }
        }

        fun fromValidation(response: MFAValidateResponseApiModel?): MFAOtpValidation {
            return if (response != null) {
                ValidOtp
            } else {
                InvalidOtp("unknown-error")
            }
        }

        fun fromErrorCode(errorCode: String?): MFAOtpValidation {
            // A null error code falls back to "unknown-error", the same code the other factories
            // use for a null response.
            return InvalidOtp(errorCode ?: "unknown-error")
        }
    }
}
