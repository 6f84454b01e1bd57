/*
 * Gson error payload with an optional title and message, convertible to the domain ESimErrorModel.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

import it.vodafone.my190.iservices.esimswap.data.models.ESimErrorModel

data class ESimErrorApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?
){

    /**
     * Replaces a missing title or message with an empty string, so the returned model never holds
     * nulls.
     */
    fun toErrorModel(): ESimErrorModel {
        return ESimErrorModel(
            title = this.title ?: "",
            message = this.message ?: ""
        )
    }
}
