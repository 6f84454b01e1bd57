/*
 * Read-only state for the numbers screen: other numbers and the default one.
 */
package it.vodafone.my190.multifactorauth.ui.settings.authnumber

import androidx.compose.runtime.Stable

@Stable
interface MFANumbersUiState {
    val factors: List<String>
    val defaultFactor: String?
}
