/*
 * One document image inside an upload request, nested as documentFace or documentBack in
 * ESimUploadDocumentRequestApiModel.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.models

import com.google.gson.annotations.SerializedName

/**
 * imageBase64 is sent under the key content, so its JSON name differs from the property name.
 */
data class UploadDocumentApiModel(
    @SerializedName(value = "content")
    val imageBase64: String,
    @SerializedName(value = "fileType")
    val fileType: String,
)
