/*
 * Gson request body with two nullable string fields, `nonce` and `refreshState`, serialized under
 * those names.
 */
package com.ixvoza.idsdk.id.network.reqbody

import com.google.gson.annotations.SerializedName

class RefreshKeyBody {

    @SerializedName("nonce")
    private var nonce: String? = null

    @SerializedName("refreshState")
    private var refreshState: String? = null

}
