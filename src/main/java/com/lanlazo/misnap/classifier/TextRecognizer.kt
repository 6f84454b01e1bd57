package com.lanlazo.misnap.classifier

import android.graphics.ImageFormat
import android.util.Log
import com.lanlazo.misnap.core.ColorSpace
import com.lanlazo.misnap.core.Frame
import com.lanlazo.misnap.core.LicenseException
import com.lanlazo.misnap.core.LicenseUtil
import com.lanlazo.misnap.core.MiSnapFeature

/**
 * Reads the text on a frame with the SDK's native text-recognition model (JNI). The licence must cover
 * document classification; without the native library every call fails with NativeLibraryMissing.
 */
internal class TextRecognizer(private val license: String) {

    sealed class RecognitionResult {
        data class Success(val text: String) : RecognitionResult()

        sealed class Failure : RecognitionResult() {
            object BadImageFormat : Failure()
            data class LicenseFailure(val reason: String) : Failure()
            object InputRejected : Failure()
            object ModelFailure : Failure()
            object ExecutionFailed : Failure()
            object NativeLibraryMissing : Failure()
            object NativeLibraryError : Failure()
        }
    }

    private var pointer = 0L
    private val licenseError: String? = try {
        LicenseUtil.checkFeature(license, MiSnapFeature.DOCUMENT_CLASSIFICATION.id)
        null
    } catch (e: LicenseException) {
        e.message ?: "License error"
    }

    fun recognize(frame: Frame): RecognitionResult {
        licenseError?.let { return RecognitionResult.Failure.LicenseFailure(it) }
        if (!libraryLoaded) return RecognitionResult.Failure.NativeLibraryMissing
        if (frame.format != ImageFormat.NV21 && frame.format != ColorSpace.GRAY.value && frame.format != ColorSpace.RGBA.value) {
            return RecognitionResult.Failure.BadImageFormat
        }
        if (frame.data.isEmpty()) return RecognitionResult.Failure.InputRejected
        return try {
            if (pointer == 0L) pointer = nativeCreate()
            if (pointer == 0L) return RecognitionResult.Failure.ModelFailure
            val text = nativeRecognize(pointer, frame.data, frame.size.width, frame.size.height, frame.format, frame.rotation)
                ?: return RecognitionResult.Failure.ExecutionFailed
            RecognitionResult.Success(text)
        } catch (e: UnsatisfiedLinkError) {
            RecognitionResult.Failure.NativeLibraryError
        }
    }

    fun release() {
        if (pointer != 0L) {
            nativeRelease(pointer)
            pointer = 0L
        }
    }

    private external fun nativeCreate(): Long
    private external fun nativeRecognize(pointer: Long, data: ByteArray, width: Int, height: Int, format: Int, rotation: Int): String?
    private external fun nativeRelease(pointer: Long)

    private companion object {
        val libraryLoaded = try {
            System.loadLibrary("TextRecognizer")
            true
        } catch (e: UnsatisfiedLinkError) {
            Log.e("TextRecognizerInternal", "Unable to load text recognition library", e)
            false
        }
    }
}
