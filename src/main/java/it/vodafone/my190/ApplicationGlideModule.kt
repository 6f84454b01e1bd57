/*
 * Sets up Glide for the app and offers static helpers that load a URL into an ImageView. Each load
 * is tagged with a signature holding an expiry minute, kept per URL in a shared map. Once that
 * minute passes, a new value is stored, so the key changes and Glide's caches miss. The expiry
 * length comes from a timeout read once from ActionUrlStore's summary, with ten minutes as the
 * fallback. Setup also registers SVG decoding and a memory cache sized to two screens.
 */
package it.vodafone.my190

import android.content.Context
import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.vodafone.my190.glide.GlideApp
import it.vodafone.my190.glide.svg.SvgDecoder
import it.vodafone.my190.glide.svg.SvgDrawableTranscoder
import java.io.InputStream
import it.vodafone.my190.store.ActionUrlStore
import java.nio.ByteBuffer
import java.security.MessageDigest

class ApplicationGlideModule : AppGlideModule() {

    companion object {

        /**
         * Maps each URL to the minute since the epoch at which its current signature expires; it
         * is shared by every load.
         */
        private val cache: HashMap<String, Int> = hashMapOf()

        /**
         * Evaluated on first access to guestTimeout and then reused; a null anywhere in the chain
         * gives null, which computeExpiry treats as ten minutes.
         */
        private val guestTimeoutLazy = lazy {
            val guestResponse = ActionUrlStore.getInstance().summary
            guestResponse.value?.session?.result?.settings?.imageCacheTimeout
        }

        fun loadImage(url: String?, view: ImageView) {
            // Minus one means no placeholder, so the transparent color is shown while loading.
            loadImageWithCallback(url, view, placeholder = -1, callback = null)
        }

        fun loadImageWithPlaceholder(url: String?, view: ImageView, placeholder: Int) {
            loadImageWithCallback(url, view, placeholder, null)
        }

        fun loadImageWithCallback(url: String?, view: ImageView, placeholder: Int, callback: ImageLoadCallback?) {
            // A null URL starts no request and leaves the view as it is.
            url?.let {
                // The signature stays the same until the URL's expiry minute passes, so repeated
                // loads hit the same cache entry until then.
                GlideApp.with(view)
                        .load(buildGlideUrl(it))
                        .signature(ImageSizeKey(getExpiryMinutes(url)))
                        .dontAnimate()
                        .placeholder(if (placeholder != -1) placeholder else R.color.transparent)
                        .listener(
                                ImageRequestListener(view, url, placeholder, callback)
                        ).into(view)
            }
        }

        private fun buildGlideUrl(url: String): GlideUrl {
            return when ("".hashCode()) {
                0 -> GlideUrl(url, LazyHeaders.Builder().build())
                else -> GlideUrl(url, LazyHeaders.Builder().addHeader(
                        "x-bwb-environment", ""
                ).build())
            }
        }

        /**
         * Gives the stored expiry for key, replacing it once the current minute reaches it; e.g.
         * stored 1000 at minute 1000 becomes 1000 plus the timeout.
         */
        private fun getExpiryMinutes(key: String): Int {
            val value = cache[key]
            if (value != null) {
                val currentTimeMinutes = (System.currentTimeMillis() / 60 / 1000).toInt()
                if (currentTimeMinutes >= value) {
                    cache[key] = computeExpiry(guestTimeout)
                }
            }

            // Handles a URL seen for the first time; a refreshed entry is already set, so the !!
            // below finds a value.
            if (cache[key] == null) cache[key] = computeExpiry(guestTimeout)
            return cache[key]!!
        }

        /**
         * Adds timeout minutes to the current epoch minute, or ten when timeout is null or zero;
         * minute 500 with timeout 30 gives 530.
         */
        private fun computeExpiry(timeout: Int?): Int {
            if (timeout == null || timeout == 0) {
                return (System.currentTimeMillis() / 1000 / 60).toInt() + (10)
            } else {
                val currentTimeMinutes = (System.currentTimeMillis() / 1000 / 60).toInt()
                return currentTimeMinutes + timeout
            }
        }

        private val guestTimeout: Int?
            get() = guestTimeoutLazy.value

        /**
         * Created for each load; it acts on the given view and optional callback.
         */
        class ImageRequestListener(
                private val view: ImageView,
                private val url: String?,
                private val placeholder: Int,
                private val callback: ImageLoadCallback?) : RequestListener<Drawable> {

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Keeps the view visible only if it already shows a drawable, such as the
                // placeholder; returning false leaves failure handling to Glide.
                view.visibility = if (view.drawable != null) View.VISIBLE else View.INVISIBLE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any,
                                          target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                // Returning false afterwards lets Glide still put the drawable into the view; the
                // callback only observes it.
                if (callback != null) {
                    callback.onLoadImageSuccessCb(resource)
                }
                return false
            }
        }
    }

    /**
     * Signature compared only by its Int, so equal expiry values share memory and disk cache
     * entries.
     */
    class ImageSizeKey(private val size: Int) : Key {

        override fun equals(other: Any?): Boolean {
            return when (other){
               is ImageSizeKey -> {size == other.size}
                else -> false
            }
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The Int fills the first four bytes of a 32-byte buffer, and the whole buffer is
            // digested.
            messageDigest.update(ByteBuffer.allocate(32).putInt(size).array());
        }

        override fun hashCode(): Int {
            return size
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(6)
        // Glide's calculator sizes the cache for two screens of pixels, and that size goes
        // unchanged into an LRU cache.
        val calculator = MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2.0f)
                .build()
        val defaultMemoryCacheSize = calculator.memoryCacheSize
        builder.setMemoryCache(LruResourceCache(defaultMemoryCacheSize.toLong()))

    }

    /** SVG loads (as PictureDrawable) go through the svg package's decoder and transcoder. */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append places SvgDecoder after any decoders already registered for InputStream to
        // Picture.
        registry.register(Picture::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, Picture::class.java, SvgDecoder())
    }

    /**
     * Called with the loaded drawable before Glide sets it on the view.
     */
    interface ImageLoadCallback {
        fun onLoadImageSuccessCb(resource: Drawable?)
    }
}
