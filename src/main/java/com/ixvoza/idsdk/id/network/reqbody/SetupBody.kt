/*
 * Defines the JSON payload Gson builds for a device setup request: device, app and channel
 * identifiers, encryption settings, supported LoAs and a nested public key. The nested `PublicKey`
 * holds RSA key fields under JWK-style names (`kty`, `e`, `use`, `kid`, `alg`, `n`). Its secondary
 * constructor fills them from an `RSAPublicKey` through the `Rsa` helpers and fixes `use` and
 * `alg` to the companion defaults. Callers set the public properties before serializing.
 * `redirectUrl` is private, so it cannot be assigned from outside the class.
 */
package com.ixvoza.idsdk.id.network.reqbody

import com.google.gson.annotations.SerializedName
import com.ixvoza.idsdk.id.storage.Rsa
import java.security.interfaces.RSAPublicKey

class SetupBody {

    /**
     * RSA public key sent inside the setup body; every field is private, so its values come only
     * from one of the two constructors.
     */
    class PublicKey {
        companion object {
            /**
             * Applied only by the `RSAPublicKey` constructor, so every key built that way is
             * marked for encryption use.
             */
            private val defaultUse = "enc"
            /**
             * Algorithm label applied by the `RSAPublicKey` constructor; the primary constructor
             * accepts any `alg` string instead.
             */
            private val defaultAlg = "RS512"
        }

        @SerializedName("kty")
        private var kty: String

        @SerializedName("e")
        private var e: String?

        @SerializedName("use")
        private var use: String

        @SerializedName("kid")
        private var kid: String?

        @SerializedName("alg")
        private var alg: String

        @SerializedName("n")
        private var n: String?


        constructor(
            kty: String,
            e: String?,
            use: String,
            kid: String?,
            alg: String,
            n: String?
        ) {
            this.kty = kty
            this.e = e
            this.use = use
            this.kid = kid
            this.alg = alg
            this.n = n
        }

        /**
         * `kty` is taken from the key's own algorithm name, while the exponent, key id and modulus
         * are whatever strings `Rsa` returns for this key.
         */
        constructor(publicKey: RSAPublicKey) : this(
            publicKey.algorithm,
            Rsa.exponent(publicKey),
            defaultUse,
            Rsa.keyId(publicKey),
            defaultAlg,
            Rsa.modulus(publicKey)
        )
    }

    @SerializedName("firebaseProjectNumber")
    var firebaseProjectNumber: String? = null

    @SerializedName("channelId")
    var channelId: String? = null

    @SerializedName("referenceId")
    var referenceId: String? = null

    @SerializedName("deviceModel")
    var deviceModel: String? = null

    @SerializedName("deviceName")
    var deviceName: String? = null

    @SerializedName("deviceType")
    var deviceType: String? = null

    @SerializedName("encMethod")
    var encMethod: String? = null

    /**
     * Serialized under the short name `pn`; as a primitive it is never null and defaults to false.
     */
    @SerializedName("pn")
    var isPn: Boolean = false

    @SerializedName("serviceApiAvailability")
    var serviceApiAvailability: String? = null

    @SerializedName("supportedLoas")
    var supportedLoas: Array<String>? = null

    @SerializedName("appName")
    var appName: String? = null

    @SerializedName("sdkVersion")
    var sdkVersion: String? = null

    @SerializedName("deviceOSVersion")
    var deviceOSVersion: String? = null

    @SerializedName("encAlg")
    var encAlg: String? = null

    @SerializedName("redirectUrl")
    private var redirectUrl: String? = null

    @SerializedName("packageName")
    var packageName: String? = null

    /**
     * Serialized as a nested JSON object under `publicKey`, using the `PublicKey` field names.
     */
    @SerializedName("publicKey")
    var publicKey: PublicKey? = null

    @SerializedName("market")
    var market: String? = null

    @SerializedName("proofId")
    var proofId: String? = null
}
