/*
 * Holds a bottom sheet's icon, title, description, step lists and button label, with visibility in
 * a Compose MutableState that starts false; copy() shares that state object rather than
 * duplicating it.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.vodafone.my190.designsystem.models.TitleDescription
import it.vodafone.my190.designsystem.models.TitleWithSteps

data class BottomSheetUiState(
    @DrawableRes
    val iconResource: Int,
    val titleDescription: TitleDescription,
    val titleWithSteps: List<TitleWithSteps>,
    val buttonTitle: String,
    val isBottomSheetVisible: MutableState<Boolean> = mutableStateOf(false)
)
