/*
 * Gson shape of a key entry tied to a loaName: the RSA-style n and e, with alg, kid, kty and use,
 * stay private, while the nested jwk is public.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class LoaKeys {
    @SerializedName("alg")
    private val alg: String? = null

    @SerializedName("e")
    private val exponent: String? = null

    @SerializedName("jwk")
    val jwk: Jwk? = null

    @SerializedName("kid")
    private val kid: String? = null

    @SerializedName("kty")
    private val kty: String? = null

    @SerializedName("loaName")
    val loaName: String? = null

    @SerializedName("n")
    private val modulus: String? = null

    @SerializedName("use")
    private val use: String? = null

    /**
     * Nested JWK part whose k holds the key value in JWK JSON, next to its kid.
     */
    inner class Jwk {
        @SerializedName("k")
        val k: String? = null

        @SerializedName("kid")
        val kid: String? = null

        @SerializedName("kty")
        private val kty: String? = null

    }
}
