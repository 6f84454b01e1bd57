package it.vodafone.my190.iservices.esimswap.ui.simphotoinstructionspage.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Texts of the page that asks for a photo of the old SIM. Empty defaults let the view model build
 * the state before the strings are resolved.
 */
data class ESimSwapSimPhotoInstructionsPageUiState(
    val pageTitle: String = "",
    val cardTitle: String = "",
    @DrawableRes val imageRes: Int = 0,
    val cardDescription: String = "",
    @StringRes val subDescriptionRes: Int = 0,
    @DrawableRes val iconRes: Int = 0,
    val buttonText: String = ""
)
