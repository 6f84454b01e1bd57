/*
 * Data-less singleton variant of MFAOtpValidation; every reference shares one instance.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

data object ValidOtp : MFAOtpValidation
