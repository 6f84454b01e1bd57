package it.vodafone.my190.iservices.esimswap.ui.welcomepage.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One note as the welcome page shows it: an icon beside a text.
 */
data class WelcomePageUIItem(
    @DrawableRes val icon: Int,
    @StringRes val text: Int
)
