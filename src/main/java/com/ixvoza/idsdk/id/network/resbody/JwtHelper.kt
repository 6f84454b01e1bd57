/*
 * Builds and opens JWE tokens for the SDK's network calls. Most encrypt methods take the same
 * path: put named claims into a JWTClaimsSet builder, wrap its JSON object as a Payload under a
 * header using direct encryption (dir) with A128CBC-HS256, encrypt with the raw bytes of the given
 * AES key and return the compact serialized string. The decrypt methods reverse this, so a token
 * made here opens only with the same key bytes. The RSA pair uses RSA-OAEP with the same content
 * method, encrypting to a public key and decrypting with a private key. The object keeps no
 * mutable state between calls.
 */
package com.ixvoza.idsdk.id.network.resbody

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.DirectDecrypter
import com.nimbusds.jose.crypto.DirectEncrypter
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jwt.EncryptedJWT
import com.nimbusds.jwt.JWT
import com.nimbusds.jwt.JWTClaimsSet
import com.ixvoza.idsdk.id.network.reqbody.SdkError
import com.ixvoza.idsdk.id.setupsdk.MetaData
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import java.security.PrivateKey
import java.security.interfaces.RSAPublicKey
import java.text.ParseException
import java.util.UUID
import javax.crypto.SecretKey

internal object JwtHelper {

    private const val TAG : String = "JwtHelper"

    private val ONE_DAY_MILLIS : Long = 24 * 60 * 60 * 1000
    /**
     * Algorithm pair for the RSA path, also exposed as text through rsaJweAlgorithm and
     * rsaJweMethod.
     */
    private val RSA_JWE_ALGORITHM : JWEAlgorithm = JWEAlgorithm.RSA_OAEP
    private val RSA_JWE_METHOD : EncryptionMethod = EncryptionMethod.A128CBC_HS256

    private val JWS_ALGORITHM : JWSAlgorithm = JWSAlgorithm.HS256
    /**
     * With dir the AES key bytes are the content key itself, so for A128CBC-HS256 the key must be
     * 256 bits (128 for HMAC plus 128 for AES) or Nimbus rejects it.
     */
    private val DIRECT_JWE_ALGORITHM : JWEAlgorithm = JWEAlgorithm.DIR
    private val ENCRYPTION_METHOD : EncryptionMethod =  EncryptionMethod.A128CBC_HS256

    /**
     * Parses a compact JWE, logs its string form, decrypts it with the shared key bytes and
     * returns the payload as text; throws NullPointerException on a null key, ParseException on a
     * malformed string and JOSEException when decryption or the integrity check fails.
     */
    fun decryptJweLogged(secretKey : SecretKey?, jwtString : String?): String? {
        val jweObject : JWEObject = JWEObject.parse(jwtString)
        Log.i(TAG,"jweObject: " + jweObject.toString())
        jweObject.decrypt(DirectDecrypter(secretKey!!.encoded))

        // The payload is set only by decrypt, which is why parsing, then decrypting, then reading
        // must come in this order.
        return jweObject.payload?.toString()
    }

    /**
     * Same parse, decrypt and read path without the log call; a null key fails at the !! before
     * any decryption.
     */
    fun decryptJwe(secretKey : SecretKey?, jwtString : String?): String? {
        val jweObject = JWEObject.parse(jwtString)
        jweObject.decrypt(DirectDecrypter(secretKey!!.encoded))
        return jweObject.payload?.toString()
    }

    /**
     * Same steps as decryptJwe.
     */
    fun decryptJweQuiet(secretKey : SecretKey?, jwtString : String?): String? {
        val jweObject = JWEObject.parse(jwtString)
        jweObject.decrypt(DirectDecrypter(secretKey!!.encoded))
        return jweObject.payload?.toString()
    }

    /**
     * Puts sdkId under "msg" and the integer under "rnd_nonce", e.g. {"msg":"abc","rnd_nonce":42},
     * then encrypts directly with the AES key; encryptRsaJwt builds the same claims for the RSA
     * path.
     */
    fun encryptMsgWithNonce(aesKey : SecretKey?, sdkId: String?, randomNonce: Int): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("msg", sdkId)
                .claim("rnd_nonce", randomNonce)
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        // A new header and JWEObject are made on each call because a JWEObject can be encrypted
        // only once.
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        // The !! throws NullPointerException on a null key before encryption starts; encoded gives
        // the raw key bytes that DirectEncrypter takes.
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Wraps a biometric auth challenge together with its authType in one directly encrypted token.
     */
    fun encryptBiometricAuthChallenge(aesKey : SecretKey?, authChallenge: String?, authType: String?): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("biometric_auth_challenge", authChallenge)
                .claim("authType", authType)
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }


    /**
     * Adds a random UUID as "nonce", so two calls with the same refreshState and key never carry
     * the same claim set.
     */
    fun encryptRefreshState(aesKey: SecretKey?, refreshState: String?): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("refreshState", refreshState)
                .claim("nonce", UUID.randomUUID().toString())
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Single-claim token carrying the biometric key challenge.
     */
    fun encryptBiometricKeyChallenge(aesKey : SecretKey?, biometricKeyChallenge: String?): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("biometric_key_challenge", biometricKeyChallenge)
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Pairs the auth transaction id with an authorization code; the claim name is the same one
     * GetAuthUrlResponse reads, so that reply's id fits here unchanged.
     */
    fun encryptSdkIdAuthCode(aesKey: SecretKey?, sdkidAuthTrxId: String?, code: String?): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("sdkId-auth-trx-id", sdkidAuthTrxId)
                .claim("code", code)
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Stores the MetaData object as the single "metaData" claim.
     */
    fun encryptMetaData(aesKey : SecretKey?, metadata: MetaData): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("metaData", metadata)
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Copies every map entry into a claim; each key is cast to String?, so a non-string key throws
     * ClassCastException, and an empty map yields a token whose claims are an empty JSON object.
     */
    fun encryptPreRegisteredData(aesKey : SecretKey?, preRegisteredDataMap: Map<*, *>): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
        for (entry in preRegisteredDataMap.entries) {
            jwtClaimsSet.claim(entry.key as String?, entry.value)
        }
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Carries a refresh token and the sdkId together in one token.
     */
    fun encryptRefreshTokenSdkId(aesKey: SecretKey?, refresh_token: String?, sdkId: String?): String {
        val jwtClaimsSet = JWTClaimsSet.Builder()
                .claim("refreshToken", refresh_token)
                .claim("sdkId", sdkId)
        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Builds the same two claims as encryptRefreshState, with a new random UUID nonce on each
     * call.
     */
    fun encryptRefreshStateAndNonce(aesKey: SecretKey?, refreshState: String?): String {
        val jwtClaimsSet: JWTClaimsSet.Builder = JWTClaimsSet.Builder()
                .claim("refreshState", refreshState)
                .claim("nonce", UUID.randomUUID().toString())
        val jweHeader : JWEHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }


    /**
     * Reports an SdkError together with the host app's versionName, a fixed SDK version string,
     * and the market and client id from AppSharedPreference; throws NameNotFoundException if the
     * package lookup fails and NullPointerException if the preference instance or the key is null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun encryptSdkError(context: Context, aesKey: SecretKey?, sdkError: SdkError): String {
        // Flag 0 asks only for basic package info, which already includes versionName.
        val pInfo : PackageInfo =  context.packageManager.getPackageInfo(context.packageName, 0)
        val prefs = AppSharedPreference.getInstance(context)
        val jwtClaimsSet : JWTClaimsSet.Builder = JWTClaimsSet.Builder()
                .claim("appVersion", pInfo.versionName)
                .claim("sdkVersion", "1.0.60")
                .claim("market", prefs!!.getMarket().toString())
                .claim("clientId", prefs.getAppClientId().toString())
                .claim("sdkError", sdkError)

        val jweHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Puts the access token, exchange type, market and target client id in one token under
     * snake_case claim names.
     */
    fun encryptAccessTokenExchange(aesKey: SecretKey?, access_token: String?, exchange_type: String?, market: String?, target_client_id: String?): String {
        val jwtClaimsSet : JWTClaimsSet.Builder =JWTClaimsSet.Builder()
                .claim("access_token", access_token)
                .claim("exchange_type", exchange_type)
                .claim("market", market)
                .claim("target_client_id", target_client_id)
        val jweHeader : JWEHeader = JWEHeader.Builder(DIRECT_JWE_ALGORITHM, ENCRYPTION_METHOD).build()
        val jweObject = JWEObject(jweHeader, Payload(jwtClaimsSet.build().toJSONObject()))
        jweObject.encrypt(DirectEncrypter(aesKey!!.encoded))
        return jweObject.serialize()
    }

    /**
     * Serializes a JWT's claims map to JSON with Gson; it returns only when the claims parse and
     * are non-null, while a caught ParseException or null claims fall through to
     * JOSEException("JWT not valid"), and a null jwt throws an uncaught NullPointerException at
     * the !!.
     */
    @Throws(JOSEException::class)
    fun claimsToJson(jwt: JWT?): String {
        try {
            val jwtClaimsSet = jwt!!.jwtClaimsSet
            if (jwtClaimsSet != null) {
                val hs = jwtClaimsSet.claims
                // The TypeToken gives Gson the HashMap type so the map is written as a JSON
                // object.
                val gsonType = object : TypeToken<HashMap<*, *>?>() {}.type
                return Gson().toJson(hs, gsonType)
            }
        } catch (e: ParseException) {
            Log.getStackTraceString(e)
        }
        throw JOSEException("JWT not valid")
    }

    /**
     * Algorithm name as text, "RSA-OAEP".
     */
    val rsaJweAlgorithm : String
        get() = RSA_JWE_ALGORITHM.toString()

    /**
     * Content encryption name as text, "A128CBC-HS256".
     */
    val rsaJweMethod : String
        get() = RSA_JWE_METHOD.toString()

    /**
     * Parses a compact encrypted JWT and decrypts it in place with the private key, so the claims
     * can then be read from the returned object, e.g. through claimsToJson; throws ParseException
     * on a malformed string and JOSEException on a failed decryption.
     */
    @Throws(ParseException::class)
    fun decryptRsaJwt(privateKey : PrivateKey?, jwtString: String?): EncryptedJWT {
        val encryptedJWT: EncryptedJWT = EncryptedJWT.parse(jwtString)
        encryptedJWT.decrypt(RSADecrypter(privateKey))
        return encryptedJWT
    }

    /**
     * Encrypts the msg and rnd_nonce claims to the server's public key with RSA-OAEP and returns
     * the EncryptedJWT object rather than a string, so serialize() is still needed to send it.
     */
    fun encryptRsaJwt(serverPublicKey : RSAPublicKey?, sdkId: String?, randomNonce: Int): EncryptedJWT {
        val jwtClaimsSet: JWTClaimsSet.Builder = JWTClaimsSet.Builder()
                .claim("msg", sdkId)
                .claim("rnd_nonce", randomNonce)

        // The header carries only alg and enc, so it is built directly without a builder.
        val header: JWEHeader = JWEHeader(RSA_JWE_ALGORITHM, RSA_JWE_METHOD)
        val encryptedJWT = EncryptedJWT(header, jwtClaimsSet.build())
        val encrypter: RSAEncrypter = RSAEncrypter(serverPublicKey)

        encryptedJWT.encrypt(encrypter)
        return encryptedJWT
    }
}
