/*
 * Gson-mapped category of a navigator, with its name, title and icon URL.
 */
package it.vodafone.mynews.navigator.model

import com.google.gson.annotations.SerializedName

data class NewsNavigatorCategory(
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
)
