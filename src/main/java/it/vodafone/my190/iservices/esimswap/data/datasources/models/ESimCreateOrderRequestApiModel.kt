/*
 * Gson request body that pairs a non-null sim value with a contactId.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimCreateOrderRequestApiModel(
    @SerializedName("sim") val sim: String,
    @SerializedName("contactId") val contactId: String
)
