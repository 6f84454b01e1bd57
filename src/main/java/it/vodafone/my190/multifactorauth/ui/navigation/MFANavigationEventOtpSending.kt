/*
 * Sealed outcomes of sending an OTP; ToValidate keeps factorId private and Error keeps error
 * private, so outside code can read challengeId but nothing from Error.
 */
package it.vodafone.my190.multifactorauth.ui.navigation

sealed class MFANavigationEventOtpSending {
    object Loading : MFANavigationEventOtpSending()

    class ToValidate(val challengeId: String, private val factorId: String) : MFANavigationEventOtpSending()

    class Error(private val error: String) : MFANavigationEventOtpSending()

    class OpenChallenge(val factorId: String) : MFANavigationEventOtpSending()

    class NumberAddingError(val errorAction: MFAAction) : MFANavigationEventOtpSending()

    object MainNumberUpdated : MFANavigationEventOtpSending()
}
