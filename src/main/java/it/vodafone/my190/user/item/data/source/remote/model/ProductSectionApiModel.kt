/*
 * Groups Gson-parsed products under one labelled section typed by ProductSectionTypeEnums, not
 * ProductSectionTypeEnumApiModel.
 */
package it.vodafone.my190.user.item.data.source.remote.model

import com.google.gson.annotations.SerializedName

data class ProductSectionApiModel(
    @SerializedName("type")
    val type: ProductSectionTypeEnums?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("products")
    val products: List<ProductApiModel>?
)
