/*
 * A multi-plane image, where each plane is a buffer with row and pixel strides; yuv420ToBytes
 * reads images of this kind.
 */
package com.lanlazo.misnap.core

import java.nio.ByteBuffer

interface FrameImage {
    val planes: Array<Plane>
    val format: Int
    val height: Int
    val width: Int

    interface Plane {
        val buffer: ByteBuffer
        val rowStride: Int
        val pixelStride: Int
    }
}
