/*
 * MFAOtpValidation variant that carries an Authentication value alongside the result.
 */
package it.vodafone.my190.multifactorauth.data.repository.model

import it.vodafone.my190.authentication.data.model.Authentication

data class ValidOtpAndLogin(val authentication: Authentication) : MFAOtpValidation
