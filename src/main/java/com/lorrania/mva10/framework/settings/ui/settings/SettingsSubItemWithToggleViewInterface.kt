/*
 * Supplies the text, icon and toggle state that a toggle sub-item row shows and changes.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.view.View

interface SettingsSubItemWithToggleViewInterface {
    fun getTitle(): String?

    fun getIcon(): String?

    fun getSubTitle(): String?

    fun isToggled(view: View): Boolean

    fun setToggled(view: View, newState: Boolean)
}
