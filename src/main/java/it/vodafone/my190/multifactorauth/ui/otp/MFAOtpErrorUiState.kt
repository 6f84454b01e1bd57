/*
 * Marker type for OTP error UI states, marked stable for Compose.
 */
package it.vodafone.my190.multifactorauth.ui.otp

import androidx.compose.runtime.Stable

@Stable
interface MFAOtpErrorUiState
