/*
 * A color given either as a hex string or a color resource id.
 */
package it.vodafone.common.color

import androidx.annotation.ColorRes

sealed class ColorSource {
    data class Remote(val hexStringColor: String?) : ColorSource()
    data class Local(@ColorRes val resId: Int) : ColorSource()
}
