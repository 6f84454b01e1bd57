/*
 * Extension properties turn optional camera and video settings into usable values, falling back to
 * defaultVideoRecord or, for profile, throwing.
 */
package com.lanlazo.misnap.camera

import android.util.Size
import com.lanlazo.misnap.core.MiSnapSettings

val MiSnapSettings.Camera.getTorchMode: MiSnapSettings.Camera.TorchMode
    get() = torchMode ?: MiSnapSettings.Camera.TorchMode.OFF

/**
 * Each access builds a new VideoRecord, so changing the returned object changes no other caller's
 * defaults.
 */
val MiSnapSettings.Camera.VideoRecord.Companion.defaultVideoRecord: MiSnapSettings.Camera.VideoRecord
    get() {
        return MiSnapSettings.Camera.VideoRecord().apply {
            recordVideo = false
            videoBitrate = 1_000_000
            videoResolution = Size(720, 1280)
        }
    }

/**
 * A null setting falls back to the default, which is false.
 */
val MiSnapSettings.Camera.VideoRecord.isVideoEnabled: Boolean
    get() = recordVideo ?: MiSnapSettings.Camera.VideoRecord.defaultVideoRecord.recordVideo!!

/**
 * Each non-positive side is replaced on its own: Size(0, 1920) becomes Size(720, 1920), while
 * Size(-1, 0) or null becomes Size(720, 1280).
 */
val MiSnapSettings.Camera.VideoRecord.getResolution: Size
    get() = videoResolution?.let { resolution ->
        when {
            resolution.width <= 0 && resolution.height <= 0 ->
                MiSnapSettings.Camera.VideoRecord.defaultVideoRecord.videoResolution!!
            resolution.width <= 0 ->
                Size(
                    MiSnapSettings.Camera.VideoRecord.defaultVideoRecord.videoResolution!!.width,
                    resolution.height
                )
            resolution.height <= 0 ->
                Size(
                    resolution.width,
                    MiSnapSettings.Camera.VideoRecord.defaultVideoRecord.videoResolution!!.height
                )
            else -> resolution
        }
    } ?: MiSnapSettings.Camera.VideoRecord.defaultVideoRecord.videoResolution!!

/**
 * A null, zero or negative bitrate falls back to 1,000,000.
 */
val MiSnapSettings.Camera.VideoRecord.getBitrate: Int
    get() = videoBitrate?.takeIf { it > 0 }
        ?: MiSnapSettings.Camera.VideoRecord.defaultVideoRecord.videoBitrate!!

/**
 * A null setting counts as disabled.
 */
val MiSnapSettings.Camera.isCameraEnabled: Boolean
    get() = cameraEnabled ?: false

/**
 * Unlike the other getters, a missing profile has no default and throws IllegalArgumentException.
 */
val MiSnapSettings.Camera.requireProfile: MiSnapSettings.Camera.Profile
    get() = profile ?: throw IllegalArgumentException(
        "Required parameter 'profile' is missing from MiSnapSettings"
    )
