/*
 * Shows a full-height modal bottom sheet whose icon, centered title, description, two titled
 * groups of bullet steps and closing button are all read from a BottomSheetUiState. The state's
 * isBottomSheetVisible flag drives whether the sheet is shown. Both dismissal and the button set
 * that flag back to false. The button first animates the sheet closed on a coroutine. Only once
 * the sheet has actually become hidden does it sync the flag and pass the button title to the
 * caller's click callback.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.bottomsheets.BottomSheet
import it.vodafone.my190.designsystem.components.bulletpoints.BulletPointsViewHybridText
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.texts.textWithStyleList
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.BottomSheetUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The content reads titleWithSteps at indexes 0 and 1, so the state must hold at least two entries
 * or composition fails with an index error. onShowBottomSheet is forwarded unchanged as the
 * sheet's onShow callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SameDeviceInstructionsBottomSheet(
    bottomSheetUiState: BottomSheetUiState,
    onShowBottomSheet: () -> Unit,
    onBottomSheetButtonClick: (buttonTitle: String) -> Unit
) {
    // With skipPartiallyExpanded set, the sheet has no half-height stop, so it opens fully
    // expanded and hide() goes straight from expanded to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The hide coroutine launched by the button runs in this composition-bound scope, so it is
    // cancelled if the sheet leaves the composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // onDismiss only clears the flag and never calls onBottomSheetButtonClick, so swiping the
    // sheet away or tapping outside closes it without reporting a click.
    BottomSheet(
        sheetState = sheetState,
        show = bottomSheetUiState.isBottomSheetVisible.value,
        onShow = {
            onShowBottomSheet()
        },
        onDismiss = {
            bottomSheetUiState.isBottomSheetVisible.value = false
        },
        content = {
            LazyColumn(
                Modifier
                    .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 32.dp)
                    .navigationBarsPadding()
            ) {
                //image
                item {
                    // fillMaxWidth followed by wrapContentSize(Center) makes the box span the full
                    // row while centering the image horizontally inside it.
                    Box(
                        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
                    ) {
                        Image(
                            painter = painterResource(bottomSheetUiState.iconResource),
                            contentDescription = stringResource(R.string.esim_manage_instruction_page_bottom_sheet_icon_content_description),
                            alignment = Alignment.Center
                        )
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    //title
                    vfText(
                        text = bottomSheetUiState.titleDescription.title,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // description
                    vfText(
                        text = bottomSheetUiState.titleDescription.description,
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    //subtitle
                    textWithStyleList(
                        text = bottomSheetUiState.titleWithSteps[0].title,
                        fontSize = 16.sp
                    )

                    // This gap is only 2dp so the first subtitle sits close to its steps; the
                    // second subtitle gets no spacer before its steps at all.
                    Spacer(modifier = Modifier.height(2.dp))

                    //steps
                    BulletPointsViewHybridText(
                        items = bottomSheetUiState.titleWithSteps[0].steps,
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    //subtitle
                    textWithStyleList(
                        text = bottomSheetUiState.titleWithSteps[1].title,
                        fontSize = 16.sp,
                    )

                    //steps
                    BulletPointsViewHybridText(
                        items = bottomSheetUiState.titleWithSteps[1].steps,
                        fontSize = 16.sp
                    )

                    Spacer(modifier = Modifier.height(32.dp))
                    // The button is first built as plain UI data, and toComposable then renders it
                    // with an extra 8dp of top padding beneath the 32dp spacer.
                    RegularButtonUIData(
                        text = bottomSheetUiState.buttonTitle,
                        onClick = {
                            coroutineScope.launch {
                                // If the hide animation throws, for example because it is
                                // interrupted, the exception is only logged. The completion
                                // handler below still runs either way and decides from the sheet's
                                // real state.
                                try {
                                    sheetState.hide()
                                } catch (e: Exception) {
                                    MyVFLog.logException(e)
                                }
                            }.invokeOnCompletion {
                                // Once the sheet is hidden, sync the visibility flag and notify the click
                                if (!sheetState.isVisible) {
                                    // Because of the check above, this always writes false. It
                                    // keeps the flag in step with the sheet so the next
                                    // recomposition does not show the sheet again.
                                    bottomSheetUiState.isBottomSheetVisible.value =
                                        sheetState.isVisible
                                    // The click is reported only after the sheet is hidden and the
                                    // flag is cleared. If hiding did not finish, the sheet stays
                                    // visible and no click is reported.
                                    onBottomSheetButtonClick(bottomSheetUiState.buttonTitle)
                                }
                            }
                        }
                    ).toComposable(
                        modifier = Modifier.padding(top = 8.dp),
                        fontSize = 16.sp
                    )
                }
            }
        }
    )
}
