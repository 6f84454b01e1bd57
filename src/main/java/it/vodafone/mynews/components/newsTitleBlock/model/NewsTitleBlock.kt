/*
 * Models the title block of a news article: title, subtitle, publish date, reading time and a
 * component type that defaults to "TITLE". Only publishDate is declared non-null, so the other
 * texts may be absent. Equality, hash and text form all cover the five properties, and unlike the
 * other components these values are fixed at construction.
 */
package it.vodafone.mynews.components.newsTitleBlock.model

import com.google.gson.annotations.SerializedName

import it.vodafone.mynews.components.NewsComponent

class NewsTitleBlock(

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("publishDate")
    val publishDate: String,

    @SerializedName("readingTime")
    val readingTime: String?,

    override val componentType: String = "TITLE"

) : NewsComponent {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsTitleBlock) return false

        if (this.title != other.title) return false
        if (this.subtitle != other.subtitle) return false
        if (this.publishDate != other.publishDate) return false
        if (this.readingTime != other.readingTime) return false

        if (this.componentType != other.componentType) return false

        return true
    }

    override fun hashCode(): Int {
        // Nullable properties add 0 when null, and each step multiplies by 31 before adding the
        // next hash, so swapping two fields' values usually changes the result.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + publishDate.hashCode()
        result = 31 * result + (readingTime?.hashCode() ?: 0)
        result = 31 * result + componentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewsTitleBlock(title=$title, subtitle=$subtitle, publishDate=$publishDate, readingTime=$readingTime, componentType=$componentType)"
    }

}
