/*
 * A Gson-serialized category with three nullable levels; the Product factories fill only the first
 * two, leaving subCategory2 null.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

data class Category(
    @SerializedName("primaryCategory")
    private var primaryCategory: String? = null,
    @SerializedName("subCategory1")
    private var subCategory1: String? = null,
    @SerializedName("subCategory2")
    private var subCategory2: String? = null
)
