/*
 * Gson maps a hero block with url and type. componentType defaults to "HERO" when the constructor
 * is called without it, and all three fields decide equality and hashing.
 */
package it.vodafone.mynews.components.newsHeroBlock.model

import com.google.gson.annotations.SerializedName
import it.vodafone.mynews.components.NewsComponent

class NewsHeroBlock(
    @SerializedName("url")
    val url:String?,
    @SerializedName("type")
    val type:String?,
    override val componentType:String = "HERO"
    ) : NewsComponent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return  true

        // Any field that differs returns false at once, and an object of any other type falls
        // through to false.
        if (other is NewsHeroBlock) {
            if(url != other.url) return false
            if(type != other.type) return false
            if(componentType != other.componentType) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // For example, with url and type both null, result is 31 * (31 * 0 + 0) +
        // componentType.hashCode(), which is just the type's hash.
        var result = url?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + componentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsHeroBlock(url=$url, type=$type, componentType=$componentType)"
    }

}
