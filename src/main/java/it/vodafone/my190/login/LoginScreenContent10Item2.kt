/*
 * Renders the onboarding prompt as a rounded, full-width card in a lazy list. The card animates
 * its size changes and gets no extra padding.
 */
package it.vodafone.my190.login

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * onGetStarted is not called here. It is only passed down through LoginScreenContent10Item2Content
 * to LoginOnboardingContent.
 */
internal class LoginScreenContent10Item2(
    private val onGetStarted: () -> Unit
) {
    @Composable
    fun itemContent(
        item: LazyItemScope
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            shape = RoundedCornerShape(10.dp),
            content = {
                LoginScreenContent10Item2Content(onGetStarted).content()
            }
        )
    }
}
