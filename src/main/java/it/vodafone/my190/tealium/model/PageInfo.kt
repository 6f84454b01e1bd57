/*
 * Wraps a single nullable page name for Gson serialization inside Page.
 */
package it.vodafone.my190.tealium.model

import com.google.gson.annotations.SerializedName

data class PageInfo(
    @SerializedName("productInfo")
    private var pageName: String?
)
