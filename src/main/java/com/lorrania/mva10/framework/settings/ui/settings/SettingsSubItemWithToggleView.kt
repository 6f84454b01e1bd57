/*
 * Builds a toggle sub-item row by inflating SettingsSubItemWithToggleBinding with a
 * SettingsSubItemWithToggleViewModel around the given interface.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.lorrania.mva10.framework.databinding.SettingsSubItemWithToggleBinding

class SettingsSubItemWithToggleView(
    private val viewInterface: SettingsSubItemWithToggleViewInterface
) : SettingsSubItemInterface {

    override fun createView(context: Context): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call inflates a new, unattached view with its own view model; the caller adds it to
        // a parent.
        return SettingsSubItemWithToggleBinding.inflate(inflater, null, false).also {
            it.setModel(SettingsSubItemWithToggleViewModel(viewInterface))
        }.root
    }
}
