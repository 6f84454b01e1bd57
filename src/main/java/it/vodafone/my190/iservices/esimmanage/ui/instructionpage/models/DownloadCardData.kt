/*
 * Holds a download card's icon, which defaults to ic_download, its hint texts and button label,
 * which default to empty, and an optional bitmap.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import it.vodafone.my190.R

data class DownloadCardData(
    @DrawableRes
    val icon: Int = R.drawable.ic_download,
    val downloadHintText: String = "",
    val downloadHintTextWithBoldStyle: String = "",
    val buttonText: String = "",
    val bitmap: Bitmap? = null
)
