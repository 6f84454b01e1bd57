/*
 * Concrete implementation of MFAOtpErrorUiState with no body of its own.
 */
package it.vodafone.my190.multifactorauth.ui.otp

class MutableMFAOtpErrorUiState : MFAOtpErrorUiState
