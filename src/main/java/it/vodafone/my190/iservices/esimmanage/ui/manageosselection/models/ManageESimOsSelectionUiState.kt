/*
 * Immutable snapshot of the OS-selection screen's content. By default the texts and list are empty
 * and the button is disabled.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.models

data class ManageESimOsSelectionUiState(
    val pageTitle: String = "",
    val mainCardTitle: String = "",
    val mainCardSubTitle: String = "",
    val mainCardContentList: List<it.vodafone.my190.iservices.esimmanage.ui.models.ToggleItemInfo> = emptyList(),
    val buttonText: String = "",
    val isButtonEnabled: Boolean = false
)
