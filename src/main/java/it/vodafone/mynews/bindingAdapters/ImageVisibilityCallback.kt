/*
 * Shows imageView when a Glide load succeeds and hides it, taking no layout space, when it fails.
 */
package it.vodafone.mynews.bindingAdapters

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import it.vodafone.common.glide.GlideLoadImageCallback

class ImageVisibilityCallback : GlideLoadImageCallback {
    /**
     * Must be set before a load completes.
     */
    lateinit var imageView: ImageView
    override fun onResourceReady(resource: Drawable) {
        imageView.visibility = View.VISIBLE
    }

    override fun onLoadFailed(error: String?) {
        imageView.visibility = View.GONE
    }
}
