package com.lorrania.mva10.framework.settings.ui.settings

/***
 * UI model for a SettingsItem visible on the UI
 *
 * @param title of the UI item
 * @param subTitle of the UI item
 * @param subItems of the current top level UI item
 * @param mainImageKey key from the backend for showing the image
 */
data class SettingsItemUIModel(
    val title: String?,
    val subTitle: String?,
    val subItems: ArrayList<SettingsSubItemUIModel>?,
    val mainImageKey: String?
)
