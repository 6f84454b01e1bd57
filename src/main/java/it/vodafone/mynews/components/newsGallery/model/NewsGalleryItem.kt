/*
 * Gson maps one gallery image with its URL and caption, and both fields take part in equality and
 * hashing.
 */
package it.vodafone.mynews.components.newsGallery.model

import com.google.gson.annotations.SerializedName

class NewsGalleryItem {

    @SerializedName("imageUrl")
    val imageUrl:String? = null

    @SerializedName("caption")
    val caption:String? = null

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if(other !is NewsGalleryItem) return false

        if(imageUrl != other.imageUrl) return false
        return caption == other.caption
    }

    /**
     * Two null fields give 0, and items that are equal under equals share the same pair of values,
     * so their hashes match.
     */
    override fun hashCode(): Int = (imageUrl?.hashCode() ?: 0) * 31 + (caption?.hashCode() ?: 0)

    override fun toString(): String {
        return "NewsGalleryItem(imageUrl=$imageUrl, caption=$caption)"
    }


}
