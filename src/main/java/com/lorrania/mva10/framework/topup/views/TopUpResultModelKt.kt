/*
 * Looks up a localized string by resource id through VFGContentManager, passing the format
 * arguments only when they are given.
 */
package com.lorrania.mva10.framework.topup.views

import com.lorrania.foundation.localization.VFGContentManager

fun resolveString(stringRes: Int, formatArgs: Array<String>? = null): String {
    return if (formatArgs != null) {
        VFGContentManager.getValueById(stringRes, formatArgs)
    } else {
        VFGContentManager.getValueById(stringRes)
    }
}
