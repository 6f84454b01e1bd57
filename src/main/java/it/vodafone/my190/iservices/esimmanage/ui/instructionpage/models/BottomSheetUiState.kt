package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import androidx.annotation.DrawableRes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import it.vodafone.my190.designsystem.models.TitleDescription

/**
 * copy() shares the same isBottomSheetVisible holder, and the default gives each new instance its
 * own hidden-sheet state.
 */
data class BottomSheetUiState(
    @DrawableRes
    val iconResource: Int,
    val titleDescription: TitleDescription,
    val titleWithSteps: List<Any>,
    val buttonTitle: String,
    val isBottomSheetVisible: MutableState<Boolean> = mutableStateOf(false)
)
