/*
 * Glide listener for drawable loads that forwards success and failure to an optional
 * GlideLoadImageCallback. On failure it hides the ImageView only when the view holds no drawable,
 * then passes on the error message.
 */
package it.vodafone.my190.glide.callbacks

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import it.vodafone.common.glide.GlideLoadImageCallback

class GlideRequestCallback(
    private val callback: GlideLoadImageCallback?,
    private val imageView: ImageView
) : RequestListener<Drawable> {
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onResourceReady(resource)
        // Returning false lets Glide still deliver the resource to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // INVISIBLE rather than GONE, so the view keeps its layout space.
        imageView.visibility = if (imageView.drawable == null) View.INVISIBLE else View.VISIBLE
        callback?.onLoadFailed(e?.message)
        return false
    }

}
