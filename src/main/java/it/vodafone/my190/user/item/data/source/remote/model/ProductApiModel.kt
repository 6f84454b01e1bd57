/*
 * Holds one product entry as Gson reads it from JSON. Every field is nullable, so a missing key
 * leaves null instead of failing the parse. Nested models carry price, payment, auto top-up,
 * discount and counter data. The products list lets an entry hold child entries of the same shape.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The products field makes this type recursive, so nesting goes as deep as the JSON does. Dates
 * stay raw strings. Type becomes null when the JSON name matches no constant of
 * ProductSectionTypeEnumApiModel.
 */
data class ProductApiModel(
    @SerializedName("type")
    val type: ProductSectionTypeEnumApiModel?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("secondaryDescription")
    val secondaryDescription: String?,
    @SerializedName("longDescription")
    val longDescription: String?,
    @SerializedName("orderStatus")
    val orderStatus: String?,
    @SerializedName("activationDate")
    val activationDate: String?,
    @SerializedName("expirationDate")
    val expirationDate: String?,
    @SerializedName("deactivationDate")
    val deactivationDate: String?,
    @SerializedName("canBeDeactivated")
    val canBeDeactivated: Boolean?,
    @SerializedName("isInDeactivation")
    val isInDeactivation: Boolean?,
    @SerializedName("isRenewal")
    val isRenewal: Boolean?,
    @SerializedName("finalAmountIncludingTax")
    val finalAmountIncludingTax: PriceApiModel?,
    @SerializedName("payment")
    val payment: PaymentApiModel?,
    @SerializedName("autoTopUp")
    val autoTopUp: AutoTopUpApiModel?,
    @SerializedName("additionalDetails")
    val additionalDetails: List<ProductAdditionalDetailsApiModel>?,
    @SerializedName("counters")
    val counters: List<ProductCounterApiModel>?,
    @SerializedName("products")
    val products: List<ProductApiModel>?,
    @SerializedName("surveyId")
    val surveyId: String?,
    @SerializedName("discountInfo")
    val discountInfo: DiscountInfoApiModel?
)
