package it.vodafone.common.images

import androidx.annotation.DrawableRes

/** An image to show: a drawable of the app or an image at a URL. */
sealed class ImageResource {
    data class Local(@DrawableRes val resource: Int) : ImageResource()
    data class Remote(val url: String) : ImageResource()
}
