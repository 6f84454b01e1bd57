/*
 * Data binding adapters that hand image and SVG loading to the MyVfNews image manager, doing
 * nothing if that manager is null.
 */
package it.vodafone.mynews.bindingAdapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.databinding.BindingAdapter
import it.vodafone.common.glide.GlideLoadImageCallback
import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.remoteImageLoader.GlideScaleType

/**
 * With requireAll = false, unset attributes arrive as defaults: a missing fitImage is false,
 * giving center crop, and a missing callback is null.
 */
@BindingAdapter("imageUrl", "fitImage", "visibilityCallback", requireAll = false)
fun loadImageByUrl(
    view: ImageView,
    url: String?,
    fitImage: Boolean,
    callback: ((Boolean) -> Unit)?
) {
    // A null url is loaded as an empty string; the lambda gets true on success and false on
    // failure.
    MyVfNews.getLoadImageManager()?.loadImageGlide(
        url = url.orEmpty(),
        imageView = view,
        placeholderIcon = null,
        callback = object : GlideLoadImageCallback {
            override fun onResourceReady(resource: Drawable) {
                callback?.invoke(true)
            }

            override fun onLoadFailed(error: String?) {
                callback?.invoke(false)
            }

        },
        scaleType = if (fitImage) GlideScaleType.FIT_CENTER else GlideScaleType.CENTER_CROP
    )


}

@BindingAdapter("svgImageUrl", "svgColor", requireAll = false)
fun loadSvgByUrl(
    view: ImageView,
    svgUrl: String?,
    @ColorRes svgColorRes: Int?
) {
    // Both branches pass placeholder -1; they differ only in passing a resolved color int or null
    // as colorRes.
    svgColorRes?.let {
        MyVfNews.getLoadImageManager()?.loadImageWithColor(
            imageView = view,
            placeholderIcon = -1,
            url = svgUrl.orEmpty(),
            colorRes = view.context.getColor(it)
        )
    } ?: run {
        MyVfNews.getLoadImageManager()?.loadImageWithColor(
            imageView = view,
            placeholderIcon = -1,
            url = svgUrl.orEmpty(),
            colorRes = null
        )
    }

}
