package com.lanlazo.misnap.core.internal

import android.util.Size

import com.lanlazo.misnap.core.Frame

/**
 * This class contains all the information about the image.
 */
internal data class FrameWrapper(
    private val imageSize: Size,
    private val imageFormat: Int,
    private val rotationDegrees: Int,
    private val imageBytes: ByteArray
) : Frame {
    override val format: Int get() = imageFormat

    override val size: Size get() = imageSize

    /**
     * Returns the held array itself, not a copy, so a caller's changes show in this frame.
     */
    override val data: ByteArray get() = imageBytes

    override val rotation: Int get() = rotationDegrees

    override fun close() {
        // Empty as no resources are held, but required by the implemented interface
    }
}
