/*
 * Renders the login form as a rounded, full-width card inside a lazy list. It holds the login
 * state and nine form callbacks and passes them unchanged to LoginScreenContent10Item1Content,
 * which hands them to LoginContent. When the form's size changes, the card animates to the new
 * size.
 */
package it.vodafone.my190.login

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class LoginScreenContent10Item1(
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
    fun itemContent(
        item: LazyItemScope
    ) {
        // The 56 dp top padding comes after animateContentSize in the chain, so it is counted in
        // the animated size. A new content wrapper is built each time the card body composes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(top = 56.dp),
            shape = RoundedCornerShape(10.dp),
            content = {
                LoginScreenContent10Item1Content(state, onLoginClick, onForgotPasswordClick, onUsernameChange, onPasswordChange, onRegisterClick, onRememberChange, onRetryClick, onDismissError).content()
            }
        )
    }
}
