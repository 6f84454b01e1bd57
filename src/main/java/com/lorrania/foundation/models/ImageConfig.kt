package com.lorrania.foundation.models

/**
 * ImageConfig represents the configurable properties of the Image viewer.
 */
data class ImageConfig(
    /**
     * Placeholder image to show in place of the actual image.
     */
    val placeholder: Placeholder? = null,
    /**
     * Callback notified of image load events.
     */
    val callback: LoadImageCallback? = null
) {

}
