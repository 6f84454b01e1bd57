/*
 * Holds the state of the junction page screen as one immutable value. Every field has a default,
 * so calling the constructor with no arguments gives an empty page that is not loading and shows
 * no error.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.models

import it.vodafone.my190.designsystem.components.buttons.RegularButtonUIData
import it.vodafone.my190.iservices.esimswap.ui.junctionpage.views.SPIDBottomSheetUiState
import it.vodafone.my190.iservices.esimswap.ui.models.WifiAlertUiState
import it.vodafone.my190.iservices.esimswap.ui.scandocument.models.FeedbackPageData

/**
 * Because this is a data class, updates go through copy(), which replaces single fields such as
 * isLoading or items and keeps the others.
 */
data class ESimSwapJunctionPageUiState(
    val pageTitle: String = "",
    val items: List<ESimAuthorizationItem> = emptyList(),
    val bottomButton: RegularButtonUIData? = null,
    val isBottomButtonEnabled: Boolean = false,
    val wifiAlertUiState: WifiAlertUiState = WifiAlertUiState(),
    val spidBottomSheetUiState: SPIDBottomSheetUiState = SPIDBottomSheetUiState(),
    val isError: Boolean = false,
    val errorData: FeedbackPageData = FeedbackPageData(),
    val isLoading: Boolean = false
)
