/*
 * Gson-mapped navigator for one news item: its category, title, descriptions, publish date and
 * story list. Every field defaults to null, so a JSON key that is absent stays null.
 */
package it.vodafone.mynews.navigator.model

import com.google.gson.annotations.SerializedName

open class NewsNavigator {
    @SerializedName("category")
    val category: NewsNavigatorCategory? = null

    @SerializedName("longDescription")
    val longDescription: String? = null

    @SerializedName("publishDate")
    val publishDate: String? = null

    @SerializedName("shortDescription")
    val shortDescription: String? = null

    @SerializedName("stories")
    val stories: List<NewsNavigatorStory>? = null

    @SerializedName("title")
    val title: String? = null
}
