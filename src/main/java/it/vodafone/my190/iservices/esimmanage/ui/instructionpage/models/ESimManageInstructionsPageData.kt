/*
 * Gathers the instructions page's title, card sections, bottom sheet state, save-image message,
 * date and bitmap. Every field defaults to an empty title or null, so callers pass only the
 * sections they have.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import android.graphics.Bitmap
import it.vodafone.my190.iservices.esimmanage.ui.views.AlertCardData

data class ESimManageInstructionsPageData(
    val title: String = "",
    val alertCardData: AlertCardData? = null,
    val detailsCardData: DetailsCardData? = null,
    val codesCardData: CodesCardData? = null,
    val downloadCardData: DownloadCardData? = null,
    val supportCardData: SupportCardData? = null,
    val bottomSheetUiState: BottomSheetUiState? = null,
    val saveImageSuccessMsg: String? = null,
    val currentDate: String? = null,
    val bitmap: Bitmap? = null
)
