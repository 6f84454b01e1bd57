package com.lorrania.mva10.framework.settings.ui.settings

/***
 * UI model for Settings module visible on the UI
 * [SettingsFragment]
 */
data class SettingsModel (
    val items: ArrayList<SettingsItemUIModel>?
)
