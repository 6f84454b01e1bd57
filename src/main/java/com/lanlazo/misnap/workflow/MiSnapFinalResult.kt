package com.lanlazo.misnap.workflow

import com.lanlazo.misnap.core.Barcode
import com.lanlazo.misnap.core.DocumentClassification
import com.lanlazo.misnap.core.DocumentExtraction
import com.lanlazo.misnap.core.MiSnapMibiData
import com.lanlazo.misnap.core.UserAction
import com.lanlazo.misnap.nfc.MiSnapNfcReader
import kotlinx.serialization.Serializable

/**
 * The results obtained from the MiSnap workflow
 */
@Serializable
sealed class MiSnapFinalResult {
    /**
     * Result of a barcode capture session
     */
    @Serializable
    class BarcodeSession(
        val jpegImage: ByteArray,
        val video: ByteArray? = null,
        val barcode: Barcode? = null,
        val warnings: List<UserAction>,
        val misnapMibiData: MiSnapMibiData,
        val licenseExpired: Boolean,
        val rts: String? = null
            ) : MiSnapFinalResult()

    /**
     * Result of a document capture session
     */
    @Serializable
    class DocumentSession(
        val jpegImage: ByteArray,
        val video: ByteArray? = null,
        val extraction: DocumentExtraction?,
        val classification: DocumentClassification?,
        val barcode: Barcode?,
        val warnings: List<UserAction>,
        val misnapMibiData: MiSnapMibiData,
        val licenseExpired: Boolean,
        val rts: String? = null
    ) : MiSnapFinalResult()

    /**
     * Result of a face capture session
     */
    @Serializable
    class FaceSession(
        val jpegImage: ByteArray,
        val video: ByteArray? = null,
        val warnings: List<UserAction>,
        val misnapMibiData: MiSnapMibiData,
        val licenseExpired: Boolean,
        val rts: String? = null
    ) : MiSnapFinalResult()

    /**
     * Result of an NFC reading session
     */
    @Serializable
    class NfcSession(
        val nfcData: MiSnapNfcReader.ChipData,
        val misnapMibiData: MiSnapMibiData,
        val licenseExpired: Boolean
    ) : MiSnapFinalResult()

    /**
     * Result of a voice capture session
     */
    @Serializable
    class VoiceSession(
        val voiceSamples: MutableList<ByteArray>,
        val phrase: String,
        val misnapMibiData: MutableList<MiSnapMibiData>,
        val licenseExpired: Boolean
    ) : MiSnapFinalResult()
}
