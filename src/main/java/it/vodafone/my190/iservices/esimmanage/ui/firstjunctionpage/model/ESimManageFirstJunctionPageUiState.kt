/*
 * Holds the page title, alert card, main card texts, toggle list and button state; the defaults
 * leave the texts blank, the list empty and the button disabled.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model

import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData

data class ESimManageFirstJunctionPageUiState(
    val pageTitle: String = "",
    val alertCardData: AlertCardData = AlertCardData(),
    val mainCardTitle: String = "",
    val mainCardDescription: String = "",
    val mainCardContentList: List<ToggleItemInfo> = emptyList(),
    val buttonText: String = "",
    val isButtonEnabled: Boolean = false
)
