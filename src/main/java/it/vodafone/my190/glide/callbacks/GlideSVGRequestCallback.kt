/*
 * Glide listener for PictureDrawable loads that tints the result by giving the target's view a
 * software layer. The layer's paint carries an SRC_ATOP color filter. A failed load removes that
 * layer again, and both paths let Glide carry on updating the target.
 */
package it.vodafone.my190.glide.callbacks

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.PictureDrawable
import android.view.View

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

import it.vodafone.common.glide.GlideLoadImageCallback

class GlideSVGRequestCallback(
    private val callback: GlideLoadImageCallback?,
    private val colorRes: Int?
) : RequestListener<PictureDrawable> {
    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // colorRes is passed as the color value itself, and null falls back to Color.GRAY.
        // SRC_ATOP paints that color over the view's non-transparent pixels and keeps their alpha.
        val colorFilterPaint: Paint = Paint()
        colorFilterPaint.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorRes ?: Color.GRAY,
                BlendModeCompat.SRC_ATOP
            )
        (target as? ImageViewTarget<*>)?.let { it.view?.setLayerType(View.LAYER_TYPE_SOFTWARE, colorFilterPaint) }
        // The layer paint filters everything the view draws. Only ImageViewTarget targets with a
        // view get it, and any other target is left untouched.
        return false
    }

    /**
     * The layer type persists on the view, so clearing it stops a tint from an earlier success
     * staying on a reused view.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
            (target as? ImageViewTarget<*>)?.let { it.view?.setLayerType(View.LAYER_TYPE_NONE, null) }
        return false
    }
}
