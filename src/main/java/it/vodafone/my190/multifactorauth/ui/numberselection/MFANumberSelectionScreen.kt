/*
 * Renders the multi-factor step where the user picks which phone number receives the code. The
 * stateful entry point reads the state from the selection view model and wires callbacks into a
 * stateless layout. Item taps go to the selection view model. Confirm asks that view model for a
 * navigation result and passes it to the navigation view model, while exit and manual entry
 * dispatch fixed actions directly. The layout has a header, a list of masked numbers with a
 * selection mark, and a footer whose confirm button is enabled only while a factor is selected.
 */
package it.vodafone.my190.multifactorauth.ui.numberselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.style.bodyMedium
import it.vodafone.my190.designsystem.style.label
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import it.vodafone.my190.multifactorauth.utils.MFANavigation
import it.vodafone.my190.multifactorauth.utils.maskNumber

@Composable
fun MFANumberSelectionScreen(
    numberSelectionViewModel: MFANumberSelectionViewModel,
    navigationViewModel: MFANavigationViewModel,
) {
    // If the state holder has no value yet, the composable returns early and draws nothing at all.
    val uiState = numberSelectionViewModel.getUiState().value ?: return
    MFANumberSelectionScreenContentUi(
        uiState = uiState,
        onItemClick = numberSelectionViewModel::onFactorSelected,
        onConfirmClick = {
            numberSelectionViewModel.onConfirmClick { navigation ->
                if (navigation is MFANavigation.NavigateTo) {
                    // Only a NavigateTo result with a non-null data mapper triggers a dispatch,
                    // using the mapper's action and additional data. Any other navigation kind, or
                    // a null mapper, leaves the screen as it is.
                    navigation.dataMapper?.let { navigationViewModel.dispatch(it.action, it.additionalData) }
                }
            }
        },
        onExitClick = { navigationViewModel.dispatch(MFAAction.QUIT) },
        onInsertManuallyClick = { navigationViewModel.dispatch(MFAAction.INSERT_NUMBER_MANUALLY) },
    )
}

/**
 * Preview with a main factor and two other factors. The selected number equals the first other
 * factor, so the check mark appears on the second row, below the "currently in use" entry.
 */
@Preview
@Composable
fun MFANumberSelectionScreenPreview() {
    MFANumberSelectionScreenContentUi(
        uiState = MFANumberSelectionUiState(
            step = MFAStep.NUMBER_SELECTION_ADD_NUMBER,
            title = "Scegli un numero per l’invio del codice a 6 cifre",
            isInsertManuallyVisible = true,
            mainFactor = Factor(number = "3333333333"),
            otherFactors =
                listOf(
                    Factor(number = "1111111111"),
                    Factor(number = "2222222222"),
                ),
            buttonLabel = "Invia codice a 6 cifre",
            selectedFactor = Factor(number = "1111111111"),
        ),
    )
}

/**
 * Preview with no factors, which shows the empty-list message. Because selectedFactor is still
 * set, the confirm button renders enabled even though no row carries a mark.
 */
@Preview
@Composable
fun MFANumberSelectionScreenEmptyPreview() {
    MFANumberSelectionScreenContentUi(
        uiState = MFANumberSelectionUiState(
            step = MFAStep.NUMBER_SELECTION_ADD_NUMBER,
            title = "Scegli un numero per l’invio del codice a 6 cifre",
            isInsertManuallyVisible = true,
            mainFactor = null,
            otherFactors = listOf(),
            buttonLabel = "Invia codice a 6 cifre",
            selectedFactor = Factor(number = "1111111111"),
        ),
    )
}

/**
 * Stateless layout driven only by the given state. Every callback defaults to a no-op, so previews
 * can call it with state alone.
 */
@Composable
internal fun MFANumberSelectionScreenContentUi(
    uiState: MFANumberSelectionUiState,
    onItemClick: (Factor) -> Unit = {},
    onConfirmClick: () -> Unit = {},
    onExitClick: () -> Unit = {},
    onInsertManuallyClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.padding(
            start = dimensionResource(R.dimen.dimen_16dp),
            end = dimensionResource(R.dimen.dimen_16dp),
            bottom = dimensionResource(R.dimen.dimen_32dp),
        ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_24dp)),
    ) {
        MfaNumberSelectionHeader(uiState.title)
        MfaNumberSelectionContent(
            insertManuallyVisible = uiState.isInsertManuallyVisible,
            otherNumbers = uiState.otherFactors,
            mainFactor = uiState.mainFactor,
            selectedFactor = uiState.selectedFactor,
            onItemClick = onItemClick,
            onInsertManuallyClick = onInsertManuallyClick,
        )
        // Confirm is enabled exactly when selectedFactor is non-null. The footer hides the button
        // entirely when buttonLabel is null.
        MfaNumberSelectionFooter(uiState.buttonLabel, uiState.selectedFactor != null, onConfirmClick, onExitClick)
    }
}

@Composable
fun MfaNumberSelectionHeader(title: String?) {
    // A null title emits nothing, so the screen starts directly with the number list.
    if (title != null) {
        vfText(text = title, fontSize = 24.sp)
    }
}

@Composable
fun MfaNumberSelectionContent(
    insertManuallyVisible: Boolean,
    otherNumbers: List<Factor>,
    mainFactor: Factor?,
    selectedFactor: Factor?,
    onItemClick: (Factor) -> Unit,
    onInsertManuallyClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        // The main factor is drawn first, with its own label, and passes no onClick, so tapping it
        // never reaches onItemClick. Selection is matched by number string rather than object
        // equality: the main row "3333333333" is marked only if selectedFactor.number is also
        // "3333333333".
        if (mainFactor != null) {
            FactorItem(mainFactor, "Attualmente in uso", mainFactor.number == selectedFactor?.number)
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp))
        }
        otherNumbers.forEach {
            // Each other factor forwards itself to onItemClick when tapped, and a divider follows
            // every row.
            FactorItem(it, selected = it.number == selectedFactor?.number) { onItemClick(it) }
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            )
        }
        // The empty message appears only when there is neither a main factor nor any other factor.
        // A list holding only a main factor does not show it.
        if (mainFactor == null && otherNumbers.isEmpty()) {
            vfText(
                text = stringResource(R.string.quick_action_dialog_2fa_empty_numbers),
                style = bodyMedium.copy(color = Color(0xFF0D0D0D))
            )
            Divider(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp))
        }
        // The manual-entry link is independent of the list and can appear alongside factors or the
        // empty message.
        if (insertManuallyVisible) {
            InsertManuallyCta { onInsertManuallyClick() }
        }
    }
}

@Composable
fun FactorItem(factor: Factor, title: String? = null, selected: Boolean, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8dp)),
    ) {
        Icon(
            painterResource(R.drawable.ic_number_otp),
            modifier = Modifier.size(20.dp),
            contentDescription = null,
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            if (title != null) {
                vfText(text = title, fontSize = 14.sp, style = label)
            }
            // The stored number is never shown raw; it is always passed through maskNumber before
            // display.
            vfText(text = factor.number.maskNumber(), fontSize = 20.sp)
        }
        Spacer(modifier = Modifier.weight(1f))
        // The fixed 24dp box reserves the mark's space even when the row is unselected, so rows
        // keep the same layout as the selection moves.
        Box(modifier = Modifier.size(24.dp)) {
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.ic_selected_number),
                    modifier = Modifier.fillMaxHeight(),
                    contentDescription = null,
                    tint = colorResource(R.color.active_green),
                )
            }
        }
    }
}

@Composable
fun InsertManuallyCta(onInsertManuallyClick: () -> Unit) {
    Row(
        modifier = Modifier.clickable { onInsertManuallyClick() },
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            Icons.Filled.Add,
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            tint = colorResource(R.color.error),
        )
        vfText(text = "Inserisci manualmente", fontSize = 14.sp, color = colorResource(R.color.error))
    }
}

@Composable
fun MfaNumberSelectionFooter(
    buttonLabel: String?,
    enabled: Boolean,
    onConfirmClick: () -> Unit,
    onExitClick: () -> Unit,
) {
    // The confirm button appears only when a label exists, but the cancel button is always shown,
    // so the user can always leave this step.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_16dp)),
    ) {
        if (buttonLabel != null) {
            VfButton(
                onClick = onConfirmClick,
                text = buttonLabel,
                enabled = enabled,
            )
        }
        VfOutlinedButton(
            onClick = onExitClick,
            text = "Annulla",
        )
    }
}
