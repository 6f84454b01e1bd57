/*
 * Fixed error texts the SDK reports for cancellation, biometric failures, missing tokens, a null
 * context and a rooted device. backPressedMessage repeats the text of Const.backPressedMessage, so
 * both must change together to stay consistent.
 */
package com.ixvoza.idsdk.id.constants

internal object ErrorMessage {
    val backPressedMessage = "User pressed back button. Login cancelled."
    val cancelledMessage = "The authentication request is cancelled"
    val biometricsInitError = "Biometrics init encryption error"
    val biometricsNotEnrolledMessage = "Biometrics is not enrolled"
    val biometricsNotSupportedMessage = "Biometrics is not supported"
    val biometricInvalidAuthMessage = "Biometric invalid auth"
    val missingEncryptedBiometricMessage = "Missing encrypted biometric string"
    val accessTokenNotFoundMessage = "Access token not found. Please do authenticate first"
    val contextNullMessage = "Context passed is null by app"
    val acrNotAllowedMessage = "Requested acr is not allowed for enableBiometrics"
    val deviceRootedMessage = "Device is rooted. Can't proceed further for app"
}
