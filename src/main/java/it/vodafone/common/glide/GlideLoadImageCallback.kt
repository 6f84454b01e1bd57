/*
 * Receives the outcome of an image load: a drawable, or a possibly null error message.
 */
package it.vodafone.common.glide

import android.graphics.drawable.Drawable

interface GlideLoadImageCallback {
    fun onResourceReady(resource: Drawable)
    fun onLoadFailed(error: String?)
}
