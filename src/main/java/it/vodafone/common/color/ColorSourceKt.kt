/*
 * Resolves a ColorSource to a color int, reading a resource for Local and parsing the hex string
 * for Remote.
 */
@file:JvmName("ColorSourceKt")

package it.vodafone.common.color

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import it.vodafone.common.MyVFLog

@ColorInt
fun ColorSource.getIntColor(
    context: Context,
    @ColorRes defaultIntColor: Int
): Int {
    return try {
        when (this) {
            is ColorSource.Local -> ContextCompat.getColor(context, this.resId)
            is ColorSource.Remote -> Color.parseColor(this.hexStringColor)
        }
    } catch (e: Exception) {
        // A malformed hex string or an unresolvable resource throws; the message is logged and the
        // default resource is resolved instead.
        MyVFLog.logError("Error in ColorSource.getIntColor ${e.message}")
        ContextCompat.getColor(context, defaultIntColor)
    }
}
