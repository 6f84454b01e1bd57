@file:JvmName("BindingAdaptersKt")

package com.lorrania.foundation.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.lorrania.foundation.extensions.getDrawableResId
import com.lorrania.foundation.models.ImageConfig
import com.lorrania.foundation.models.Placeholder

fun setImage(url: String?, view: ImageView, drawable: Drawable?, config: ImageConfig?) {
    return applyImage(url, view, drawable, config)
}

private fun extractResourceName(context: Context, url: String): String? {
    val pattern = "android.resource://${context.packageName}/drawable/(.+)".toPattern()
    val matcher = pattern.matcher(url)
    return if (matcher.matches()) {
        val resourceName = matcher.group(1)
        // The pattern already requires at least one character, so this check only rejects names
        // made entirely of whitespace.
        if (resourceName?.isNotBlank() == true) {
            resourceName
        } else {
            null
        }
    } else {
        null
    }
}

private fun resolveResourceId(context: Context, url: String): Int? {
    val resourceName = extractResourceName(context, url)
    return resourceName?.let {
        context.getDrawableResId(it)
    }
}

private fun applyImage(
    url: String?,
    imageView: ImageView,
    placeHolder: Drawable?,
    imageConfig: ImageConfig? = null,
) {
    // A null placeholder here clears the view's image.
    if(url.isNullOrBlank()) {
        imageView.setImageDrawable(placeHolder)
    } else {
        val context = imageView.context
        // If the URL is not a drawable of this package, or the name resolves to no id, the URL is
        // loaded with Glide instead.
        resolveResourceId(context, url!!)?.let { resourceId ->
            imageView.setImageResource(resourceId)
        } ?: loadWithGlide(imageView, url, imageConfig, placeHolder)
    }
}

private fun loadWithGlide(
    imageView: ImageView,
    url: String?,
    imageConfig: ImageConfig?,
    placeHolder: Drawable?
) {
    val callback = imageConfig?.callback
    val target = when {
        // A custom target is built only when a callback exists; otherwise Glide writes into the
        // ImageView itself.
        imageConfig == null || callback == null -> null
        else -> object : ImageViewTarget<Drawable>(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Passing a null transition skips the cross-fade and goes straight to setResource.
                super.onResourceReady(resource, null)
            }

            override fun setResource(resource: Drawable?) {
                // Routes the loaded drawable to the callback instead of setting it on the view;
                // the value may be null.
                callback.onImageLoaded(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Keeps the base target's failure handling before notifying the callback.
                super.onLoadFailed(errorDrawable)
                callback.onImageError(errorDrawable)
            }
        }
    }

    val requestBuilder = Glide
        .with(imageView)
        .load(url)
        .transition(
            DrawableTransitionOptions.with(
                DrawableCrossFadeFactory.Builder()
                    .setCrossFadeEnabled(true).build()
            )
        )
        .placeholder(placeHolder)

    if (target != null) {
        requestBuilder.into(target)
    } else {
        requestBuilder.into(imageView)
    }
}

fun ImageView.setImageWithPlaceholder(
    url: String?,
    placeHolderResId: Int?,
    placeHolderResKey: String?,
    tintColor: Int?
) {
    val placeholder = when {
        // An id counts only when it is positive, and it wins over the key when both are given; for
        // example, id 0 with key "ic_x" uses the key.
        placeHolderResId != null && placeHolderResId > 0 -> Placeholder.ResId(placeHolderResId, tintColor)
        placeHolderResKey != null -> Placeholder.ResKey(placeHolderResKey, tintColor)
        else -> null
    }
    val imageConfig = ImageConfig(placeholder = placeholder)
    BindingAdapters.loadImage(this, url, imageConfig)
}

 fun ImageView.setImageWithTint(url: String? = null,
                                          placeHolder: Drawable? =null,
                                          tintColor: Int? = null) {
    placeHolder?.apply {
        tintColor?.run {
            // Tints the passed drawable itself.
            DrawableCompat.setTint(placeHolder, tintColor)
        }
    }

    // Calls applyImage without a config, so any Glide load goes straight into this view with no
    // callback.
    applyImage(url, this, placeHolder)
}

@BindingAdapter("app:imagePosition")
fun setImagePosition(imageView: ImageView, position: ImagePosition?) {
    // A null position keeps the current scale type.
    position?.let { imageView.scaleType = it.scaleType }
}
