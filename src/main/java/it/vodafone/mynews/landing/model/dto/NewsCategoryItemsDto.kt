/*
 * Gson-mapped named group of category entries; the name stays private and items may be null.
 */
package it.vodafone.mynews.landing.model.dto

import com.google.gson.annotations.SerializedName

data class NewsCategoryItemsDto(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("items") val items: List<NewsCategoryDto>? = null
)
