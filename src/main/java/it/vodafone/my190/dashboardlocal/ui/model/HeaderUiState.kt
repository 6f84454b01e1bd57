/*
 * Immutable header content: title, primary button label and a notification flag.
 */
package it.vodafone.my190.dashboardlocal.ui.model

data class HeaderUiState constructor(
    val title: String,
    val primaryButtonText: String,
    val hasNotification: Boolean
)
