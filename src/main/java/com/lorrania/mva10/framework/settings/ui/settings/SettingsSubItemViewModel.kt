package com.lorrania.mva10.framework.settings.ui.settings

import android.view.View

/***
 * View model for listed [SettingsSubItemUIModel]
 *
 * @param item [SettingsSubItemUIModel] which is converted to its corresponding view model
 */
class SettingsSubItemViewModel(private val item: SettingsSubItemUIModel) {

    fun getTitle() = item.title

    fun getIcon() = item.icon

    fun getSubTitle() = item.subTitle

    /**
     * Does nothing when there is no handler, as with mapped custom items.
     */
    fun onClick(view:View) {
        item.onItemClicked?.invoke(view)
    }
}
