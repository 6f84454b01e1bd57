package com.lorrania.foundation.ui.quickaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Supplies a dialog's content view, given the inflater, an optional parent and the owning dialog.
 */
interface QuickActionViewInterface {
    fun createView(inflater: LayoutInflater, container: ViewGroup?, dialog: QuickActionDialog): View
}
