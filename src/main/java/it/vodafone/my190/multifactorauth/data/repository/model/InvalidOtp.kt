/*
 * Failed OTP validation outcome holding its error code, such as "unknown-error".
 */
package it.vodafone.my190.multifactorauth.data.repository.model

class InvalidOtp(val code: String) : MFAOtpValidation
