/*
 * Shows a screen where the user types a phone number to receive a one-time code, checks it on
 * submit, and hands the result to navigation and tracking callbacks. MFAInsertManuallyScreen binds
 * the two view models to plain lambdas, so MFAInsertManuallyScreenContentUI and its header,
 * content and footer parts depend only on callbacks and can be previewed. The content UI owns the
 * typed text and an error flag as remembered state. The footer checks the text with
 * isValidMobileNumber and then either forwards it to the code step or raises the error flag. The
 * content part clears that flag again on the next edit.
 */
package it.vodafone.my190.multifactorauth.ui.insertmanually

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.buttons.VfOutlinedButton
import it.vodafone.my190.designsystem.components.texts.VFEditText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.utils.toSp
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import it.vodafone.my190.multifactorauth.utils.MFAAdditionalData
import it.vodafone.my190.multifactorauth.utils.isValidMobileNumber

@Composable
fun MFAInsertManuallyScreen(
    navigationViewModel: MFANavigationViewModel, insertManuallyViewModel: MFAInsertManuallyViewModel
) {
    // This runs once when the screen enters the composition, not on each recomposition.
    LaunchedEffect(Unit) {
        insertManuallyViewModel.trackPage()
    }
    // Wires the UI callbacks to the view models. A valid number is dispatched as VALIDATE_OTP,
    // carried in MFAAdditionalData, and cancel dispatches BACK.
    MFAInsertManuallyScreenContentUI(
        trackAction = { action ->
            insertManuallyViewModel.trackAction(action)
        },
        toOtpAction = {
            navigationViewModel.dispatch(action = MFAAction.VALIDATE_OTP,
                additionalData = MFAAdditionalData(phoneNumberWhereToReceiveOtp = it))
        }, exitAction = {
            navigationViewModel.dispatch(action = MFAAction.BACK)
        })
}

@Composable
fun MFAInsertManuallyScreenContentUI(
    trackAction: (action: String) -> Unit,
    toOtpAction: (phoneNumber: String) -> Unit,
    exitAction: () -> Unit
) {
    // Both states survive recomposition but not leaving the composition. inputState starts empty,
    // so submitting untouched input runs the validity check on an empty string.
    val inputState = remember { mutableStateOf("") }
    val isInputError = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(16.dp, 0.dp, 16.dp, 16.dp),
        verticalArrangement = Arrangement.spacedBy(40.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        MFAInsertManuallyScreenHeader()
        MFAInsertManuallyScreenContent(inputState = inputState, inputError = isInputError)
        // The footer gets the current text value rather than the MutableState, so each edit
        // recomposes it and its click handler sees the latest text. onError is the only path that
        // sets the error flag to true.
        MFAInsertManuallyScreenFooter(
            inputState = inputState.value,
            toOtpAction = toOtpAction,
            trackAction = trackAction,
            exitAction = exitAction,
            onError = { isInputError.value = true },
        )
    }
}

@Composable
fun MFAInsertManuallyScreenHeader() {
    vfText(
        text = stringResource(id = R.string.quick_action_dialog_2fa_insert_number_title),
        fontSize = 24.dp.toSp()
    )
}

@Composable
fun MFAInsertManuallyScreenContent(
    inputState: MutableState<String>,
    inputError: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        vfText(
            text = stringResource(id = R.string.edit_box_title_insert_manually),
            fontSize = 14.dp.toSp()
        )
        VFEditText(
            label = stringResource(id = R.string.edit_box_insert_your_number_hint),
            hint = stringResource(id = R.string.quick_action_dialog_italian_phone_number_prefix),
            textState = inputState,
            keyboardType = KeyboardType.Number,
            onTextChanged = { inputError.value = false }
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(1.dp, Alignment.Start)
        ) {
            // The icon appears only in the error state, while the text beside it is always
            // composed, using an empty string when there is no error.
            if (inputError.value) Icon(
                modifier = Modifier.size(16.dp),
                painter = painterResource(id = R.drawable.ic_warning_notification_red),
                tint = colorResource(id = R.color.colorPrimary),
                contentDescription = null
            )

            vfText(
                text = if (inputError.value) stringResource(id = R.string.edit_box_insert_manually_error_message_hint)
                else "",
                color = colorResource(id = R.color.colorPrimary),
                fontSize = 14.dp.toSp(),
            )
        }
    }
}

@Composable
fun MFAInsertManuallyScreenFooter(
    inputState: String,
    toOtpAction: (phoneNumber: String) -> Unit,
    trackAction: (action: String) -> Unit,
    exitAction: () -> Unit,
    onError: () -> Unit
) {
    val keyboard = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
    ) {
        VfButton(onClick = {
            keyboard?.hide()
            if (inputState.isValidMobileNumber()) {
                // Navigation is dispatched before tracking. The error flag is not reset here
                // because reaching a valid text after a failed submit needs an edit, and that edit
                // already cleared it.
                toOtpAction(inputState)
                trackAction("Invia codide")
            } else {
                // On invalid input nothing is dispatched. The flag set here drives the warning
                // icon and message in the content part.
                onError()
                trackAction("Error:Invalid number")
            }
        }, text = stringResource(id = R.string.quick_action_dialog_2fa_selection_number_send_otp))
        // Cancel skips validation entirely and sends its tracking label after the back dispatch.
        VfOutlinedButton(onClick = {
            keyboard?.hide()
            exitAction()
            trackAction("Annulla")
        }, text =
        stringResource(
            id = R.string.quick_action_dialog_2fa_selection_number_cancel
        )
        )
    }
}

@Preview
@Composable
fun MFAInsertManuallyScreenContentUIPreview() {
    // Previews the full layout with no-op callbacks, so submitting changes only the local error
    // state.
    MFAInsertManuallyScreenContentUI(
        trackAction = {},
        toOtpAction = {},
        exitAction = {}
    )
}

@Preview
@Composable
fun MFAInsertManuallyScreenFooterPreview() {
    // Renders the footer alone with a fixed ten-digit sample, so the buttons can be previewed
    // without the content part's state.
    MFAInsertManuallyScreenFooter(
        inputState = "3333333333",
        toOtpAction = {},
        trackAction = {},
        exitAction = {},
        onError = {}
    )
}
