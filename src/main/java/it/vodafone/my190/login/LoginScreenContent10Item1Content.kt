/*
 * Maps the card's callbacks onto LoginContent's parameters, and some of these names do not match.
 * onDismissError feeds onPasswordVisibilityChange, onRetryClick feeds onClearError, and
 * onRememberChange feeds onSwitchStateChange.
 */
package it.vodafone.my190.login

import androidx.compose.runtime.Composable

internal class LoginScreenContent10Item1Content(
    private val state: LoginUiState,
    private val onLoginClick: () -> Unit,
    private val onForgotPasswordClick: () -> Unit,
    private val onUsernameChange: (String) -> Unit,
    private val onPasswordChange: (String) -> Unit,
    private val onRegisterClick: () -> Unit,
    private val onRememberChange: (Boolean) -> Unit,
    private val onRetryClick: () -> Unit,
    private val onDismissError: (Boolean) -> Unit
) {
    @Composable
    fun content() {
        // Swapping any two same-typed arguments here still compiles, so the pairing must be
        // checked by hand.
        LoginContent(
            loginUiState = state,
            registerNewAccount = onRegisterClick,
            recoverCredentials = onForgotPasswordClick,
            onUsernameChange = onUsernameChange,
            onPasswordChange = onPasswordChange,
            onLoginAction = onLoginClick,
            onPasswordVisibilityChange = onDismissError,
            onClearError = onRetryClick,
            onSwitchStateChange = onRememberChange
        )
    }
}
