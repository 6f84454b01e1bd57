package com.lanlazo.misnap.nfc

import kotlinx.serialization.Serializable

/** Reads the chip of an electronic document over NFC. */
class MiSnapNfcReader {
    /** What was read from the chip: the data groups by name (Base64) and whether the chip authenticated. */
    @Serializable
    data class ChipData(
        val documentNumber: String? = null,
        val dataGroups: Map<String, String> = emptyMap(),
        val chipAuthenticated: Boolean = false,
    )
}
