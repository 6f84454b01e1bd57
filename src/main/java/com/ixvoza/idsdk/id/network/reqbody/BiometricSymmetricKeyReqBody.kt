/*
 * Gson request body carrying a single `biometric_key_challenge` string field.
 */
package com.ixvoza.idsdk.id.network.reqbody

import com.google.gson.annotations.SerializedName

class BiometricSymmetricKeyReqBody {

    @SerializedName("biometric_key_challenge")
    private var biometricKeyChallenge: String? = null
}
