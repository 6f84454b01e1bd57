/*
 * Pairs a page's category and page info for Gson serialization; the companion object is empty.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("category")
    private var category: Category?,
    @SerializedName("productInfo")
    private var pageInfo: PageInfo?
) {
    companion object
}
