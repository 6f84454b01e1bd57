/*
 * Contract for turning serializable values into encrypted bytes and back, plus a clearData flag
 * the implementation carries from construction.
 */
package com.ixvoza.lib.seclibng.utilities.interfaces

import java.security.GeneralSecurityException
import kotlinx.serialization.KSerializer

internal interface DataEncryptionHandler {
    val clearData: Boolean

    fun <T> decryptData(encryptedData: ByteArray, serializer: KSerializer<T>): T

    @Throws(GeneralSecurityException::class)
    fun <T> encryptData(data: T, serializer: KSerializer<T>): ByteArray
}
