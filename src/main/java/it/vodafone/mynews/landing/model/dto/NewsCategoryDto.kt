/*
 * Gson-mapped news category entry; each field is nullable and stays null when its key is missing.
 * title, publishDate and imageUrl are private, so only this class reads them directly.
 */
package it.vodafone.mynews.landing.model.dto

import com.google.gson.annotations.SerializedName

data class NewsCategoryDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") private val title: String? = null,
    @SerializedName("hpLabel") val hpLabel: String? = null,
    @SerializedName("publishDate") private val publishDate: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("imageUrl") private val imageUrl: String? = null,
    @SerializedName("widgetImageUrl") val widgetImageUrl: String? = null
)
