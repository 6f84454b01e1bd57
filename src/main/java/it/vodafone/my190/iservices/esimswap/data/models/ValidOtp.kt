package it.vodafone.my190.iservices.esimswap.data.models

/** The OTP code was valid */
data object ValidOtp : ESimOtpValidation
