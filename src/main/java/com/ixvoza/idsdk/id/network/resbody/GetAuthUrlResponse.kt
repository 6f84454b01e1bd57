/*
 * Gson-filled reply with an auth transaction id and a URL, each null when absent.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class GetAuthUrlResponse {
    @SerializedName("sdkId-auth-trx-id")
    val sdkIdAuthTransactionId: String? = null

    @SerializedName("url")
    val url: String? = null

}
