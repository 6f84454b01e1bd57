/*
 * Draws an image from an ImageResource, choosing the renderer by its subtype: a bundled resource
 * goes straight to a Compose Image, while a remote URL is loaded by Coil with an SVG decoder when
 * isSvgUrl matches, and by Glide otherwise. Both remote loaders report back through one remembered
 * flag, set on failure and cleared on success. When that flag is set and no placeholder was given,
 * the loader is removed and the caller's error content is shown instead. When a placeholder
 * exists, failures stay inside the loader, which draws that painter.
 */
package it.vodafone.my190.designsystem.components.images

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.R
import it.vodafone.my190.utils.isSvgUrl

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun MVImage(
    modifier: Modifier = Modifier,
    imageResource: ImageResource,
    placeholder: Painter? = null,
    error: (@Composable () -> Unit)? = null,
    contentDescription: String,
    filter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    disableAnimation: Boolean = false
) {
    // Any ImageResource that is neither Local nor Remote falls to the last branch and draws
    // nothing.
    when (imageResource) {
        is ImageResource.Local -> {
            // Local images are drawn at once, with no loading state, so the placeholder, error and
            // disableAnimation arguments are ignored here.
            Image(
                modifier = modifier,
                painter = painterResource(imageResource.resource),
                contentDescription = contentDescription,
                contentScale = contentScale,
                colorFilter = filter
            )
        }

        is ImageResource.Remote -> {
            // Set to true once the remote image has failed to load
            var isLoading by remember { mutableStateOf(false) }

            // With no placeholder, a failure swaps the whole Box for the error slot, which draws
            // nothing when error is null. The loader then leaves composition, so no later callback
            // can clear the flag. The flag is remembered without a key, so it also survives a new
            // url at the same call site.
            if (isLoading && placeholder == null) {
                error?.invoke()
            } else {
                Box(
                    modifier = modifier.wrapContentSize(),
                    contentAlignment = Alignment.Center
                ) {
                    // SVG URLs need Coil with SvgDecoder because the Glide request here adds no
                    // SVG decoding.
                    if (imageResource.url.isSvgUrl()) {
                        val context = LocalContext.current
                        // The loader is built inside composition, so a new ImageLoader is created
                        // each time this branch recomposes.
                        val svgLoader = ImageLoader.Builder(context)
                            .components {
                                add(SvgDecoder.Factory())
                            }
                            .build()

                        // The placeholder is passed as Coil's error painter, so it shows only
                        // after a failure and not while the load is pending.
                        AsyncImage(
                            model = imageResource.url,
                            contentDescription = contentDescription,
                            imageLoader = svgLoader,
                            modifier = modifier,
                            error = placeholder,
                            contentScale = contentScale,
                            onSuccess = { isLoading = false },
                            onError = { isLoading = true }
                        )
                    } else {
                        // The placeholder painter is wrapped as Glide's failure content; with no
                        // placeholder, failure is null and the error slot above takes over.
                        GlideImage(
                            modifier = modifier,
                            model = imageResource.url,
                            contentDescription = contentDescription,
                            contentScale = contentScale,
                            failure = placeholder?.let { painter -> placeholder { Image(painter = painter, contentDescription = contentDescription, contentScale = contentScale) } },
                            requestBuilderTransform = { requestBuilder ->
                                if (disableAnimation) requestBuilder.dontAnimate()
                                requestBuilder.listener(object : RequestListener<Drawable> {
                                    // Returning false lets Glide go on with its own failure
                                    // handling, so the failure content is still drawn.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        isLoading = true
                                        return false
                                    }

                                    // Returning false lets Glide still deliver the drawable to its
                                    // target, so the listener only observes the result.
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        // Only animated GIF results are touched; other drawables
                                        // pass through unchanged.
                                        if (resource is GifDrawable) {
                                            resource.setLoopCount(0)
                                        }
                                        isLoading = false
                                        return false
                                    }
                                })
                            }
                        )
                    }
                }
            }
        }

        else -> Unit
    }
}

/**
 * Previews the local path with a black tint applied through the colour filter.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun MVImageLocalResPreview() {
    MVImage(
        imageResource = ImageResource.Local(R.drawable.ic_public_wifi_white),
        contentDescription = "Local wifi white",
        filter = ColorFilter.tint(color = Color.Black),
        disableAnimation = false,
    )
}

/**
 * Previews the remote path with no placeholder or error content, so a failed load leaves the
 * preview blank.
 */
@PreviewLightDark
@PreviewScreenSizes
@Composable
private fun MVImageRemotePreview() {
    MVImage(
        imageResource = ImageResource.Remote(
            url = "https://imageplaceholder.net/300x300",
        ),
        contentDescription = "Remote placeholder",
        disableAnimation = false,
    )
}
