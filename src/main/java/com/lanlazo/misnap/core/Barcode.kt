package com.lanlazo.misnap.core

import kotlinx.serialization.Serializable

/** A decoded barcode: its text, raw bytes and symbology (null when unknown). */
@Serializable
class Barcode(val text: String, val bytes: ByteArray?, val type: Type?) {
    enum class Type { DATA_MATRIX, CODE_39, RSS, CODE_128, PDF417, QR, AZTEC_CODE, CODE_2_OF_5, CODE_93, CODABAR }
}
