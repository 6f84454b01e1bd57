/*
 * Gson model with three nullable strings: adminCustomerId, memberType and type.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class Family(
    @SerializedName("adminCustomerId")
    val adminCustomerId: String?,
    @SerializedName("memberType")
    val memberType: String?,
    @SerializedName("type")
    val type: String?
)
