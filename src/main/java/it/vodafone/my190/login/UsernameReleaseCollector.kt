package it.vodafone.my190.login

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.flow.FlowCollector

// Runs the callback once a press on the field is released.
internal class UsernameReleaseCollector(
    private val onRelease: () -> Unit
) : FlowCollector<Interaction> {
    /**
     * Only Release triggers the callback; Press and Cancel are dropped, so a cancelled press fires
     * nothing.
     */
    suspend fun handleInteraction(interaction: Interaction) {
        if (interaction is PressInteraction.Release) {
            onRelease()
        }
    }

    override suspend fun emit(value: Interaction) = handleInteraction(value)
}
