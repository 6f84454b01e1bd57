/*
 * Holds an optional factor id and OTP phone number, both null by default.
 */
package it.vodafone.my190.multifactorauth.utils

data class MFAAdditionalData(
    val factorId: String? = null, val phoneNumberWhereToReceiveOtp: String? = null
)
