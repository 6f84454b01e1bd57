/*
 * Gson-mapped story inside a navigator. storyType is a plain string that the pager adapter
 * compares with "ARTICLE" and "VIDEO". components holds raw key-value maps, and only url and hero
 * are declared nullable.
 */
package it.vodafone.mynews.navigator.model

import com.google.gson.annotations.SerializedName
import it.vodafone.mynews.components.newsHeroBlock.model.NewsHeroBlock

data class NewsNavigatorStory(
    @SerializedName("title")
    var title: String,
    @SerializedName("subtitle")
    val subtitle: String,
    @SerializedName("storyType")
    val storyType: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("readingTime")
    val readingTime: String,
    @SerializedName("publishDate")
    val publishDate: String,
    @SerializedName("url")
    val url: String?,
    @SerializedName("hero")
    val hero: NewsHeroBlock?,
    @SerializedName("components")
    val components: List<HashMap<String, Any>>
)
