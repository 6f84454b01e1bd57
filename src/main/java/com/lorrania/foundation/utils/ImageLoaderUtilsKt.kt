/*
 * Loads a URL through Glide as a Bitmap rather than into a view, wraps it in a BitmapDrawable
 * using this context's resources, and reports success or failure to a LoadImageCallback.
 */
@file:JvmName("ImageLoaderUtilsKt")

package com.lorrania.foundation.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorrania.foundation.models.LoadImageCallback

fun Context.loadBitmap(url: String, loadImageCallback: LoadImageCallback) {
    val customTarget = object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val bitmapDrawable = BitmapDrawable(resources, resource)
            loadImageCallback.onImageLoaded(bitmapDrawable)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            // Not required implementation
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            loadImageCallback.onImageError(errorDrawable)
        }
    }

    Glide.with(this)
        .asBitmap()
        .load(url)
        .into(customTarget)
}
