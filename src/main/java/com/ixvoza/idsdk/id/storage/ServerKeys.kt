package com.ixvoza.idsdk.id.storage

import android.content.Context
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.OctetSequenceKey
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.Base64URL
import java.security.interfaces.RSAPublicKey
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

/**
 * The keys the identity server hands the SDK, kept in the encrypted preferences:
 * - the channel key (setup-complete and channel-key refresh answers carry it as the JWK
 *   "channelKey"): it seals the SDK's requests and opens the server's answers;
 * - the biometric key (the LoA key of biometric enrolment): it seals the biometric calls.
 * The server's RSA key of the setup answer is the JWK "serverPublicKey".
 */
class ServerKeys(context: Context) {

    private val preferences = AppSharedPreference.getInstance(context)

    private fun toKey(encoded: String?): SecretKey? =
        if (encoded.isNullOrEmpty()) null else SecretKeySpec(Base64URL(encoded).decode(), Aes.algorithm)

    /** The channel key; it throws when setup has not stored one. */
    fun getSecretKey(): SecretKey =
        toKey(preferences?.getEncryptedData()) ?: throw IllegalStateException("No channel key stored")

    fun getSymmetricKey(): SecretKey = getSecretKey()

    val secondaryKey: SecretKey?
        get() = toKey(preferences?.getEncryptedData())

    /** The biometric key. */
    val primaryKey: SecretKey?
        get() = toKey(preferences?.getEncData())

    /**
     * Stores the channel key of a setup-complete or refresh answer (json) with its expiry and
     * refresh state.
     */
    fun storeKeys(json: String?, keyExpDate: Long, refreshState: String?) {
        val channelKey = JSONObject(json!!).get("channelKey").toString()
        preferences?.setEncryptedData((JWK.parse(channelKey) as OctetSequenceKey).keyValue.toString())
        preferences?.setSymmetricKeyExpiry(keyExpDate)
        preferences?.setRefreshState(refreshState)
    }

    fun saveKeys(json: String?, keyExpDate: Long, refreshState: String?) = storeKeys(json, keyExpDate, refreshState)

    /** Stores the biometric key (the base64url "k" of its JWK). */
    fun storeSymmetricKey(k: String?) {
        preferences?.setEncData(k)
    }

    fun storeKey(k: String?) = storeSymmetricKey(k)

    /** The server's RSA public key in the decrypted setup answer (json). */
    fun getPublicKey(json: String?): RSAPublicKey {
        val jwk = JSONObject(json!!).get("serverPublicKey").toString()
        return RSAKey.parse(jwk).toRSAPublicKey()
    }
}
