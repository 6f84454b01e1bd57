/*
 * Gson shape of one link entry: href, method and rel, a templated flag that stays false when
 * absent, plus headers and an InnerData payload.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class Links {
    @SerializedName("data")
    private val data: InnerData? = null

    @SerializedName("headers")
    private val headers: Headers? = null

    @SerializedName("href")
    private val href: String? = null

    @SerializedName("templated")
    private val isTemplated: Boolean = false

    @SerializedName("method")
    private val method: String? = null

    @SerializedName("rel")
    private val rel: String? = null

}
