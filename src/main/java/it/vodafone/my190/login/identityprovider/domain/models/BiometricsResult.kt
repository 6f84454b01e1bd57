/*
 * Closed set of biometric outcomes; each case is a singleton data object with no payload, so
 * callers can match with when or ==.
 */
package it.vodafone.my190.login.identityprovider.domain.models

sealed class BiometricsResult {
    data object Success : BiometricsResult()
    data object Cancel : BiometricsResult()
    data object Lockout : BiometricsResult()
    data object PermanentLockout : BiometricsResult()
    data object NotEnrolled : BiometricsResult()
    data object UnKnownError : BiometricsResult()
}
