package com.lanlazo.misnap.camera.recording.gl

import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.EGLSurface

/** An EGL surface on a Surface or SurfaceTexture. */
internal class WindowSurface(private val core: EglCore, window: Any) {
    private val surface: EGLSurface = core.createWindowSurface(window)

    private fun query(what: Int): Int {
        val value = IntArray(1)
        EGL14.eglQuerySurface(core.display, surface, what, value, 0)
        return value[0]
    }

    fun width(): Int = query(EGL14.EGL_WIDTH)

    fun height(): Int = query(EGL14.EGL_HEIGHT)

    fun makeCurrent() = core.makeCurrent(surface)

    fun swapBuffers(): Boolean = EGL14.eglSwapBuffers(core.display, surface)

    fun setPresentationTime(nanos: Long) {
        EGLExt.eglPresentationTimeANDROID(core.display, surface, nanos)
    }

    fun release() {
        EGL14.eglDestroySurface(core.display, surface)
    }
}
