/*
 * Gives data binding a static helper that sets an image view's drawable from a resource id.
 */
package com.lorrania.mva10.framework.settings.utils

import androidx.appcompat.widget.AppCompatImageView

object ImageBindingAdapters {

    @JvmStatic
    fun bindImageResource(imageView: AppCompatImageView, resource: Int) {
        imageView.setImageResource(resource)
    }
}
