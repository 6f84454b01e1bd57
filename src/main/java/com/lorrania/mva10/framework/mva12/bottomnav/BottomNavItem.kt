/*
 * Data for one bottom nav entry; the view shows icon when urlIcon is blank or fails to load.
 */
package com.lorrania.mva10.framework.mva12.bottomnav

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.IntRange

data class BottomNavItem (
    @IdRes val id: Int,
    val shouldSelectedOnClick: Boolean,
    val text: String,
    @DrawableRes val icon: Int,
    @IntRange(from = 0) val badgeNumber: Int,
    val urlIcon: String?
    )
