/*
 * Holds an inline image news component as Gson fills it from JSON: an image URL, an optional
 * caption and the component type string. Equality, hash and text form each cover exactly these
 * three fields, so two instances parsed from the same JSON are equal and hash alike, and a null
 * URL or caption hashes as 0.
 */
package it.vodafone.mynews.components.newsInlineImage.model

import com.google.gson.annotations.SerializedName

import it.vodafone.mynews.components.NewsComponent

class NewsImageInline : NewsComponent {

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("caption")
    var caption: String? = null

    @SerializedName("componentType")
    override var componentType: String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsImageInline) return false

        if (this.imageUrl != other.imageUrl) return false
        if (this.caption != other.caption) return false

        if (this.componentType != other.componentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageUrl?.hashCode() ?: 0
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + componentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsImageInline(imageUrl=$imageUrl, caption=$caption, componentType=$componentType)"
    }

}
