/*
 * Binds one settings row with a toggle. Title, subtitle and icon are read from the interface on
 * every access, and a click flips the interface's stored state and copies the new value into
 * toggleState for binding.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.view.View
import androidx.databinding.ObservableField

class SettingsSubItemWithToggleViewModel(private val mToggleInterface: SettingsSubItemWithToggleViewInterface) {

    val toggleState = ObservableField(false)

    val title: String?
        get() = mToggleInterface.getTitle()

    val subtitle: String?
        get() = mToggleInterface.getSubTitle()

    val icon: String?
        get() = mToggleInterface.getIcon()

    fun onToggleClicked(view: View) {
        val toggleValue = !mToggleInterface.isToggled(view)
        mToggleInterface.setToggled(view, toggleValue)
        toggleState.set(toggleValue)
    }
}
