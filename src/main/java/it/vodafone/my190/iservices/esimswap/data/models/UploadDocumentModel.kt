/*
 * Holds a base64 image with its file type; Gson writes imageBase64 under the JSON key content.
 */
package it.vodafone.my190.iservices.esimswap.data.models

import com.google.gson.annotations.SerializedName

data class UploadDocumentModel(
    @SerializedName("content") val imageBase64: String,
    @SerializedName("fileType") val fileType: String
)
