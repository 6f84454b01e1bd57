/*
 * Read-only settings texts and NativeId; @Stable declares property changes observable by Compose.
 */
package it.vodafone.my190.multifactorauth.ui.settings

import androidx.compose.runtime.Stable
import it.vodafone.my190.deeplinking.AnchorURIManager

@Stable
interface MFASettingsUiState {

    val cardTitle: String

    val title: String

    val subtitle: String

    val buttonText: String

    val nativeId: AnchorURIManager.NativeId
}
