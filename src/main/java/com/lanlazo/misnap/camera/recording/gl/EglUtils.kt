package com.lanlazo.misnap.camera.recording.gl

import android.opengl.EGL14
import android.opengl.EGLContext

internal object EglUtils {
    /** The EGL context current on this thread (EGL_NO_CONTEXT when there is none). */
    fun getCurrentContext(): EGLContext = EGL14.eglGetCurrentContext()
}
