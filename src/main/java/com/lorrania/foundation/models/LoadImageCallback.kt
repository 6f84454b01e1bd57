package com.lorrania.foundation.models

import android.graphics.drawable.Drawable

/**
 * The error callback gets null when the loader has no error drawable.
 */
interface LoadImageCallback {
    /**
     * Method is invoked when image loaded successfully.
     * @param resource which is loaded.
     */
    fun onImageLoaded(resource: Drawable?)

    /**
     * Method is invoked when error occurred while loading the Image.
     * @param errorDrawable to be set when error occurred.
     */
    fun onImageError(errorDrawable: Drawable?)
}
