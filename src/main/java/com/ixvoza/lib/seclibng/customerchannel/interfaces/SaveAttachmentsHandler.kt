package com.ixvoza.lib.seclibng.customerchannel.interfaces

import android.graphics.Bitmap

/**
 * Not suspending, so the caller decides which thread runs the file writes.
 */
interface SaveAttachmentsHandler {
    /**
     * Saves the list of [Bitmap] images [images] to internal storage.
     *
     * @param images the list of [Bitmap] images to be saved
     */
    fun saveAttachmentsToInternalStorage(images: List<Bitmap>): List<String>
}
