package it.vodafone.my190.iservices.esimswap.data.datasources.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One note of a welcome page: its text and its icon, both as resource ids.
 */
data class WelcomePageItem(
    @StringRes val text: Int,
    @DrawableRes val icon: Int
)
