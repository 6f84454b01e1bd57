/*
 * Glide transcoder that wraps a decoded Picture in a PictureDrawable. It turns SvgDecoder's output
 * into the type GlideSVGRequestCallback listens for.
 */
package it.vodafone.my190.glide.svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

class SvgDrawableTranscoder : ResourceTranscoder<Picture, PictureDrawable> {

    override fun transcode(toTranscode: Resource<Picture>, options: Options): Resource<PictureDrawable> {
        return SimpleResource(PictureDrawable(toTranscode.get()))
    }
}
