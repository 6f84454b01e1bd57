/*
 * Gson request body for the anchor stats POST, serialized under the snake_case keys anchor_url and
 * anchor_view_success.
 */
package it.vodafone.my190.deeplinking.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class DeepLinkStatsApiRequest(
    @SerializedName("anchor_url")
    val anchorUrl: String,
    @SerializedName("anchor_view_success")
    val anchorViewSuccess: Boolean,
)
