/*
 * Response to a document upload. Every field is nullable, so callers must handle any of them being
 * missing.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

data class ESimUploadDocumentResponseApiModel(
    @SerializedName("fiscalCode")
    val fiscalCode: String?,
    @SerializedName("iccId")
    val iccId: String?,
    @SerializedName("owner")
    val owner: String?,
    @SerializedName("idNumber")
    val idNumber: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?
)
