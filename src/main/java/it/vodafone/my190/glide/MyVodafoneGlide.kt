/*
 * Loads remote images into ImageViews through Glide, after adding network parameters to each URL.
 * The SVG path renders the URL as a PictureDrawable, skips the memory cache and caches only source
 * data on disk. The general path runs in an IO coroutine and first refreshes an expired entry in a
 * shared HEAD-expiration store. It then switches to the main dispatcher and uses the stored
 * last-modified value as the Glide signature, so a changed value forces a fresh load. With no
 * stored value, no request is made and the callback's failure method runs with null.
 */
package it.vodafone.my190.glide

import android.graphics.drawable.PictureDrawable
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import it.vodafone.common.MyVFLog
import it.vodafone.common.appendNetworkParams
import it.vodafone.common.glide.GlideLoadImageCallback
import it.vodafone.my190.R
import it.vodafone.my190.glide.callbacks.GlideRequestCallback
import it.vodafone.my190.glide.callbacks.GlideSVGRequestCallback
import it.vodafone.mynews.remoteImageLoader.GlideScaleType
import it.vodafone.mynews.remoteImageLoader.MyVfNewsRemoteImageLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MyVodafoneGlide : MyVfNewsRemoteImageLoader {

    fun getTag(): String? = TAG
    private val TAG = MyVodafoneGlide::class.simpleName
    /**
     * Holds expiration records keyed by URL; loadImageGlide refreshes them and makeGlideRequest
     * reads them, so both must use this same instance.
     */
    private val glideHead = MyVodafoneAppGlideHead()

    /**
     * The result is drawn as a PictureDrawable, and GlideSVGRequestCallback gets colorRes with no
     * outer callback. A placeholderIcon of null or -1 falls back to a transparent color. Any
     * exception while building the request is logged, not thrown.
     */
    override fun loadImageWithColor(imageView: ImageView, placeholderIcon: Int?, url: String, colorRes: Int?) {
        url?.let {
            try {
                val context = imageView.context
                val urlWithOptions = appendNetworkParams(context, it)

                GlideApp
                    .with(imageView.context)
                    .`as`(PictureDrawable::class.java)
                    .load(urlWithOptions)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .centerCrop()
                    .placeholder(placeholderIcon?.takeIf { it != -1 } ?: R.color.transparent)
                    .listener(GlideSVGRequestCallback(callback = null, colorRes = colorRes))
                    .into(imageView)
            } catch (e: Exception) {
                MyVFLog.logException(e)
            }
        }
    }

    /** Loads the image at url, with an optional placeholder and scale; a null url shows the placeholder alone. */
    fun loadImage(
        url: String?,
        imageView: ImageView,
        placeholderIcon: Int? = -1,
        scaleType: GlideScaleType = GlideScaleType.CENTER_CROP
    ) {
        // With a null url, only a positive placeholder id is set, so the default -1 leaves the
        // view as it is. Otherwise loading runs on Dispatchers.IO with no callback.
        if (url == null) placeholderIcon?.takeIf { it > 0 }?.let { imageView.setImageResource(it) }
        else loadImageGlide(url, imageView, placeholderIcon, null, scaleType, Dispatchers.IO)
    }

    override fun loadImageGlide(
        url: String,
        imageView: ImageView,
        placeholderIcon: Int?,
        callback: GlideLoadImageCallback?,
        scaleType: GlideScaleType,
        ioDispatcher: CoroutineDispatcher
    ) {
        // A new scope is made on each call and not kept, so the launched work is not tied to the
        // view's lifetime.
        val coroutineScope = CoroutineScope(ioDispatcher)
        coroutineScope.launch {
            try {
                val urlWithOptions = appendNetworkParams(imageView.context, url ?: return@launch)
                // An expired entry is refreshed by a HEAD request before the image is loaded
                if (glideHead.isHeadExpired(imageView.context.applicationContext, urlWithOptions)) {
                    // first() suspends until the HEAD request emits once, so the expiration entry
                    // is stored before the signature is read below.
                    glideHead.headRequestToAEM(imageView.context.applicationContext, urlWithOptions).first()
                }
                makeGlideRequest(glideHead, urlWithOptions, imageView, placeholderIcon, callback, scaleType)
            } catch (e: Exception) {
                // Failures, including those from the HEAD request, are logged as warnings only;
                // the callback is not told.
                MyVFLog.w(getTag(), e.message, e)
            }
        }
    }

    private suspend fun makeGlideRequest(
        glideHead: MyVodafoneAppGlideHead,
        urlWithOptions: String,
        imageView: ImageView,
        placeholderIcon: Int?,
        callback: GlideLoadImageCallback?,
        scaleType: GlideScaleType,
        mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    ) {
        // Glide's into must run on the main thread, hence the switch.
        withContext(mainDispatcher) {
            // If lastModified changes from "A" to "B", the ObjectKey changes, so an image cached
            // under the old key is not reused.
            val signature = glideHead.getExpirations()[urlWithOptions]?.lastModified
            if (signature == null) {
                callback?.onLoadFailed(null)
            } else {
                val requestBuilder = GlideApp.with(imageView.context)
                    .load(urlWithOptions)
                    .signature(ObjectKey(signature))
                    .placeholder(placeholderIcon?.takeIf { it != -1 } ?: R.color.transparent)
                    .listener(GlideRequestCallback(callback, imageView))

                // Only FIT_CENTER and CIRCLE_CROP get their own transforms; every other scale
                // type, CENTER_CROP included, gets centerCrop.
                val finalRequestBuilder = when (scaleType) {
                    GlideScaleType.FIT_CENTER -> requestBuilder.fitCenter()
                    GlideScaleType.CIRCLE_CROP -> requestBuilder.circleCrop()
                    else -> requestBuilder.centerCrop()
                }

                finalRequestBuilder.into(imageView)
            }
        }
    }
}
