/*
 * Carries a paragraph news component read from JSON by Gson: an optional title, optional rich text
 * and the component type, compared by value over those three fields. NewsParagraphView displays it
 * and uses its title for tagging.
 */
package it.vodafone.mynews.components.newsParagraph.model

import com.google.gson.annotations.SerializedName

import it.vodafone.mynews.components.NewsComponent

class NewsParagraph : NewsComponent {

    @SerializedName("title")
    var title : String? = null

    @SerializedName("richText")
    var richText : String? = null

    @SerializedName("componentType")
    override var componentType : String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsParagraph) return false

        if (this.title != other.title) return false
        if (this.richText != other.richText) return false

        if (this.componentType != other.componentType) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing title or richText
        // does not throw here.
        var result = title.hashCode()
        result = 31 * result + (richText.hashCode())
        result = 31 * result + (componentType.hashCode())
        return result
    }

    override fun toString(): String {
        return "NewsParagraph(title=$title, richText=$richText, componentType=$componentType)"
    }

}
