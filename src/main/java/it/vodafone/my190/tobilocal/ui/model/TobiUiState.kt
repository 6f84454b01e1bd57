/*
 * Holds an optional icon URL and a click action that defaults to a no-op.
 */
package it.vodafone.my190.tobilocal.ui.model

data class TobiUiState(
    val iconUrl: String? = null,
    val action: () -> Unit = {}
)
