/*
 * One landing page card, with an optional header and an optional action.
 */
package it.vodafone.my190.smartbackup.data.models

data class UiCard(
    val header: UiHeader?,
    val action: UiCta?
)
