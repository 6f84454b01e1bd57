/*
 * Contract for loading remote images into an ImageView: one method applies an optional color
 * resource, the other loads a URL with an optional placeholder, completion callback, scale type
 * and dispatcher, defaulting to CENTER_CROP and the IO dispatcher.
 */
package it.vodafone.mynews.remoteImageLoader

import android.widget.ImageView
import it.vodafone.common.glide.GlideLoadImageCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface MyVfNewsRemoteImageLoader {
    fun loadImageWithColor(imageView: ImageView, placeholderIcon: Int?, url: String, colorRes: Int?)
    fun loadImageGlide(url: String, imageView: ImageView, placeholderIcon: Int? = -1, callback: GlideLoadImageCallback? = null, scaleType: GlideScaleType = GlideScaleType.CENTER_CROP, ioDispatcher: CoroutineDispatcher = Dispatchers.IO)
}
