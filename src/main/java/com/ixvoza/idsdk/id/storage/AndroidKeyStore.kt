package com.ixvoza.idsdk.id.storage

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.exceptions.AesException
import com.ixvoza.idsdk.id.exceptions.RsaException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.interfaces.RSAPublicKey
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

/**
 * The SDK's keys in the Android keystore: the client RSA key pair used in setup and the AES keys
 * that seal the biometric secret. Keys are looked up by alias (see Keys).
 */
internal object AndroidKeyStore {

    private const val PROVIDER = "AndroidKeyStore"
    private const val RSA_KEY_SIZE = 2048
    private const val AES_KEY_SIZE = 256

    private fun keyStore(): KeyStore = KeyStore.getInstance(PROVIDER).apply { load(null) }

    /** Makes the RSA key pair under alias (RSA-OAEP, as the setup JWE uses). */
    @JvmStatic
    @Throws(RsaException::class)
    fun createRsaKey(alias: String) {
        try {
            val generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, PROVIDER)
            generator.initialize(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(RSA_KEY_SIZE)
                    .setDigests(KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA256)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .build()
            )
            generator.generateKeyPair()
        } catch (e: Exception) {
            throw RsaException(e)
        }
    }

    /** Makes the AES key under alias; with userAuthRequired it can be used only after a biometric prompt. */
    @JvmStatic
    @Throws(AesException::class)
    fun createAesKey(alias: String, userAuthRequired: Boolean) {
        try {
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER)
            generator.init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(AES_KEY_SIZE)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(userAuthRequired)
                    .build()
            )
            generator.generateKey()
        } catch (e: Exception) {
            throw AesException(e)
        }
    }

    @JvmStatic
    @Throws(AesException::class)
    fun createKey(alias: String, userAuthRequired: Boolean) = createAesKey(alias, userAuthRequired)

    @JvmStatic
    @Throws(AesException::class)
    fun generateKey(alias: String, userAuthRequired: Boolean) = createAesKey(alias, userAuthRequired)

    /** The AES key under alias, or null when there is none. */
    @JvmStatic
    fun getKey(alias: String): SecretKey? =
        (keyStore().getEntry(alias, null) as? KeyStore.SecretKeyEntry)?.secretKey

    /** The RSA key pair under alias, or null when there is none. */
    @JvmStatic
    fun getRsa(alias: String): KeyPair? {
        val ks = keyStore()
        val privateKey = ks.getKey(alias, null) as? PrivateKey ?: return null
        val certificate = ks.getCertificate(alias) ?: return null
        return KeyPair(certificate.publicKey, privateKey)
    }

    /** The public half of the RSA key under alias; it is made first when missing. */
    @JvmStatic
    @Throws(RsaException::class)
    fun getRsaPublicKey(alias: String, context: Context?): RSAPublicKey {
        if (getRsa(alias) == null) createRsaKey(alias)
        return getRsa(alias)!!.public as RSAPublicKey
    }

    @JvmStatic
    @Throws(KeyStoreException::class)
    fun deleteKey(alias: String) {
        val ks = keyStore()
        if (ks.containsAlias(alias)) ks.deleteEntry(alias)
    }

    /** Removes every key of the SDK; keys of the host app stay. */
    @JvmStatic
    @Throws(KeyStoreException::class)
    fun deleteKeys() {
        listOf(Keys.clientSetupKey, Keys.defaultSymmetricKey, Keys.fingerprintAuthSymmetricKey).forEach { deleteKey(it) }
    }

    @JvmStatic
    @Throws(KeyStoreException::class)
    fun clearKeys() = deleteKeys()

    @JvmStatic
    @Throws(KeyStoreException::class)
    fun clearKeyStore() = deleteKeys()
}
