/*
 * Builds the login screen from a LoginUiState and sends every user action back as a plain
 * callback. LoginScreen collects the view model's state flow and binds each callback to a view
 * model method. LoginScreenContent and the composables below it only read the state and call those
 * callbacks, so they can also run without a view model, as the previews do. Clearing focus or
 * hiding the keyboard always happens before the matching callback runs.
 */
package it.vodafone.my190.login

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.switches.MVACustomSwitch
import it.vodafone.my190.designsystem.components.texts.MVAEditText
import it.vodafone.my190.designsystem.components.texts.mvaText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.style.bodyDetail
import it.vodafone.my190.designsystem.style.plainBold
import it.vodafone.my190.designsystem.style.plainMedium
import it.vodafone.my190.designsystem.utils.toSp

/**
 * Recomposes each time uiStateFlow emits. The lambdas are passed by position and must match the
 * order of LoginScreenContent's parameters. The username and password lambdas each set only one
 * named argument of updateCredentials. onClearError is bound to refreshLoginEnabled.
 */
@Composable
fun LoginScreen(loginViewModel: LoginViewModel) {
    val uiState by loginViewModel.uiStateFlow.collectAsState()
    LoginScreenContent(
        uiState,
        { loginViewModel.openRegistration() },
        { loginViewModel.openPasswordRecovery() },
        { loginViewModel.openOnboarding() },
        { loginViewModel.updateCredentials(username = it) },
        { loginViewModel.updateCredentials(password = it) },
        { loginViewModel.onLoginClick() },
        { loginViewModel.trackShowPassword(it) },
        { loginViewModel.refreshLoginEnabled() },
        { loginViewModel.setRemember(it) },
    )
}

/**
 * Every callback defaults to a no-op, so the previews can pass only a state. Both the stateful
 * screen and the previews draw through this function.
 */
@Composable
fun LoginScreenContent(
    loginUiState: LoginUiState,
    onRegisterAccount: () -> Unit = {},
    onRecoverCredentials: () -> Unit = {},
    onOnboarding: () -> Unit = {},
    onChangeUserName: (String) -> Unit = {},
    onChangePassword: (String) -> Unit = {},
    onLoginAction: () -> Unit = {},
    onPasswordVisibilityChange: (Boolean) -> Unit = {},
    onClearError: () -> Unit = {},
    onSwitchStateChange: (Boolean) -> Unit = {},
) {
    // The image is the Box's first child, so it is drawn under the LazyColumn and fills the whole
    // screen behind it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // With FillHeight scaling, the drawable matches the screen height and can be cropped at
        // the sides. The firebrick background shows wherever the image does not cover.
        Image(
            painter = painterResource(id = R.drawable.speechmark),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.firebrick)),
            contentScale = ContentScale.FillHeight,
        )

        // The list is capped at content_max_width and centred by the Box, so on wide screens the
        // form does not stretch. The list scrolls when the form is taller than the screen.
        LazyColumn(
            modifier = Modifier
                .widthIn(max = dimensionResource(id = R.dimen.content_max_width))
                .fillMaxHeight(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            // The form and the onboarding block are two separate list items, 32dp apart.
            item {
                LoginContent(
                    loginUiState,
                    onRegisterAccount,
                    onRecoverCredentials,
                    onChangeUserName,
                    onChangePassword,
                    onLoginAction,
                    onPasswordVisibilityChange,
                    onClearError,
                    onSwitchStateChange,
                )
            }
            // Only the onboarding callback goes to this item; every other action belongs to the
            // form above.
            item {
                LoginOnboardingContent(onOnboarding)
            }
        }
    }
}

/**
 * The children are laid out top to bottom in call order, 24dp apart: header, input fields,
 * remember row, login button, divider and register link.
 */
@Composable
fun LoginContent(
    loginUiState: LoginUiState,
    registerNewAccount: () -> Unit,
    recoverCredentials: () -> Unit,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginAction: () -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onClearError: () -> Unit = {},
    onSwitchStateChange: (Boolean) -> Unit,
) {
    // Column returns Unit, so this return gives back no value and only ends the function.
    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        vfText(
            text = stringResource(id = R.string.login_welcome_message),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 28.dp.toSp(),
            textAlign = TextAlign.Center,
            style = plainMedium,
            color = colorResource(id = R.color.blackWash),
        )

        // Login
        LoginInputFields(
            loginUiState = loginUiState,
            onUsernameChange = onUsernameChange,
            onPasswordChange = onPasswordChange,
            onPasswordVisibilityChange = onPasswordVisibilityChange,
            onClearError = onClearError,
        )

        // Receives the whole state, but reads only the remember flag from it.
        LoginRememberRow(loginUiState, recoverCredentials, onSwitchStateChange)

        // Only the loginEnabled flag is passed, so the button recomposes on that value and not on
        // the full state.
        LoginButton(loginUiState.loginEnabled, onLoginAction)

        CardDivider()

        // Register content
        LoginRegister(registerNewAccount)
    }
}

/**
 * A switch and its label sit at the start of the row and the recover link at the end. Both actions
 * clear focus before they report to the caller.
 */
@Composable
fun LoginRememberRow(
    loginUiState: LoginUiState,
    recoverCredentials: () -> Unit,
    onSwitchStateChange: (Boolean) -> Unit,
) {
    // The focus manager is read once here and used by both the switch and the recover link below.
    val focusManager = LocalFocusManager.current
    // Remember me + Recover data
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(id = R.dimen.dimen_8dp),
            Alignment.Start,
        ),
    ) {
        // The switch is fully controlled: checked comes from state, so it only moves when the
        // caller updates remember. Focus is cleared first, so a text field loses focus before the
        // new value is sent on.
        MVACustomSwitch(
            checked = loginUiState.remember,
            onCheckedChange = {
                focusManager.clearFocus()
                onSwitchStateChange(it)
            },
        )
        // maxLines = 2 keeps a long translation from pushing the row's height past two lines.
        mvaText(
            text = stringResource(id = R.string.login_remember),
            fontSize = 16.dp.toSp(),
            color = colorResource(id = R.color.darkerGrey),
            maxLines = 2,
        )
        // The weighted spacer takes all the free width and pushes the recover link to the row's
        // end.
        Spacer(modifier = Modifier.weight(1f))
        mvaText(
            text = stringResource(id = R.string.login_recover_credentials),
            modifier = Modifier.clickable {
                focusManager.clearFocus()
                recoverCredentials()
            },
            fontSize = 16.dp.toSp(),
            textAlign = TextAlign.End,
            color = colorResource(id = R.color.mfa_action_text_color),
            textDecoration = TextDecoration.Underline,
            maxLines = 2,
            lineHeight = 20.dp.toSp(),
        )
    }
}

@Composable
fun LoginInputFields(
    loginUiState: LoginUiState,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onPasswordVisibilityChange: (Boolean) -> Unit,
    onClearError: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.dimen_8dp), Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // User Input
        mvaText(
            text = stringResource(id = R.string.login_username),
            fontSize = 18.dp.toSp(),
            style = plainBold.copy(color = colorResource(id = R.color.blackWash)),
        )
        // remember keeps the same source across recompositions. A new instance would restart the
        // LaunchedEffect below and drop the current collection.
        val usernameInteractionSource = remember { MutableInteractionSource() }
        // Keyed on the remembered source, so collection starts once, when the field first enters
        // composition. It is cancelled when the field leaves.
        LaunchedEffect(usernameInteractionSource) {
            // Each interaction from the username field goes to a new UsernameReleaseCollector
            // built around onClearError. Which interactions lead to that callback is decided
            // inside the collector.
            usernameInteractionSource.interactions.collect { interaction ->
                UsernameReleaseCollector(onClearError).handleInteraction(interaction)
            }
        }
        // The Email keyboard type and disabled autocorrect keep the field from rewriting an
        // address-style username. Next moves to the password field.
        MVAEditText(
            textState = loginUiState.username,
            onValueChange = onUsernameChange,
            options = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
            interactionSource = usernameInteractionSource,
        )
        // Password
        mvaText(
            text = stringResource(id = R.string.login_password),
            fontSize = 18.dp.toSp(),
            style = plainBold.copy(color = colorResource(id = R.color.blackWash)),
        )
        // Same pattern as the username field, with its own remembered source, so the two fields
        // report their interactions separately.
        val passwordInteractionSource = remember { MutableInteractionSource() }
        LaunchedEffect(passwordInteractionSource) {
            // Password interactions go to PasswordReleaseCollector, which also receives
            // onClearError.
            passwordInteractionSource.interactions.collect { interaction ->
                PasswordReleaseCollector(onClearError).handleInteraction(interaction)
            }
        }
        // Only the password field is masked. Done is its last IME action, after Next on the
        // username field.
        MVAEditText(
            textState = loginUiState.password,
            isPassword = true,
            onValueChange = onPasswordChange,
            onPasswordVisibilityChange = onPasswordVisibilityChange,
            options = KeyboardOptions(
                autoCorrect = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
            interactionSource = passwordInteractionSource,
        )
        // Placed last in the column, under the password field, so an error row appears under the
        // inputs.
        LoginErrorRow(loginUiState)
    }
}

@Composable
fun LoginButton(enabled: Boolean, onLoginAction: () -> Unit) {
    // Login button
    val keyboardController = LocalSoftwareKeyboardController.current
    // enabled is checked again inside onClick, so the action does not fire when the flag is false,
    // whatever VfButton does with clicks on a disabled button.
    VfButton(
        onClick = {
            if (enabled) {
                // The controller can be null when no software keyboard is available. The safe call
                // then skips hiding, and the login action still runs.
                keyboardController?.hide()
                onLoginAction()
            }
        },
        text = stringResource(id = R.string.label_button_login),
        enabled = enabled,
    )
}

@Composable
fun LoginErrorRow(loginUiState: LoginUiState) {
    // The target is the whole state object. The fade runs for any new state that is not equal to
    // the old one, not only when an error appears or goes away.
    Crossfade(targetState = loginUiState, label = "") {
        ComposableSingletonsLoginScreen.`lambda-1`(it)
    }
}

/**
 * A centred description line with a tappable link below it that clears focus, then asks the caller
 * to open registration.
 */
@Composable
fun LoginRegister(registerNewAccount: () -> Unit) {
    val focusManager = LocalFocusManager.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth is needed so that TextAlign.Center centres the text across the column, not
        // within the text's own width.
        mvaText(
            text = stringResource(id = R.string.login_register_desc),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 14.dp.toSp(),
            textAlign = TextAlign.Center,
        )
        // The modifier order matters: padding comes before clickable, so the 4dp top gap is not
        // part of the tap area, while the full width is.
        ActionLabelArrow(
            stringResource(id = R.string.login_register),
            Modifier
                .padding(top = 4.dp)
                .fillMaxWidth()
                .clickable {
                    focusManager.clearFocus()
                    registerNewAccount()
                },
            arrowColor = colorResource(id = R.color.mfa_action_text_color),
        )
    }
}

/**
 * Label and chevron share one colour, so the arrow matches the text. The defaults make only the
 * text required.
 */
@Composable
fun ActionLabelArrow(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 16.dp.toSp(),
    arrowColor: Color = colorResource(id = R.color.mfa_action_text_color),
) {
    // The children are packed together and centred as one group, 4dp apart, and centred vertically
    // against each other.
    Row(
        modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        mvaText(text, fontSize = fontSize, textAlign = TextAlign.Center, color = arrowColor)
        // The tint repaints the chevron drawable in arrowColor, whatever colour the drawable has.
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right_svg),
            contentDescription = "right chevron",
            colorFilter = ColorFilter.tint(arrowColor),
        )
    }
}

/**
 * Same description-plus-link layout as LoginRegister, with larger bodyDetail text, and it calls
 * onOnboarding.
 */
@Composable
fun LoginOnboardingContent(onOnboarding: () -> Unit) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        mvaText(
            text = stringResource(id = R.string.login_onboarding_desc),
            modifier = Modifier.fillMaxSize(),
            fontSize = 18.dp.toSp(),
            textAlign = TextAlign.Center,
            style = bodyDetail,
        )

        // fillMaxSize comes before padding and clickable, so the tap area covers the link's full
        // width below the 4dp top padding.
        ActionLabelArrow(
            stringResource(id = R.string.login_onboarding_action),
            Modifier
                .fillMaxSize()
                .padding(top = 4.dp)
                .clickable {
                    // Clearing focus first closes the keyboard before onboarding opens.
                    focusManager.clearFocus()
                    onOnboarding()
                },
            arrowColor = colorResource(id = R.color.mfa_action_text_color),
        )
    }
}

@Preview
@Composable
fun LoginScreenPreview() {
    // Idle() is built with its default values, and all callbacks are no-ops.
    LoginScreenContent(LoginUiState.Idle())
}

@Preview
@Composable
fun LoginScreenErrorPreview() {
    // Shows the error state filled with placeholder text from the lorem_ipsum string resource.
    LoginScreenContent(
            LoginUiState.Error(
                errorMessage = stringResource(id = R.string.lorem_ipsum),
            ),
    )
}
