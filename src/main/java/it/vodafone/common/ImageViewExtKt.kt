/*
 * Sets an ImageView's drawable from a resource ID; a null ID leaves the current image untouched.
 */
package it.vodafone.common

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun ImageView.setDrawableRes(
    @DrawableRes resId: Int?,
) {
    resId?.let {
        setImageDrawable(context?.let { ctx -> ContextCompat.getDrawable(ctx, it) })
    }
}
