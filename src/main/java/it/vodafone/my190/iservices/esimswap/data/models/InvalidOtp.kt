package it.vodafone.my190.iservices.esimswap.data.models

/** The OTP code is not valid */
class InvalidOtp(val code: String, private val message: String? = null) : ESimOtpValidation {
}
