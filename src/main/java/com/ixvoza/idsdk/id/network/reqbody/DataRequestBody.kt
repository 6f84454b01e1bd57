/*
 * Gson request body whose only JSON field, `data`, is filled through `setData`.
 */
package com.ixvoza.idsdk.id.network.reqbody

import com.google.gson.annotations.SerializedName

class DataRequestBody {

    @SerializedName("data")
    private var data: String? = null

    fun setData(data: String?) {
        this.data = data
    }
}
