package com.ixvoza.lib.seclibng.customerchannel.ui

import android.widget.TextView
import com.ixvoza.lib.seclibng.customerchannel.utils.CustomStrings

/**
 * The text only changes inside the callback, so otherwise the existing text stays.
 */
fun TextView.setTextIfCustom(resourceId: Int, vararg arguments: Int) {
    CustomStrings.applyIfCustomString(resourceId, *arguments) {
        text = it
    }
}
