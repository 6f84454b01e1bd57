/*
 * Holds the success body of the deletion call, which the repository maps to the domain response.
 */
package it.vodafone.my190.deleteAccount.data.models

import com.google.gson.annotations.SerializedName

data class DeletedAccountApiModel(
    @SerializedName("code")
    val code: Int,
    @SerializedName("description")
    val description: String?,
    @SerializedName("message")
    val message: String
)
