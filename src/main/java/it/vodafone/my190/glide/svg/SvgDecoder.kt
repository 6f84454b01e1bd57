/*
 * Glide decoder that parses a stream as SVG with AndroidSVG and renders it to a Picture, ignoring
 * the requested width and height. handles accepts every stream. A parse error is rethrown as
 * IOException, so Glide treats it as a load failure.
 */
package it.vodafone.my190.glide.svg

import android.graphics.Picture

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

class SvgDecoder : ResourceDecoder<InputStream, Picture> {

    override fun handles(source: InputStream, options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): SimpleResource<Picture> {
        return try {
            val svg = SVG.getFromInputStream(source)
            SimpleResource(svg.renderToPicture())
        } catch (ex: SVGParseException) {
            throw IOException("[GLIDE svg]", ex)
        }
    }
}
