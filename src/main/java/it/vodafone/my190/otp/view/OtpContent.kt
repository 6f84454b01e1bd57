/*
 * Renders a one-time-code entry screen in Compose: a header with a title and icon, a numeric field
 * drawn as one slot per digit, a status area under it, and the resend and secondary actions.
 * OtpScreen collects the view model's uiState flow and passes the current value down through
 * OtpContent to every child, so each part redraws from that single state object. Typed text goes
 * up through onOtpTextChange with a flag that is true once the code reaches otpLength. A backspace
 * on a full code, or a tap after an error, goes up through onOtpReset instead. OtpCodeLoader
 * reports Loading, Message, Error and Success states to validationStateCallback.
 */
package it.vodafone.my190.otp.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.utils.thenIf
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
@Suppress("LongMethod")
private fun CharView(index: Int, otp: String, state: OtpUiState) {
    // The slot whose index equals the current code length is the next one to fill. For example,
    // with otp "12" and six slots, slot 2 is the cursor, slots 0 and 1 show digits, and slots 3 to
    // 5 stay empty.
    val isCursor = otp.length == index
    val text =
        when {
            // The two conditions together mean index < otp.length, which keeps otp[index] in
            // bounds while the code is shorter than the slot count.
            index <= otp.length && index != otp.length -> otp[index].toString()
            else -> ""
        }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // An Error state colours every digit with the error colour. Otherwise the cursor slot is
        // LightGray and all other slots are Gray.
        Text(
            text = text,
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.dimen_50dp))
                    .padding(dimensionResource(R.dimen.dimen_2dp)),
            color =
                if (state is OtpUiState.Error) colorResource(R.color.error) else if (isCursor) Color.LightGray else Color.Gray,
            style = caption.copy(fontSize = 18.sp, textAlign = TextAlign.Center),
            textAlign = TextAlign.Center,
        )
        // Each slot has a short underline, which also switches to the error colour on an Error
        // state.
        Divider(
            modifier =
                Modifier
                    .width(dimensionResource(R.dimen.dimen_22dp))
                    .padding(dimensionResource(R.dimen.dimen_2dp)),
            color = if (state is OtpUiState.Error) colorResource(R.color.error) else Color.Black,
            thickness = dimensionResource(R.dimen.dimen_1dp),
        )
    }
}

@Composable
@Suppress("LongMethod")
private fun OtpActions(state: OtpUiState) {
    // The primary action is laid out first and the secondary one below it. Either can be null, and
    // then its whole block is left out.
    val leftAction = state.primaryAction
    val rightAction = state.secondaryAction
    Column(
        modifier =
            Modifier
                .padding(
                    bottom = dimensionResource(com.lorrania.foundation.R.dimen.dimen_65dp),
                ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // This block shows an optional label and then ResendOtpView. ResendOtpView casts
        // primaryAction, so it is only called inside this null check.
        leftAction?.let {
            leftAction.label?.let { label ->
                Text(
                    text = stringResource(label),
                    style = caption.copy(fontSize = 16.sp),
                )
            }
            ResendOtpView(state)
        }
        // This block shows a spacer, an optional label and a row with the actionLabel and an
        // arrow. The whole row calls the action when clicked, and its enabled flag is not read
        // here.
        rightAction?.let {
            Spacer(modifier = Modifier.height(dimensionResource(com.lorrania.foundation.R.dimen.dimen_25dp)))
            rightAction.label?.let { label ->
                Text(
                    text = stringResource(label),
                    style = caption.copy(fontSize = 16.sp),
                )
            }
            Row(
                modifier =
                    Modifier
                        .padding(top = dimensionResource(id = R.dimen.dimen_5dp))
                        .clickable(onClick = rightAction.action),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(rightAction.actionLabel),
                    color = colorResource(id = R.color.blue_cyan),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    style = caption,
                )
                Icon(
                    painter = painterResource(id = com.lorrania.mva10.framework.R.drawable.red_right_arrow),
                    contentDescription =
                        stringResource(R.string.product_card_offer_detail_icon_cd),
                    tint = colorResource(id = R.color.blue_cyan),
                )
            }
        }
    }
}

@Composable
@Suppress("LongMethod")
private fun OtpCode(
    onOtpTextChange: (String, Boolean) -> Unit,
    onOtpReset: () -> Unit,
    state: OtpUiState,
    otpLength: Int,
    validationStateCallback: (OtpUiState) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(bottom = dimensionResource(com.lorrania.foundation.R.dimen.dimen_15dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The digit field sits above the status area, so messages and the loader appear directly
        // under the slots.
        OtpTextField(
            Modifier,
            otpLength,
            onOtpTextChange = onOtpTextChange,
            otpUiState = state,
            onOtpReset = onOtpReset,
        )
        OtpCodeLoader(state, validationStateCallback)
    }
}

@Composable
@Suppress("LongMethod", "DurationConversions")
fun OtpCodeLoader(
    otpUiState: OtpUiState,
    validationStateCallback: (OtpUiState) -> Unit,
) {
    // The loader animation is loaded and animated in a loop on every composition, whatever the
    // state, but it is drawn only in the Loading branch.
    val composition = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.loader_black))
    val progress =
        animateLottieCompositionAsState(
            composition = composition.value,
            iterations = LottieConstants.IterateForever,
        )
    // Idle and any other unlisted state draw nothing here and do not call validationStateCallback.
    when (otpUiState) {
        is OtpUiState.Loading -> {
            val composition: LottieComposition? = composition.value
            LottieAnimation(
                composition,
                progress = { progress.value },
                modifier = Modifier.size(dimensionResource(id = R.dimen.dimen_40dp)),
            )
            // The callback runs during composition, so it is called again on every recomposition
            // while the state stays Loading, not just once per change. The Message and Error
            // branches behave the same way.
            validationStateCallback(otpUiState)
        }

        is OtpUiState.Message -> {
            validationStateCallback(otpUiState)
            Text(
                text = otpUiState.message,
                color = colorResource(id = R.color.green_success),
                textAlign = TextAlign.Center,
            )
        }

        is OtpUiState.Success -> {
            // The success tick gets its content description from a string resource.
            val textOverlay = stringResource(R.string.quick_action_dialog_2fa_otp_success_icon)
            Image(painter = painterResource(R.drawable.ic_tick_circle), textOverlay)
            // Reports success only after the tick has been shown for a second
            LaunchedEffect(Unit) {
                // The Unit key starts the delay once, when the Success branch enters composition.
                // If the state changes within the second, the coroutine is cancelled and the
                // callback is never called.
                delay(1.seconds)
                validationStateCallback(otpUiState)
            }
        }

        is OtpUiState.Error -> {
            validationStateCallback(otpUiState)
            Text(
                text = otpUiState.message,
                color = colorResource(id = R.color.error),
                textAlign = TextAlign.Center,
            )
        }

        else -> {}
    }
}

@Preview
@Composable
@Suppress("ktlint")
fun EnrichmentOtpContentPreview() {
    // The preview uses an Idle state with both actions present and no-op callbacks, so it shows
    // six empty slots with no status content.
    OtpContent(
        onOtpTextChange = { _, _ -> },
        onOtpReset = {},
        validationStateCallback = {},
        otpUiState =
            OtpUiState.Idle(
                primaryAction =
                    OtpUiAction(
                        label = R.string.quick_action_dialog_2fa_otp_code,
                        actionLabel = R.string.quick_action_dialog_2fa_otp_code,
                        action = {},
                        enabled = true,
                    ),
                secondaryAction =
                    OtpUiAction(
                        label = R.string.quick_action_dialog_2fa_otp_code,
                        actionLabel = R.string.quick_action_dialog_2fa_otp_code,
                        action = {},
                        enabled = true,
                    ),
                title = "Inserici il codice ricevuto",
            ),
        otpLength = 6,
    )
}

@Composable
fun OtpContent(
    onOtpTextChange: (String, Boolean) -> Unit,
    onOtpReset: () -> Unit,
    validationStateCallback: (OtpUiState) -> Unit,
    otpUiState: OtpUiState,
    otpLength: Int,
) {
    // The column scrolls vertically so the header, the code and the actions stay reachable on
    // short screens.
    Column(
        modifier =
            Modifier
                .padding(horizontal = dimensionResource(R.dimen.dimen_16dp))
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        OtpHeader(otpUiState.title)
        OtpCode(onOtpTextChange, onOtpReset, otpUiState, otpLength, validationStateCallback)
        OtpActions(otpUiState)
    }
}

@Composable
@Suppress("LongMethod")
private fun OtpHeader(title: String) {
    Column(
        modifier =
            Modifier
                .padding(
                    bottom = dimensionResource(com.lorrania.foundation.R.dimen.dimen_30dp),
                ).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = title,
            modifier =
                Modifier
                    .padding(
                        bottom = dimensionResource(R.dimen.dimen_40dp),
                    ).fillMaxWidth(),
            style = caption.copy(fontSize = 24.sp),
        )
        // The security icon's content description comes from a string resource.
        val stringCd = stringResource(R.string.quick_action_dialog_2fa_otp_icon)
        Image(painter = painterResource(R.drawable.ic_security_pr), stringCd)
    }
}

@Composable
@Suppress("LongMethod")
fun OtpScreen(
    otpViewModel: AbstractOtpViewModel,
    validationStateCallback: (OtpUiState) -> Unit,
) {
    // collectAsState recomposes OtpContent on each uiState emission. Typing and resets go straight
    // to the view model's updateOtp and clearOtp.
    val state = otpViewModel.uiState.collectAsState()
    OtpContent(
        onOtpTextChange = otpViewModel::updateOtp,
        onOtpReset = otpViewModel::clearOtp,
        validationStateCallback = validationStateCallback,
        otpUiState = state.value,
        otpLength = otpViewModel.otpLength,
    )
}

@Composable
fun OtpTextField(
    modifier: Modifier = Modifier,
    otpLength: Int,
    onOtpTextChange: (String, Boolean) -> Unit,
    otpUiState: OtpUiState,
    onOtpReset: () -> Unit,
) {
    // The same source is passed to BasicTextField, so the field's presses reach the press flow
    // collected below.
    val source = remember { MutableInteractionSource() }
    val textFieldDescription = stringResource(R.string.otp_text_field)
    // The initial value is a Cancel, so the first composition never sees a Release and does not
    // trigger a reset.
    val press =
        source.interactions
            .collectAsState(initial = PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    // A tap on the field after an error clears the code; the press is then consumed
    if (press.value is PressInteraction.Release) {
        // A tap resets the code only in an Error state. Taps in any other state are still consumed
        // below without effect.
        if (otpUiState is OtpUiState.Error) {
            onOtpReset()
        }
        // Replacing the collected Release with a Cancel stops later recompositions from seeing the
        // same tap again and calling onOtpReset repeatedly.
        source.tryEmit(PressInteraction.Cancel(PressInteraction.Press(Offset.Zero)))
    }
    val keyboard = LocalSoftwareKeyboardController.current
    // The shown code always comes from the state, so the field is fully controlled. Typed text
    // appears only after the view model puts it into otp.
    val otp: String = otpUiState.otp
    // Input is disabled only for a blocking Error, one that has reached the maximum number of attempts. Any
    // other error still accepts a new code.
    val isBlocking = otpUiState is OtpUiState.Error && otpUiState.blocking
    val enabled = !isBlocking
    // The selection is fixed at the end of the text, so the caret always stays after the last
    // digit.
    BasicTextField(
        value =
            TextFieldValue(
                otp,
                selection = TextRange(otp.length),
            ),
        onValueChange = { value: TextFieldValue ->
            if (otpUiState !is OtpUiState.Loading) {
                (value.text.length == otpLength).let {
                    // The flag is true only when the text length equals otpLength. With otpLength
                    // 6, typing "123456" hides the keyboard and sends ("123456", true), while
                    // "12345" sends false. Input is dropped while Loading.
                    if (it) keyboard?.hide()
                    onOtpTextChange(value.text, it)
                }
            }
        },
        modifier =
            modifier
                .onKeyEvent {
                    // Backspace or Delete on a full code clears the whole code, and returning true
                    // consumes the key. On a shorter code the event is not consumed, so the field
                    // deletes one character and reports it through onValueChange.
                    when {
                        (it.key == Key.Backspace || it.key == Key.Delete) &&
                            otp.length == otpLength &&
                            (otpUiState !is OtpUiState.Loading) -> {
                            onOtpReset()
                            true
                        }
                        else -> false
                    }
                }.then(Modifier.padding(bottom = dimensionResource(com.lorrania.foundation.R.dimen.dimen_20dp)))
                .focusable(true)
                .semantics { contentDescription = textFieldDescription },
        enabled = enabled,
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
        interactionSource = source,
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Only these slots are drawn. The decoration box never calls its inner text field,
                // so the raw field text is not shown, and characters beyond otpLength are not
                // displayed.
                repeat(otpLength) {
                    CharView(it, otp, otpUiState)
                }
            }
        },
    )
}

@Composable
@Suppress("LongMethod")
private fun ResendOtpView(state: OtpUiState) {
    // The cast needs primaryAction to be a non-null OtpUiAction, and OtpActions calls this only
    // inside its null check.
    val resendState = (state.primaryAction as OtpUiAction)

    // The text and the arrow share one colour: blue when the resend action is enabled, the muted
    // colour when it is not.
    val color =
        if (resendState.enabled) {
            colorResource(R.color.blue_cyan)
        } else {
            colorResource(R.color.mva12_icon_bg)
        }

    // A positive remainingTime fills the counter string with that value. For example, 30 is
    // inserted into the counter text, and at 0 or below the plain action label is shown.
    val text =
        if (state.remainingTime > 0) {
            stringResource(R.string.quick_action_dialog_2fa_otp_code_action_counter, state.remainingTime)
        } else {
            stringResource(R.string.quick_action_dialog_2fa_otp_code_action)
        }

    Row(
        modifier =
            Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.dimen_5dp),
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The click handler is attached only when the action is enabled, so a disabled resend is
        // greyed out and does nothing. The arrow icon is never clickable.
        Text(
            modifier =
                Modifier.thenIf(
                    resendState.enabled,
                    Modifier.clickable(
                        enabled = resendState.enabled,
                        onClick = resendState.action,
                    ),
                ),
            text = text,
            color = color,
            fontSize = 16.sp,
            style = caption,
            textAlign = TextAlign.Center,
        )

        // The arrow takes the same colour as the text, so it greys out together with a disabled
        // action.
        Icon(
            painter = painterResource(id = com.lorrania.mva10.framework.R.drawable.red_right_arrow),
            contentDescription =
                stringResource(R.string.product_card_offer_detail_icon_cd),
            tint = color,
        )
    }
}
