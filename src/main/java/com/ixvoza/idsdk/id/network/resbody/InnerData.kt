/*
 * Gson-filled link payload holding a code, nested string lists under "loas" and a nonce, all
 * private.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class InnerData {
    @SerializedName("code")
    private val code: String? = null

    @SerializedName("loas")
    private val loas: List<List<String>>? = null

    @SerializedName("nonce")
    private val nonce: String? = null
}
