package com.lanlazo.misnap.document

import android.util.Size

/** Whether the frame shows the document in its expected layout, and the frame's size. */
internal data class FrameOrientationInfo(val isExpectedOrientation: Boolean, val frameSize: Size)
