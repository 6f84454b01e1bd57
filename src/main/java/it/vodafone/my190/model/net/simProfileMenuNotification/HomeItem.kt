/*
 * Gson model for an item with an id, a content path and a version, all nullable.
 */
package it.vodafone.my190.model.net.simProfileMenuNotification

import com.google.gson.annotations.SerializedName

data class HomeItem(
    @SerializedName("contentPath")
    val contentPath: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("version")
    val version: String?
)
