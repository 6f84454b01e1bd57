/*
 * Encrypts values by serialising them to JSON, sealing the UTF-8 bytes with Tink AEAD and
 * Base64-encoding the ciphertext; decryption reverses these steps.
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.util.Base64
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
        // An empty array skips Base64 and AEAD and goes straight to JSON decoding. Any other input
        // must be Base64 of an AEAD ciphertext made with the same keyset and null associated data,
        // or decrypt throws.
        val input = when (encryptedData.size) {
            0 -> encryptedData
            else -> aead.decrypt(Base64.decode(encryptedData, Base64.NO_WRAP), null)
        }

        return Json.decodeFromString(serializer, input.decodeToString())
    }

    @ExperimentalSerializationApi
    @Throws(GeneralSecurityException::class)
    override fun <T> encryptData(data: T, serializer: KSerializer<T>): ByteArray =
        // Base64, so the callers can keep the result as text (as UTF-8) and read it back whole.
        Base64.encode(aead.encrypt(Json.encodeToString(serializer, data).encodeToByteArray(), null), Base64.NO_WRAP)
}
