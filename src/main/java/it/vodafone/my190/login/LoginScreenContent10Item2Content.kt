/*
 * Renders LoginOnboardingContent and passes the get-started callback straight through.
 */
package it.vodafone.my190.login

import androidx.compose.runtime.Composable

internal class LoginScreenContent10Item2Content(
    private val onGetStarted: () -> Unit
) {
    @Composable
    fun content() {
        LoginOnboardingContent(onGetStarted)
    }
}
