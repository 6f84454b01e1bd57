/*
 * Holds the bottom sheet's content and visibility: an icon resource, a list of title/description
 * pairs, a button label and a Compose state that the UI can observe.
 */
package it.vodafone.my190.iservices.esimswap.ui.removesiminstructionspage.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.vodafone.my190.designsystem.models.TitleDescription

data class RemoveSimBottomSheetUiState(
    val iconResource: Int = 0,
    val titleDescription: List<TitleDescription> = emptyList(),
    val buttonTitle: String = "",
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
)
