/*
 * Enumerates the kinds of biometric failure, usable wherever an IdLoginError is expected.
 */
package it.vodafone.my190.login.identityprovider.views.models

enum class BiometricsErrorType : IdLoginError {
    LOCKOUT,
    PERMANENT_LOCKOUT,
    BIOMETRICS_NOT_ENROLLED,
    UNKNOWN,
}
