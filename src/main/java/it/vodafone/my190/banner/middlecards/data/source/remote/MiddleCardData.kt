/*
 * Gson model for one middle card, with value-based equals, hashCode and toString over all eleven
 * fields, private ones included.
 */
package it.vodafone.my190.banner.middlecards.data.source.remote

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.model.net.bottomcards.model.BottomCardButton

class MiddleCardData {

    /**
     * The private fields name, backgroundImages and displayTime are read only by equals, hashCode
     * and toString.
     */
    @SerializedName("name")
    private val name: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("titleColor")
    val titleColor: String? = null

    @SerializedName("tag")
    val tag: String? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("subtitleColor")
    val subtitleColor: String? = null

    @SerializedName("backgroundImages")
    private val backgroundImages: List<String>? = null

    @SerializedName("action")
    val action: BottomCardButton? = null

    @SerializedName("info")
    val info: MiddleCardInfo? = null

    /**
     * Stays 0 when the JSON has no displayTime key, because the class has a no-argument
     * constructor that runs this initializer.
     */
    @SerializedName("displayTime")
    private val displayTime: Int = 0

    /**
     * Two cards are equal only if every field matches, with null matching null. action is compared
     * with BottomCardButton's own equals, and info with MiddleCardInfo's field-by-field equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiddleCardData) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (titleColor != other.titleColor) return false
        if (tag != other.tag) return false
        if (icon != other.icon) return false
        if (subtitle != other.subtitle) return false
        if (subtitleColor != other.subtitleColor) return false
        if (backgroundImages != other.backgroundImages) return false
        if (action != other.action) return false
        if (info != other.info) return false
        if (displayTime != other.displayTime) return false

        return true
    }

    /**
     * Folds each field into the result as 31 * result + field hash, with null counting as 0, in
     * the same order equals checks them, so equal cards hash alike. A card with every field null
     * and displayTime 0 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitleColor?.hashCode() ?: 0)
        result = 31 * result + (backgroundImages?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (info?.hashCode() ?: 0)
        result = 31 * result + displayTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "MiddleCardData(name=$name, title=$title, titleColor=$titleColor, tag=$tag, icon=$icon, " +
                "subtitle=$subtitle, subtitleColor=$subtitleColor, backgroundImages=$backgroundImages, " +
                "action=$action, info=$info, displayTime=$displayTime)"
    }
}
