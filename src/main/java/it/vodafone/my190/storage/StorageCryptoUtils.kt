/*
 * Encrypts and decrypts strings with an AES-GCM key held in the Android keystore under a
 * caller-given alias. encrypt lets the cipher pick the IV and returns CipherTextWrapper as Gson
 * JSON. decrypt parses that JSON and rebuilds the cipher from the stored IV. Both return an empty
 * string for null or empty input and for any logged exception, so callers cannot tell failure from
 * empty data.
 */
package it.vodafone.my190.storage

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties

import com.google.gson.Gson

import it.vodafone.common.MyVFLog

import java.nio.charset.Charset
import java.security.KeyStore

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Must get the same keyName used by encrypt, or the keystore holds a different key and the GCM tag
 * check fails, which yields "".
 */
internal fun decrypt(keyName: String, data: String?): String {
    return try {
        if (data == null || data.isEmpty()) {
            return ""
        }

        val gson = Gson()
        // Gson maps "_1" and "_2" back to the byte arrays; JSON that is not a wrapper object
        // throws and lands in the catch.
        val cipherTextWrapper = gson.fromJson(data, CipherTextWrapper::class.java)
        if(cipherTextWrapper==  null){
            return ""
        }
        val keyStoreKey = getOrCreateSecretKey(keyName)
        val cipher = createCipher() ?: return ""
        // The 128-bit tag length and the stored IV must match what encrypt used, since GCM checks
        // the tag in doFinal.
        cipher.init(
            Cipher.DECRYPT_MODE,
            keyStoreKey,
            GCMParameterSpec(128, cipherTextWrapper.initializationVector)
        )
        // Any exception, including a failed tag check, is logged by the catch below and turns into
        // "".
        decryptToString(cipherTextWrapper.byteArray, cipher) ?: ""
    } catch (e: Exception) {
        MyVFLog.error("StorageCryptoUtils", e.message, e)
        ""
    }
}

@Throws(BadPaddingException::class, IllegalBlockSizeException::class)
private fun decryptToString(cipherText: ByteArray, cipher: Cipher): String {
    val plaintext = cipher.doFinal(cipherText)
    // UTF-8 here must match the charset encrypt uses, or non-ASCII text comes back garbled.
    return String(plaintext, Charset.forName("UTF-8"))
}

/**
 * The same plaintext gives different output on each call, because each call gets a new IV.
 */
internal fun encrypt(keyName: String, data: String?): String {
    return try {
        if (data == null || data.isEmpty()) {
            return ""
        }

        val key: SecretKey? = getOrCreateSecretKey(keyName)
        key?.run {
            val cipher: Cipher? = createCipher()
            cipher?.run {
                // No IV is passed, so the provider generates one; it is read back from cipher.iv
                // after doFinal.
                init(Cipher.ENCRYPT_MODE, key)
                val wrapper = encryptToWrapper(data, this)
                Gson().toJson(wrapper)
            }
        } ?: ""
    } catch (e: Exception) {
        MyVFLog.error("StorageCryptoUtils", e.message, e)
        ""
    }
}

@Throws(BadPaddingException::class, IllegalBlockSizeException::class)
private fun encryptToWrapper(plaintext: String, cipher: Cipher): CipherTextWrapper {
    // doFinal appends the 16-byte GCM tag, so "abc" (3 bytes) gives 19 ciphertext bytes.
    val bytes: ByteArray = cipher.doFinal((plaintext.toByteArray(Charset.forName("UTF-8"))))
    return CipherTextWrapper(bytes, cipher.iv)
}

private fun createCipher(): Cipher? {
    return try {
        Cipher.getInstance("AES/GCM/NoPadding")
    } catch (e: Exception) {
        MyVFLog.error("StorageCryptoUtils", e.message, e)
        null
    }
}

private fun getOrCreateSecretKey(keyName: String): SecretKey? {
    return try {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The keystore must be loaded before containsAlias or getEntry can be used.
        keyStore.load(null)
        // An alias holding a non-secret entry fails the cast, which the catch turns into null.
        if (keyStore.containsAlias(keyName)) {
            (keyStore.getEntry(keyName, null) as KeyStore.SecretKeyEntry).secretKey
        } else {

            // if you reach here, then a new SecretKey must be generated for that keyName
            val paramsBuilder = KeyGenParameterSpec.Builder(
                keyName,
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
            // These settings restrict the key to GCM without padding, which createCipher's
            // transformation matches.
            paramsBuilder.apply {
                setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            }

            val keyGenParams = paramsBuilder.build()
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            keyGenerator.init(keyGenParams)
            // The generated key is stored in the keystore under keyName, so later calls find it by
            // alias.
            keyGenerator.generateKey()
        }
    } catch (e: Exception) {
        MyVFLog.error("StorageCryptoUtils", e.message, e)
        null
    }
}
