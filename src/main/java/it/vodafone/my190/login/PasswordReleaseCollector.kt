package it.vodafone.my190.login

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

// Runs the callback once a press on the field is released.
internal class PasswordReleaseCollector(
    private val onRelease: () -> Unit
) : FlowCollector<Interaction> {
    /**
     * Press and Cancel pass through silently; the callback fires once per Release.
     */
    suspend fun handleInteraction(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            onRelease()
        }
    }

    override suspend fun emit(value: Interaction) = handleInteraction(value)
}
