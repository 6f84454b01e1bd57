/*
 * Gson response model holding LoA keys, key and refresh-state expiry values as longs, and a
 * refresh state; its setters are private, so values come only from parsing.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class BiometricSymmetricKeyResponse {

    @SerializedName("loaKeys")
    var loaKeys: List<LoaKeys>? = null
        private set

    @SerializedName("keyExpDate")
    var keyExpDate: Long = 0
        private set

    @SerializedName("refreshStateExpDate")
    var refreshStateExpDate: Long = 0
        private set

    @SerializedName("refreshState")
    var refreshState: String? = null
        private set
}
