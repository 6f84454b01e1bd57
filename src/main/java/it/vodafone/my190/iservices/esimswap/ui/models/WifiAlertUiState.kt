/*
 * State of an alert dialog; defaults produce a hidden alert with empty texts.
 */
package it.vodafone.my190.iservices.esimswap.ui.models

data class WifiAlertUiState(
    val iconResource: Int = 0,
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val isVisible: Boolean = false,
)
