/*
 * Value holder for an action id and an optional layout config.
 */
package com.lorrania.foundation.utils

import com.lorrania.foundation.ui.mva10layout.MVA10LayoutConfig

data class NavigationProperties(
    private var actionId: Int = 0,
    private var mva10LayoutConfig: MVA10LayoutConfig? = null
)
