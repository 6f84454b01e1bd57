/*
 * Shows a modal bottom sheet about SPID with a title, a list of title/description entries, an info
 * card and one button, all laid out from a SPIDBottomSheetUiState. The sheet appears and
 * disappears according to uiState.isVisible, with show and dismiss reported through the caller's
 * callbacks. A button press first animates the sheet closed and then calls the proceed callback
 * with the button text. The preview draws only the inner content, without the sheet wrapper.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.bottomsheets.BottomSheet
import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.designsystem.components.buttons.toComposable
import it.vodafone.my190.designsystem.components.cards.InfoCard
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfTextBold
import it.vodafone.my190.designsystem.models.TitleDescription

import kotlinx.coroutines.launch

/**
 * The opt-in is needed because rememberModalBottomSheetState is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SPIDBottomSheet(
    uiState: SPIDBottomSheetUiState,
    onShowSPIDBottomSheet: () -> Unit,
    onSPIDBottomSheetDismiss: () -> Unit,
    proceedAfterSPIDBottomSheetButtonClick: (String, Boolean) -> Unit
) {
    // skipPartiallyExpanded = true lets the sheet rest only fully expanded or hidden, never half
    // open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope is tied to this composition and runs the suspending hide animation, so that
    // coroutine is cancelled if the composable leaves the screen.
    val scope = rememberCoroutineScope()

    BottomSheet(
        sheetState = sheetState,
        show = uiState.isVisible,
        onShow = onShowSPIDBottomSheet,
        onDismiss = { onSPIDBottomSheetDismiss() }
    ) {
        // This lambda becomes the button's click handler in SPIDBottomSheetContent.
        SPIDBottomSheetContent(uiState) {
            scope.launch {
                try {
                    // hide() suspends until the animation ends and can throw if the animation is
                    // interrupted; the exception is only logged, so completion still runs.
                    sheetState.hide()
                } catch (e: Exception) {
                    MyVFLog.logException(e)
                }
            }.invokeOnCompletion {
                // Proceed only once the sheet is no longer visible
                if (!sheetState.isVisible) {
                    // invokeOnCompletion fires after the coroutine ends normally, after a caught
                    // exception, or on cancellation. Because of the check above, the second
                    // argument is always false here.
                    proceedAfterSPIDBottomSheetButtonClick(uiState.btnText, sheetState.isVisible)
                }
            }
        }
    }
}

@Composable
fun SPIDBottomSheetContent(
    uiState: SPIDBottomSheetUiState,
    onButtonClick: () -> Unit
) {
    val list = uiState.items
    // Every lazy item, whether title, entry, card or button, is separated by 24dp.
    // navigationBarsPadding keeps the button clear of the system navigation bar.
    LazyColumn(
        modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = 24.dp,
                bottom = 0.dp)
            .navigationBarsPadding(), verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        item {  vfTextBold(
            text = uiState.title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            color = colorResource(R.color.spid_bottom_sheet_title_color),
            lineHeight = 32.sp
        )}
        // Each TitleDescription gets one lazy item. An empty list still shows the title, card and
        // button.
        items(list.size) { index ->
            SPIDBottomSheetItem(item = list[index])
        }
        item {
            // The card text comes from a fixed string resource, not from uiState, so it is the
            // same for every state.
            InfoCard(infoCardData = InfoCardData(description = stringResource(R.string.regular_sim_info_box_text)))

        }
        item {
            // The button label is uiState.btnText, the same string the outer sheet passes to the
            // proceed callback.
            RegularButtonUIData(
                text = uiState.btnText
            ) { onButtonClick() }.toComposable(
                modifier = Modifier.padding(bottom = 32.dp),
                fontSize = 16.sp
            )
        }
    }
}

@Composable
fun SPIDBottomSheetItem(
    item: TitleDescription
) {
    vfTextBold(
        text = item.title,
        modifier = Modifier.fillMaxWidth(),
        fontSize = 24.sp,
        color = colorResource(id = R.color.blackWash)
    )
    // Puts an 8dp gap between an entry's title and its description.
    Spacer(modifier = Modifier.size(8.dp))
    mvaText(
        text = item.description,
        fontSize = 16.sp,
        lineHeight = 20.sp
    )
}
@Preview
@Composable
fun SPIDBottomSheetPreview() {
    // Renders the content alone with sample data and a no-op click, so nothing hides or proceeds
    // in the preview.
    SPIDBottomSheetContent(
        SPIDBottomSheetUiState(
            title = "Scopri i vantaggi di SPID",
            items = listOf(
                TitleDescription(
                    "Cos’è SPID? ",
                    "SPID è un sistema di accesso sicuro certificato da AGID che garantisce un’identità unica per l’accesso a servizi online della Pubblica Amministrazione e altri privati. "
                ),
                TitleDescription(
                    "Come utilizzare SPID?",
                    "Se sei in possesso di un’identità digitale, puoi effettuare il riconoscimento con le tue credenziali SPID e velocizzare il processo di attivazione della SIM in modo semplice e sicuro. "
                ),
                TitleDescription(
                    "Quali sono i vantaggi?",
                    "L’utilizzo di SPID offre numerosi vantaggi: la compilazione automatica dei dati anagrafici, un processo di riconoscimento immediato e l’attivazione della SIM in soli 5 minuti. Inoltre grazie alla sicurezza garantita da SPID, l’intero processo risulta protetto e affidabile. "
                )
            ),
            isVisible = true,
            btnText = "Ho capito"
        )
    ) {}
}
