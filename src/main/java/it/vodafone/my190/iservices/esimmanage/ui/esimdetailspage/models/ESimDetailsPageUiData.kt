/*
 * Gathers everything the eSIM details page shows in one state. It has a title, an optional alert,
 * the QR code, iOS and Android device, codes, SIM, download and support cards, bottom sheets for
 * each platform, a save-image message and a date. Every field defaults to empty or null, and a
 * card left null is absent.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.BottomSheetUiState
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.DownloadCardData
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.SupportCardData
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData

data class ESimDetailsPageUiData(
    val title: String = "",
    val alertCardData: AlertCardData? = null,
    val qrCodeCardData: QRCodeCardData? = null,
    val iOSCardData: DeviceCardData? = null,
    val androidCardData: DeviceCardData? = null,
    val codesCardData: it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CodesCardData? = null,
    val simCardData: SimCardData? = null,
    val downloadCardData: DownloadCardData? = null,
    val supportCardData: SupportCardData? = null,
    val androidBottomSheetData: BottomSheetUiState? = null,
    val iOSBottomSheetData: BottomSheetUiState? = null,
    val saveImageSuccessMsg: String? = null,
    val currentDate: String? = null

)
