/*
 * Seals strings with AES-CBC. A cipher comes first from initEncryptCipher, or from
 * initDecryptCipher, which takes the IV from the front of the stored string. That cipher is then
 * passed to encrypt or decrypt. Every failure is wrapped in AesException.
 */
package com.ixvoza.idsdk.id.storage

import android.util.Base64
import com.ixvoza.idsdk.id.exceptions.AesException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

/**
 * AES-CBC for the biometric secret. An encrypted string is Base64 of the 16-byte IV followed by
 * the ciphertext, so a decrypt cipher can be set up from it before the prompt unlocks the key.
 */
internal object Aes {
    const val algorithm = "AES"
    const val transformation = "AES/CBC/PKCS7Padding"
    private const val IV_SIZE = 16

    @JvmStatic
    @Throws(AesException::class)
    fun initEncryptCipher(key: SecretKey?): Cipher? {
        try {
            val cipher = Cipher.getInstance(transformation)
            // No IV is given, so the provider picks one; encrypt reads it back from cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return cipher
        } catch (e: Exception) {
            throw AesException(e)
        }
    }

    @JvmStatic
    @Throws(AesException::class)
    fun initDecryptCipher(encrypted: String?, key: SecretKey?): Cipher? {
        try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(transformation)
            // Only the first IV_SIZE bytes are used here, so decrypt must later get the same
            // string.
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(bytes, 0, IV_SIZE))
            return cipher
        } catch (e: Exception) {
            throw AesException(e)
        }
    }

    @JvmStatic
    @Throws(AesException::class)
    fun encrypt(plain: String?, cipher: Cipher): String {
        try {
            val body = cipher.doFinal((plain ?: "").toByteArray(Charsets.UTF_8))
            // The output is the IV followed by the ciphertext. For example, 5 plain bytes pad to
            // one 16-byte block, giving 16 + 16 = 32 bytes before Base64.
            return Base64.encodeToString(cipher.iv + body, Base64.NO_WRAP)
        } catch (e: Exception) {
            throw AesException(e)
        }
    }

    @JvmStatic
    @Throws(AesException::class)
    fun decrypt(encrypted: String?, cipher: Cipher): String {
        try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            // Skips the IV; for example, 48 decoded bytes leave 32 bytes of ciphertext.
            return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        } catch (e: Exception) {
            throw AesException(e)
        }
    }
}
