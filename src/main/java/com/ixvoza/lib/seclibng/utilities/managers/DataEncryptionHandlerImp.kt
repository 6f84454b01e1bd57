package com.ixvoza.lib.seclibng.utilities.managers

import com.google.crypto.tink.Aead
import com.ixvoza.lib.seclibng.utilities.interfaces.DataEncryptionHandler
import java.security.GeneralSecurityException
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal class DataEncryptionHandlerImp(
    val aead: Aead,
    override val clearData: Boolean
): DataEncryptionHandler {
    @ExperimentalSerializationApi
    override fun <T> decryptData(encryptedData: ByteArray, serializer: KSerializer<T>): T {
        // An empty array skips AEAD and reaches the JSON decoder as an empty string.
        val input = when (encryptedData.size) {
            0 -> encryptedData
            else -> aead.decrypt(encryptedData, null)
        }

        return Json.decodeFromString(serializer, input.decodeToString())
    }

    @ExperimentalSerializationApi
    @Throws(GeneralSecurityException::class)
    override fun <T> encryptData(data: T, serializer: KSerializer<T>): ByteArray =
        aead.encrypt(Json.encodeToString(serializer, data).encodeToByteArray(), null)
}
