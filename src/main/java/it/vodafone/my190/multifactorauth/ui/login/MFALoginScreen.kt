/*
 * Builds the Compose login form for multifactor sign-in: an optional error banner, a prompt,
 * username and password fields, a remember-me switch with a password-help link, register and
 * unlock links, the login button, and a spinner overlay while loading. MFALoginScreen connects an
 * MFALoginViewModel's uiState and methods to the stateless MFALoginScreenContent, which the
 * previews call directly with no-op default callbacks. Username, password and the autologin flag
 * are MutableState objects held by the ui state. The fields and the switch write to them directly,
 * so edits reach the view model's state without a callback. Callbacks then only signal that
 * something changed, for example so that updateLoginEnabled can be recomputed.
 */
package it.vodafone.my190.multifactorauth.ui.login

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.buttons.VfButton
import it.vodafone.my190.designsystem.components.switches.MVACustomSwitch
import it.vodafone.my190.designsystem.components.texts.VFEditText
import it.vodafone.my190.designsystem.components.texts.vfHeaderBodyText
import it.vodafone.my190.designsystem.components.texts.vfText
import it.vodafone.my190.designsystem.components.utils.CardDivider
import it.vodafone.my190.designsystem.components.utils.keyboardAsState
import it.vodafone.my190.designsystem.style.caption
import it.vodafone.my190.designsystem.style.label

@Composable
fun MFALoginScreen(
  loginViewModel: MFALoginViewModel,
  onLoginAction: (String) -> Unit,
  onRememberMeActiveOn: () -> Unit,
) {
  // Arguments are passed by position. Four of the callbacks share the type () -> Unit, so
  // reordering parameters in MFALoginScreenContent would silently swap register, unlockAccount and
  // recoverAccount rather than fail to compile. Each view model call is wrapped in a lambda so the
  // content composable never depends on the view model.
  MFALoginScreenContent(
    loginViewModel.uiState,
    onLoginAction,
    { loginViewModel.updateLoginEnabled() },
    onRememberMeActiveOn,
    { loginViewModel.register() },
    { loginViewModel.unlockAccount() },
    { loginViewModel.recoverAccount() },
  )
}

@Preview(showBackground = true)
@Composable
fun MFALoginScreenPreview() {
  // Default ui state with every callback left as a no-op; useful for checking the empty form.
  MFALoginScreenContent(MutableMFALoginUiState())
}

@Preview(showBackground = true)
@Composable
fun MFALoginScreenCompiledPreview() {
  // Sample credentials with the error banner, loading overlay and enabled button all on at once,
  // so each optional element can be checked in one render.
  MFALoginScreenContent(
    MutableMFALoginUiState(
      "prova@prova.it",
      "prov",
      loginEnabled = true,
      showLoading = true,
      showError = true,
    ),
  )
}

@Composable
fun MFALoginScreenContent(
  uiState: MFALoginUiState,
  onLoginAction: (String) -> Unit = { _ -> Unit },
  onInputDataChange: () -> Unit = {},
  onRememberMeActiveOn: () -> Unit = {},
  registerNewAccount: () -> Unit = {},
  unlockAccount: () -> Unit = {},
  recoverPassword: () -> Unit = {},
) {
  // Both the composition and its looping progress are set up outside the isShowLoading check. They
  // therefore stay remembered while the overlay is hidden and shown again.
  val spinnerAsset = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.vf_spinner_black))
  val spinnerProgress = animateLottieCompositionAsState(composition = spinnerAsset.value, iterations = LottieConstants.IterateForever)
  Box {
    // nestedScroll with the interop connection lets this scrolling column cooperate with a
    // scrolling View-based parent. The larger bottom padding (32dp against 16dp) leaves room under
    // the last element.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .nestedScroll(rememberNestedScrollInteropConnection())
        .padding(
          start = dimensionResource(R.dimen.dimen_16dp),
          top = dimensionResource(R.dimen.dimen_16dp),
          end = dimensionResource(R.dimen.dimen_16dp),
          bottom = dimensionResource(R.dimen.dimen_32dp),
        ),
      verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_24dp), Alignment.Top),
      horizontalAlignment = Alignment.Start,
    ) {
      // Drawn before the title, so the banner appears at the top of the form when shown.
      if (uiState.isShowError) {
        MFALoginErrorMessage(uiState.errorMessage)
      }
      MFALoginTitle()
      MFALoginUserCredentials(
        uiState.username,
        uiState.password,
        uiState.autologinChecked,
        onInputDataChange,
        onRememberMeActiveOn,
        recoverPassword,
      )
      CardDivider()
      MFALoginBottomLinks(registerNewAccount, unlockAccount)
      MFALoginButton(uiState.isLoginEnabled, onLoginAction)
    }
    // The overlay is declared after the column in the same Box, so it is drawn on top.
    // matchParentSize makes it cover the Box, which the column sizes, without changing that size.
    if (uiState.isShowLoading) {
      Box(
        modifier = Modifier
          .matchParentSize()
          .background(colorResource(id = R.color.overlay_background_white)),
        contentAlignment = Alignment.Center,
      ) {
        // Progress is passed as a lambda so the animated value is read when the frame is drawn
        // instead of being captured once.
        LottieAnimation(
          composition = spinnerAsset.value,
          progress = { spinnerProgress.value },
          modifier = Modifier.size(40.dp),
        )
      }
    }
  }
}

@Composable
fun MFALoginTitle() {
  vfText(
    text = stringResource(id = R.string.mfa_login_enter_message),
    fontSize = 14.sp,
    style = label,
  )
}

@Composable
fun MFALoginErrorMessage(errorMessage: String) {
  // The border is applied before the padding, so the 8dp inset falls inside the rounded 1dp
  // outline.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .border(
        width = dimensionResource(R.dimen.dimen_1dp),
        color = colorResource(id = R.color.error),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_6dp)),
      )
      .padding(dimensionResource(R.dimen.dimen_8dp)),
    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8dp), Alignment.Start),
    verticalAlignment = Alignment.Top,
  ) {
    // The content description is a fixed literal rather than a string resource, so it is not
    // localized.
    Image(
      painter = painterResource(R.drawable.ic_warning_mva_login),
      contentDescription = "warning_icon",
      modifier = Modifier
        .width(dimensionResource(R.dimen.mfa_settings_icon_dimensions))
        .height(dimensionResource(R.dimen.mfa_settings_icon_dimensions)),
    )
    vfHeaderBodyText(errorMessage, fontSize = 14.sp)
  }
}

/**
 * Takes the MutableState holders themselves, not values. Any text typed or switch toggled here is
 * visible at once to whoever owns uiState.
 */
@Composable
fun MFALoginUserCredentials(
  usernameState: MutableState<String>,
  passwordState: MutableState<String>,
  autoLoginState: MutableState<Boolean>,
  onInputDataChange: () -> Unit,
  onRememberMeActiveOn: () -> Unit,
  recoverPassword: () -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_16dp), Alignment.Top),
    horizontalAlignment = Alignment.Start,
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8dp), Alignment.Top),
      horizontalAlignment = Alignment.Start,
    ) {
      vfText(text = stringResource(id = R.string.mfa_login_username_title), fontSize = 14.sp)
      // onInputDataChange runs on each edit, so the login button's enabled state is refreshed
      // as the user types.
      VFEditText(
        hint = stringResource(id = R.string.mfa_login_username_hint),
        textState = usernameState,
        onTextChanged = onInputDataChange,
      )
      vfText(text = stringResource(id = R.string.mfa_login_password_title), fontSize = 14.sp)
      VFEditText(
        hint = stringResource(id = R.string.mfa_login_password_hint),
        textState = passwordState,
        isPassword = true,
        onTextChanged = onInputDataChange,
      )
    }
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_8dp), Alignment.Start),
      verticalAlignment = Alignment.Top,
    ) {
      // The new value is stored before onRememberMeActiveOn runs, so the callback already sees it.
      // Despite its name, the callback fires on both switching on and switching off.
      MVACustomSwitch(
        checked = autoLoginState.value,
        onCheckedChange = {
          autoLoginState.value = it
          onRememberMeActiveOn()
        },
      )
      Text(
        text = stringResource(id = R.string.mfa_login_text_switch),
        style = caption,
        color = colorResource(id = R.color.darkerGrey),
        fontSize = 16.sp,
        lineHeight = 20.sp,
        maxLines = 2,
      )
      // The weighted spacer takes all leftover width, pushing the password-help link to the row's
      // end. Its TextAlign.End keeps wrapped lines aligned there.
      Spacer(modifier = Modifier.weight(1f))
      Text(
        text = stringResource(id = R.string.mfa_login_password_help),
        style = caption,
        color = colorResource(id = R.color.mfa_action_text_color),
        textDecoration = TextDecoration.Underline,
        textAlign = TextAlign.End,
        fontSize = 16.sp,
        lineHeight = 20.sp,
        maxLines = 2,
        modifier = Modifier.clickable { recoverPassword() },
      )
    }
  }
}

/**
 * onLoginAction receives the localized button label, not credentials. Those are read from the
 * shared ui state.
 */
@Composable
fun MFALoginButton(
  loginEnabledState: Boolean,
  onLoginAction: (String) -> Unit,
) {
  val isKeyboardOpen by keyboardAsState()
  val loginText = stringResource(id = R.string.label_button_login)
  // The onClick check repeats the enabled flag, so onLoginAction only runs while loginEnabledState
  // is true.
  VfButton(
    onClick = {
      if (loginEnabledState) {
        onLoginAction(
          loginText,
        )
      }
    },
    text = loginText,
    enabled = loginEnabledState,
  )
  // Adds 32dp below the button only while the keyboard is open, lengthening the scrollable column
  // by that amount.
  if (isKeyboardOpen) {
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dimen_32dp)))
  }
}

@Composable
fun MFALoginBottomLinks(
  registerNewAccount: () -> Unit,
  unlockAccount: () -> Unit,
) {
  // Both links are centered horizontally and only forward their clicks; what happens next is up to
  // the callbacks passed in from MFALoginScreen.
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_16dp), Alignment.CenterVertically),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    vfText(
      text = stringResource(id = R.string.login_register_label_underline),
      textDecoration = TextDecoration.Underline,
      fontSize = 16.sp,
      color = colorResource(id = R.color.mfa_action_text_color),
      modifier = Modifier.clickable { registerNewAccount() },
    )
    vfText(
      text = stringResource(id = R.string.login_username_blocked_label_underline),
      textDecoration = TextDecoration.Underline,
      fontSize = 16.sp,
      color = colorResource(id = R.color.mfa_action_text_color),
      modifier = Modifier.clickable { unlockAccount() },
    )
  }
}
