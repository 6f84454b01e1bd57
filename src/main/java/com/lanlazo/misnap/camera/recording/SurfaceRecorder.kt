package com.lanlazo.misnap.camera.recording

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlazo.misnap.camera.recording.gl.EglCore
import com.lanlazo.misnap.camera.recording.gl.EglUtils
import com.lanlazo.misnap.camera.recording.gl.WindowSurface
import com.lanlazo.misnap.camera.recording.render.FrameRenderer
import com.lanlazo.misnap.core.LiveDataUtil
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.core.OrientationUtil
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

class SurfaceRecorder(
    private val videoSettings: MiSnapSettings.Camera.VideoRecord,
    private val outputPath: String
) {
    private var contextRef: WeakReference<Context>? = null
    private var previewWindow: WindowSurface? = null
    private var recordWindow: WindowSurface? = null
    private var eglCore: EglCore? = null
    private var renderer: FrameRenderer? = null
    private var cameraTexture: SurfaceTexture? = null
    private var orientation = 0f

    @Volatile
    private var recording = false

    @Volatile
    private var running = false

    /**
     * Holds the 4x4 texture transform, refilled by getTransformMatrix on every frame and reused to
     * avoid per-frame allocation.
     */
    private val transformMatrix = FloatArray(16)
    private var videoWriter = VideoWriter(videoSettings, outputPath)

    // A single thread drives all of our GL interactions
    private val executor = Executors.newSingleThreadExecutor()

    // The same callbacks can be used for SurfaceView and TextureView thanks to the
    // shared interface that they use for these callbacks
    private val callbacks = SurfaceListener()

    /**
     * Updates the orientation used for drawing when the display changes.
     */
    private val displayListener: DisplayManager.DisplayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {
            // Not needed, we only care about the orientation
        }

        override fun onDisplayChanged(displayId: Int) {
            // Debounce repeated callbacks with a delayed update
            handler.removeCallbacks(orientationUpdater) // cancel any pending
            // Removing before posting keeps at most one update pending, so a burst of display
            // changes produces a single orientation read 100 ms after the last one.
            handler.postDelayed(orientationUpdater, 100) // put one in the future
        }

        override fun onDisplayRemoved(displayId: Int) {
            // Not needed, we only care about the orientation
        }
    }
    /**
     * Runs on the main looper; if the context has been collected, the previous orientation is
     * kept.
     */
    private val orientationUpdater = Runnable { updateOrientation(this) }
    private val handler = Handler(Looper.getMainLooper())
    private val mutableTextureLiveData = MutableLiveData<SurfaceTexture>()

    val textureLiveData: LiveData<SurfaceTexture>
        get() = mutableTextureLiveData

    val isRecording: Boolean
        get() {
            return recording
        }

    fun scheduleRestart() {
        executor.submit {
            restartWriter(this)
        }
    }

    /**
     * Runs on the GL thread after any frames already queued, so no frame is written after the
     * final drain.
     */
    fun finishWriting(writeFinishedCallback: () -> Unit = {}) {
        executor.submit {
            finishWrite(this, writeFinishedCallback)
        }
    }

    fun stop() {
        finishWriting()
        (contextRef?.get()?.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager)?.unregisterDisplayListener(
            displayListener
        )
        handler.removeCallbacks(orientationUpdater) // cancel any pending orientation updates
        // Queued after the finishWriting task on the same single thread, so the encoder is drained
        // before the EGL surfaces it draws into are released.
        executor.submit {
            releaseEgl(this)
        }
    }

    fun start(surfaceView: SurfaceView) {
        // Ensure we're not already running
        if (running) { return }
        // Set before any surface is bound so a second start() returns early and queued frame tasks
        // are allowed to draw.
        running = true

        // Setup orientation
        contextRef = WeakReference(surfaceView.context)
        orientation = OrientationUtil.getOrientation(surfaceView.context)
        // Listen for display changes to keep the orientation up to date
        (surfaceView.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).registerDisplayListener(
            displayListener,
            Handler(Looper.myLooper() ?: Looper.getMainLooper())
        )

        // Pass the callbacks along
        if (surfaceView.holder.surface == null || !surfaceView.holder.surface.isValid) {
            // No usable surface yet, so binding waits for surfaceCreated; otherwise that callback
            // may already have fired and would never arrive.
            surfaceView.holder.addCallback(callbacks)
        } else {
            surfaceView.holder.addCallback(callbacks)
            bindSurface(
                surfaceView.holder.surface,
                callbacks
            )
        }
    }

    private fun drawFrame() {
        // Must run on the executor thread with the preview context current, which initRenderer and
        // the makeCurrent below guarantee.
        cameraTexture?.updateTexImage()
        cameraTexture?.getTransformMatrix(transformMatrix)

        // Draw it on the on-screen preview
        previewWindow?.let {
            renderer?.draw(
                transformMatrix,
                it.width(),
                it.height(),
                orientation
            )
            it.swapBuffers()
        }

        // If we're recording, also draw to the encoder surface
        if (recording) {
            // Cannot write frames with the nano time as zero, so stop
            // if we receive this.
            val nanoTime = System.nanoTime()
            // Returning here skips the record draw for this frame only; the preview is still
            // current because the switch to recordWindow has not happened yet.
            if (nanoTime == 0L) {
                return
            }

            recordWindow?.let {
                it.makeCurrent()
                renderer?.draw(
                    transformMatrix,
                    it.width(),
                    it.height(),
                    orientation
                )
                it.setPresentationTime(nanoTime)
                it.swapBuffers()
            }

            // Switch back to the preview surface
            previewWindow?.makeCurrent()
            // Drawing to recordWindow left it current, so the preview must be made current again
            // before the next frame's updateTexImage and draw.
            videoWriter.drainEncoder(false)
        }
    }

    /**
     * Bind the surface and start drawing, see start() for details.
     */
    private fun bindSurface(anySurface: Any?, adapter: SurfaceListener) {
        executor.submit {
            initRenderer(anySurface, this@SurfaceRecorder, adapter)
        }
    }

    private inner class SurfaceListener : SurfaceHolder.Callback,
        TextureView.SurfaceTextureListener,
        SurfaceTexture.OnFrameAvailableListener {
        override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
            bindSurface(surfaceHolder.surface, this)
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
            // Unused callback.
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            stop()
        }

        override fun onSurfaceTextureAvailable(
            surfaceTexture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            bindSurface(surfaceTexture, this)
        }

        override fun onSurfaceTextureSizeChanged(
            surface: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Unused callback.
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            stop()
            // Returning true tells TextureView that the SurfaceTexture may be released once this
            // callback returns.
            return true
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            // Unused callback.
        }

        override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
            executor.submit {
                // Checked inside the task because releaseEgl may have run between the frame
                // callback and this task.
                if (running) {
                    drawFrame()
                }
            }
        }
    }

    companion object {
        private fun updateOrientation(recorder: SurfaceRecorder) {
            recorder.contextRef?.get()?.let {
                recorder.orientation = OrientationUtil.getOrientation(it)
            }
        }

        private fun finishWrite(recorder: SurfaceRecorder, writeFinishedCallback: () -> Unit) {
            try {
                if (recorder.isRecording) {
                    // Cleared first so that, even if the drain throws, later frames no longer
                    // write to the encoder.
                    recorder.recording = false
                    recorder.videoWriter.drainEncoder(true)
                }
            } finally {
                // Invoke callback in a finally, just in case of exceptions above.
                writeFinishedCallback.invoke()
            }
        }

        /**
         * Sets up the gl renderer after we get a surface to draw on.
         * This will be run on the executor thread.
         */
        private fun initRenderer(
            o: Any?,
            recorder: SurfaceRecorder,
            adapter: SurfaceListener
        ) {
            // With a null surface nothing is set up, but a texture from an earlier bind is still
            // published below.
            if (o != null) {
                // Create window surface for preview and encoder.
                val context = EglUtils.getCurrentContext()
                val core = EglCore(context)
                val preview: WindowSurface = when (o) {
                    is Surface -> {
                        WindowSurface(core, o)
                    }
                    is SurfaceTexture -> {
                        WindowSurface(core, o)
                    }
                    else -> {
                        // Only Surface and SurfaceTexture can back a WindowSurface; any other
                        // object ends setup on the executor thread.
                        throw RuntimeException("Invalid surface: $o")
                    }
                }
                recorder.previewWindow = preview
                recorder.recordWindow = WindowSurface(core, recorder.videoWriter.inputSurface())
                recorder.eglCore = core

                // Make the preview surface current
                preview.makeCurrent()

                // Setup a new renderer and hook it up to the surface texture
                val renderer = FrameRenderer()
                // The preview context must already be current here, because the texture name is
                // created in that context.
                val texture = SurfaceTexture(renderer.createTexture())
                recorder.cameraTexture = texture
                recorder.renderer = renderer
                // Registered last, so frame callbacks only arrive once the renderer, texture and
                // windows are all assigned.
                texture.setOnFrameAvailableListener(adapter)
            }

            // Fire callback for others waiting for the surface texture
            recorder.cameraTexture?.let {
                LiveDataUtil.postOrSetValue(
                    recorder.mutableTextureLiveData,
                    it
                )
            }
        }

        private fun restartWriter(recorder: SurfaceRecorder) {
            // A new writer is only built once the old one has finished; the old record window is
            // released first and its replacement is created on the existing EGL core.
            if (recorder.running && recorder.videoWriter.isFinished()) {
                recorder.videoWriter = VideoWriter(recorder.videoSettings, recorder.outputPath)
                recorder.recordWindow?.release()
                recorder.eglCore?.let {
                    recorder.recordWindow =
                        WindowSurface(it, recorder.videoWriter.inputSurface())
                }
            }
            // Recording resumes even when the writer is not replaced, so an unfinished writer
            // keeps receiving frames.
            recorder.recording = true
        }

        /**
         * Clean up the egl context.
         */
        private fun releaseEgl(recorder: SurfaceRecorder) {
            // Avoid double releases in situations where we call stop()
            // both manually and also after having gotten a surface destroyed call
            if (recorder.running) {
                // Surfaces are detached before being released, and the core is released last;
                // clearing running also makes queued frame tasks skip drawing.
                recorder.renderer?.release()
                recorder.eglCore?.makeNothingCurrent()
                recorder.previewWindow?.release()
                recorder.recordWindow?.release()
                recorder.cameraTexture?.release()
                recorder.cameraTexture = null
                recorder.eglCore?.release()
                recorder.running = false
            }
        }
    }
}
