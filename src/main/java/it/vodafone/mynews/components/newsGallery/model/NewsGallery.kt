/*
 * Gson maps a gallery component with an image list, a cover URL and the componentType that
 * NewsComponent requires, and equality compares all three fields.
 */
package it.vodafone.mynews.components.newsGallery.model

import com.google.gson.annotations.SerializedName
import it.vodafone.mynews.components.NewsComponent

class NewsGallery : NewsComponent {
    @SerializedName("images")
    val images:List<NewsGalleryItem>? = null

    @SerializedName("coverImageUrl")
    val coverImageUrl:String? = null

    /**
     * This is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException until componentType is set.
     */
    override lateinit var componentType: String

    override fun equals(other: Any?): Boolean {
        if(this === other) return true

        if(other !is NewsGallery) return false

        if(images != other.images) return false
        if(coverImageUrl != other.coverImageUrl) return false
        return componentType == other.componentType
    }

    override fun hashCode(): Int {
        // With null images and a null cover, this gives (0 * 31 + 0) * 31 +
        // componentType.hashCode(), which is just the type's hash.
        return ((images?.hashCode() ?: 0) * 31 +
                (coverImageUrl?.hashCode() ?: 0)).times(31) +
                componentType.hashCode()
    }

    override fun toString(): String {
        return "NewsGallery(images=$images, coverImageUrl=$coverImageUrl, componentType=$componentType)"
    }


}
