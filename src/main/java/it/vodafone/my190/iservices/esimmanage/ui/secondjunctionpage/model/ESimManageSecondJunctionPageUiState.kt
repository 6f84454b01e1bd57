/*
 * Immutable screen state holding texts, an alert card, a list of toggle items and a button enabled
 * flag.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.model

import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData

/**
 * With no arguments, every text and the list are empty and the button is disabled; change values
 * through copy().
 */
data class ESimManageSecondJunctionPageUiState(
    val pageTitle: String = "",
    val alertCardData: AlertCardData = AlertCardData(),
    val mainCardTitle: String = "",
    val mainCardContentList: List<it.vodafone.my190.iservices.esimmanage.ui.models.ToggleItemInfo> = emptyList(),
    val buttonText: String = "",
    val isButtonEnabled: Boolean = false,
)
