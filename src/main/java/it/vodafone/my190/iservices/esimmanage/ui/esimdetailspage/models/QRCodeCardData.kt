/*
 * Holds the QR code card's title, an optional camera item, the QR bitmap, an info card and a code
 * list. Every field except the title may be null.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

import android.graphics.Bitmap
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData

data class QRCodeCardData (
    val title: String,
    val cameraItem: QRCodeCardItemData?,
    val bitmap: Bitmap?,
    val infoCard: EsimInfoCardData?,
    val codes: List<it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem>?,
)
