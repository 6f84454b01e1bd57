package com.lorrania.mva10.framework.extensions

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.lorrania.foundation.R

/**
 * Set widths of each tabs to be equal width and equal weight.
 */
fun TabLayout.equalizeTabWidths() {
    // The first child is taken as the strip holding one view per tab; any other layout fails the
    // cast.
    val tabLayout = this.getChildAt(0) as ViewGroup
    val tabsCount = tabCount

    repeat(tabsCount) {
        val tab = tabLayout.getChildAt(it)
        val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        tab.layoutParams = layoutParams
    }
}

/**
 * Set tab typefaces. Selected tab typeface would be bold and unselected tabs would be regular.
 * @param isSelected indicate whether the tab is selected or not.
 */
fun TabLayout.Tab.setTabTypeface(isSelected: Boolean) {
    // The label is assumed to be child 1; if that is not a TextView, the typeface stays unchanged.
    val nameTextView = view.getChildAt(1) as? TextView

    nameTextView?.apply {
        typeface = if (isSelected) {
            ResourcesCompat.getFont(context, R.font.vodafone_rg_bd)
        } else {
            ResourcesCompat.getFont(context, R.font.vodafone_rg)
        }
    }
}
