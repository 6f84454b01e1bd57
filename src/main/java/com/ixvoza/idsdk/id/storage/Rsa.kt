package com.ixvoza.idsdk.id.storage

import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.Base64URL
import java.security.interfaces.RSAPublicKey

/**
 * JWK fields of an RSA public key (base64url, as the setup body sends the client key).
 */
internal object Rsa {
    @JvmStatic
    fun exponent(publicKey: RSAPublicKey): String = Base64URL.encode(publicKey.publicExponent).toString()

    @JvmStatic
    fun modulus(publicKey: RSAPublicKey): String = Base64URL.encode(publicKey.modulus).toString()

    /** The key's JWK thumbprint (RFC 7638). */
    @JvmStatic
    fun keyId(publicKey: RSAPublicKey): String = RSAKey.Builder(publicKey).build().computeThumbprint().toString()

    /** The RSA public key with the given base64url modulus and exponent. */
    @JvmStatic
    fun publicKey(modulus: String, exponent: String): RSAPublicKey =
        RSAKey.Builder(Base64URL(modulus), Base64URL(exponent)).build().toRSAPublicKey()
}
