package it.vodafone.my190.model.net.counters.model.next

import com.google.gson.annotations.SerializedName

/**
 * The product a counter component belongs to (e.g. the bundle name shown as the component's
 * category). Missing keys stay null.
 */
data class Product(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null
)
