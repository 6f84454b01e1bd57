/*
 * Gson-serialized pair of ciphertext bytes and their IV, under JSON keys "_1" and "_2".
 */
package it.vodafone.my190.storage

import com.google.gson.annotations.SerializedName

internal data class CipherTextWrapper(
    @SerializedName("_1")
    val byteArray: ByteArray,
    @SerializedName("_2")
    val initializationVector: ByteArray,
)
