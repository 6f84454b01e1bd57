/*
 * Renders the success-state cards from one ESimDetailsPageUiData and wires each card's clicks to
 * the callbacks given at construction. Optional cards appear only when their data is non-null. The
 * two device sections and the SIM details card are composed on every call.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.views

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models.ESimDetailsPageUiData
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCard
import it.vodafone.my190.iservices.esimmanage.ui.views.CodesCard
import it.vodafone.my190.iservices.esimmanage.ui.views.DownloadCard
import it.vodafone.my190.iservices.esimmanage.ui.views.SupportCard

/** Per-card composables for the SUCCESS state renderer. */
internal class SuccessCardsContent(
    private val uiData: ESimDetailsPageUiData,
    private val onCopy: (String) -> Unit,
    private val onPlatformSelected: (String, PlatformOption) -> Unit,
    private val onDownloadClick: (String, Bitmap?) -> Unit,
    private val onSupportClick: (String) -> Unit
) {
    /**
     * Must run inside a composable scope, and cards are emitted in the order of the calls below.
     */
    @Composable
    fun composeCards() {
        // The alert card is skipped when alertCardData is null.
        uiData.alertCardData?.let { AlertCard(it) }
        // The iOS and Android sections share the same copy and platform callbacks.
        DeviceDataSection(uiData.iOSCardData, onCopy, onPlatformSelected)
        DeviceDataSection(uiData.androidCardData, onCopy, onPlatformSelected)
        SimDetailsCard(uiData.simCardData, onCopy)
        uiData.codesCardData?.let { CodesCard(it) }
        // On click, onDownloadClick gets the button text plus the QR bitmap, read at that moment,
        // or null when qrCodeCardData is null.
        uiData.downloadCardData?.let { downloadCardData ->
            DownloadCard(downloadCardData = downloadCardData, onDownloadButtonClicked = { buttonText ->
                onDownloadClick(buttonText, uiData.qrCodeCardData?.bitmap)
            })
        }
        // The support callback receives the card's own hyperLinkText.
        uiData.supportCardData?.let { supportCardData ->
            SupportCard(supportCardData = supportCardData, onSupportLinkClicked = { onSupportClick(supportCardData.hyperLinkText) })
        }
    }
}
