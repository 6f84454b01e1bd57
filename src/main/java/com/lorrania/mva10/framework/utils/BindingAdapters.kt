/*
 * Data binding adapters that set an image from a resource id or a drawable name, and that set a
 * view's top margin.
 */
package com.lorrania.mva10.framework.utils

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.lorrania.foundation.extensions.getResourceId
import kotlin.math.roundToInt

object BindingAdapters {

    @JvmStatic
    fun bindImageResource(imageView: AppCompatImageView, resourceId: Int) {
        imageView.setImageResource(resourceId)
    }

    @BindingAdapter("app:drawableName")
    @JvmStatic
    fun bindDrawableByName(imageView: ImageView, key: String?) {
        // A null name leaves the current image unchanged.
        key ?: return
        // The name is resolved in the drawable folder. An unknown name gives null, so the image
        // stays as it was.
        imageView.context.getResourceId(key, "drawable")?.let {
            imageView.setImageResource(it)
        }
    }

    @BindingAdapter("app:top_margin")
    @JvmStatic
    fun setTopMargin(view: View, topMargin: Float) {
        // The view's layout params must be MarginLayoutParams, otherwise the cast throws.
        with(view.layoutParams as ViewGroup.MarginLayoutParams) {
            // The float is rounded to whole pixels; for example, 12.5 becomes 13.
            setMargins(leftMargin, topMargin.roundToInt(), rightMargin, bottomMargin)
            view.layoutParams = this
        }
    }

}
