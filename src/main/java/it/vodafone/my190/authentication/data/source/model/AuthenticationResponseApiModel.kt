/*
 * Gson-mapped shape of an authentication response: a flag, customer and contact ids, an optional
 * customer profile and a list of typed items. Every field is nullable, so a key missing from the
 * JSON arrives as null.
 */
package it.vodafone.my190.authentication.data.source.model

import com.google.gson.annotations.SerializedName

data class AuthenticationResponseApiModel(
    @SerializedName("isNext") val isNext: Boolean?,
    @SerializedName("customerId") val customerId: String?,
    @SerializedName("contactId") val contactId: String?,
    @SerializedName("customer") val customer: CustomerApiModel?,
    @SerializedName("items") val items: List<ItemApiModel>?
) {

    /**
     * One entry of items; each value may come with an encrypted counterpart.
     */
    data class ItemApiModel(
        @SerializedName("type") val type: String?,
        @SerializedName("value") val value: String?,
        @SerializedName("encryptedValue") val encryptedValue: String?,
        @SerializedName("instantMsisdn") val instantMsisdn: String?,
        @SerializedName("planType") val planType: String?
    )

    data class CustomerApiModel(
        @SerializedName("username") val username: String?,
        @SerializedName("firstname") val firstname: String?,
        @SerializedName("lastname") val lastname: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("fiscalCode") val fiscalCode: String?,
        @SerializedName("isJunior") val isJunior: Boolean?
    )
}
