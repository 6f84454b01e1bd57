/*
 * Gson target for an API envelope; only data, message and reason are public, so callers can read
 * the payload string and any failure text while the other fields stay private.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class JwtResponse {
    @SerializedName("code")
    private val code: String? = null

    @SerializedName("context")
    private val context: String? = null

    @SerializedName("data")
    val data: String? = null

    @SerializedName("etag")
    private val eTag: String? = null

    @SerializedName("links")
    private val links: List<Links>? = null

    @SerializedName("message")
    val message: String? = null

    @SerializedName("reason")
    val reason: String? = null

    @SerializedName("status")
    private val status: String? = null
}
