package it.vodafone.my190.multifactorauth.ui.info

import androidx.compose.runtime.Stable
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction

/**
 * Read-only view of the screen's texts, the action for the primary button, and the tracking label
 * sent with each button's click.
 */
@Stable
interface MFAInfoUiState {
    val description: String
    val primaryButtonLabel: String
    val secondaryButtonLabel: String
    val action: MFAAction
    val primaryTracking: String
    val secondaryTracking: String
}
