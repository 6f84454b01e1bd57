/*
 * Lets a sub-item supply its own row view, built from a Context.
 */
package com.lorrania.mva10.framework.settings.ui.settings

import android.content.Context
import android.view.View

interface SettingsSubItemInterface {
    fun createView(context: Context) : View
}
