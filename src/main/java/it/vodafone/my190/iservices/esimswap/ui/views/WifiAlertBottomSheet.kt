/*
 * Shows a full-height modal bottom sheet whose content and visibility come from WifiAlertUiState,
 * and tells the caller through onShowWifiAlert and onBottomSheetDismiss when it appears or is
 * dismissed. On confirm, the sheet's hide animation runs in a coroutine first. Only after it
 * completes does the button text go to onWifiAlertConfirmButtonClicked, so the caller acts once
 * the sheet is gone.
 */
package it.vodafone.my190.iservices.esimswap.ui.views

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import it.vodafone.common.MyVFLog
import it.vodafone.my190.designsystem.components.bottomsheets.BottomSheet
import it.vodafone.my190.designsystem.components.content.IconTextActionContent
import it.vodafone.my190.iservices.esimswap.ui.models.WifiAlertUiState
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WifiAlertBottomSheet(
    wifiAlertUiState: WifiAlertUiState,
    onShowWifiAlert: () -> Unit,
    onBottomSheetDismiss: () -> Unit,
    onWifiAlertConfirmButtonClicked: (String, Boolean) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // skipPartiallyExpanded = true makes the sheet open straight to its expanded height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    BottomSheet(
        sheetState = sheetState,
        show = wifiAlertUiState.isVisible,
        onShow = onShowWifiAlert,
        onDismiss = {
            onBottomSheetDismiss()
        },
    ) {
        IconTextActionContent(
            modifier = Modifier,
            iconRes = wifiAlertUiState.iconResource,
            title = wifiAlertUiState.title,
            description = wifiAlertUiState.description,
            buttonText = wifiAlertUiState.buttonText,
            onClick = {

                coroutineScope.launch {
                    // hide() suspends for the animation and can throw, for example when the scope
                    // is cancelled; the exception is logged so the click cannot crash the screen.
                    try {
                        sheetState.hide()
                    } catch (ex: Exception) {
                        MyVFLog.logException(ex)
                    }
                }.invokeOnCompletion {
                    // Notify only once the sheet has actually been hidden
                    if (!sheetState.isVisible) {
                        // Because the guard above has just checked isVisible, the second argument
                        // is false whenever this call runs.
                        onWifiAlertConfirmButtonClicked(
                            wifiAlertUiState.buttonText,
                            sheetState.isVisible,
                        )
                    }
                }
            },
        )
    }
}
