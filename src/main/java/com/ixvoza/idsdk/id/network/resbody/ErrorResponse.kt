/*
 * Holds an error body that Gson fills from JSON by the serialized names; every field is private
 * and stays null when the JSON leaves it out.
 */
package com.ixvoza.idsdk.id.network.resbody

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("description")
    private val description: String? = null

    @SerializedName("error")
    private val error: String? = null

    @SerializedName("links")
    private val links: List<Links>? = null

    @SerializedName("transactionId")
    private val transactionId: String? = null
}
