/*
 * Request body for uploading an identity document. It carries the line, customer and order
 * identifiers, plus one or two document images as nested UploadDocumentApiModel objects.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

/**
 * documentFront is written under the key documentFace, so renaming the property leaves the wire
 * key unchanged. documentBack and documentTypeDescription may be null.
 */
data class ESimUploadDocumentRequestApiModel(
    @SerializedName("sim")
    val sim: String,
    @SerializedName("fiscalCode")
    val fiscalCode: String,
    @SerializedName("iccId")
    val iccId: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("contactId")
    val contactId: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("documentType")
    val documentType: String,
    @SerializedName("documentTypeDescription")
    val documentTypeDescription: String?,
    @SerializedName("documentFace")
    val documentFront: UploadDocumentApiModel,
    @SerializedName("documentBack")
    val documentBack: UploadDocumentApiModel?,
)
