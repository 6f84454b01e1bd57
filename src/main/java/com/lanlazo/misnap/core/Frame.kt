/*
 * A captured frame: its format code, size, raw bytes, rotation, and close() to release it.
 */
package com.lanlazo.misnap.core

import android.util.Size

interface Frame {
    val format: Int
    val size: Size
    val data: ByteArray
    val rotation: Int

    fun close()
}
