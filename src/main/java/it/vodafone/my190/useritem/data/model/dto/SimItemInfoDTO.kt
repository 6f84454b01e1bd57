/*
 * Describes one SIM record parsed by Gson, with each field bound to the JSON key of the same name.
 * Every property is nullable, so any key absent from the response is read as null. Customer,
 * metadata and profile are nested JSON objects modelled by the three inner classes.
 */
package it.vodafone.my190.useritem.data.model.dto

import com.google.gson.annotations.SerializedName

data class SimItemInfoDTO(

    @SerializedName("cardType")
    val cardType: String?,
    @SerializedName("custCode")
    val custCode: String?,
    @SerializedName("customer")
    val customer: CustomerDTO?,
    @SerializedName("customerId")
    val customerId: String?,
    @SerializedName("esimFlag")
    val esimFlag: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("metadata")
    val metadata: MetadataDTO?,
    @SerializedName("msisdn")
    val msisdn: String?,
    @SerializedName("paymentType")
    val paymentType: String?,
    @SerializedName("profile")
    val profile: ProfileDTO?,
    @SerializedName("seniorityDate")
    val seniorityDate: String?,
    @SerializedName("serialNumber")
    val serialNumber: String?,
    @SerializedName("simId")
    val simId: String?,
    @SerializedName("simType")
    val simType: String?,
    @SerializedName("widgetToken")
    val widgetToken: String?
) {
    /**
     * Customer identity and location block read from the customer key; every field may be null.
     */
    data class CustomerDTO(
        @SerializedName("birthDate")
        val birthDate: String?,
        @SerializedName("city")
        val city: String?,
        @SerializedName("fiscalCode")
        val fiscalCode: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("province")
        val province: String?,
        @SerializedName("surname")
        val surname: String?
    ) {

    }

    /**
     * Feature list read from the metadata key; the list itself may be null, not only empty.
     */
    data class MetadataDTO(
        @SerializedName("features")
        val features: List<String>?
    )

    /**
     * Profile block holding a code, its own features list and a tutorial string, each nullable.
     */
    data class ProfileDTO(
        @SerializedName("code")
        val code: String?,
        @SerializedName("features")
        val features: List<String>?,
        @SerializedName("tutorial")
        val tutorial: String?
    )

}
