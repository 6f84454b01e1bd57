package com.lorrania.mva10.framework.settings.ui.settings

import android.view.View

import com.lorrania.mva10.framework.settings.models.SettingsSubItemType

/***
 * UI model for a SettingsSubItem visible on the UI
 *
 * @param title of the UI item
 * @param subTitle of the UI item
 * @param icon of the UI item
 * @param subItemId of the UI item
 * @param type of the UI item that represents the view type
 * @param settingsSubItemInterface [SettingsSubItemInterface] reference
 */
data class SettingsSubItemUIModel(
    val title: String? = null,
    val subTitle: String? = null,
    val icon: String? = null,
    val subItemId: String? = null,
    val type: SettingsSubItemType,
    val settingsSubItemInterface: SettingsSubItemInterface? = null,
    val onItemClicked: ((View) -> Unit)? = null
)
