/*
 * Request body for deactivating a product; Gson writes each field under the same JSON name, and
 * each field is nullable.
 */
package it.vodafone.my190.catalog.data.source.models

import com.google.gson.annotations.SerializedName

data class DeactivateProductRequestApiModel(
    @SerializedName("contactId") val contactId: String?,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("item") val item: String?,
    @SerializedName("productId") val productId: String?
)
