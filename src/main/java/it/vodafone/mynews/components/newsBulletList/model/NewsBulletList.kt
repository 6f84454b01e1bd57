package it.vodafone.mynews.components.newsBulletList.model

import com.google.gson.annotations.SerializedName

import it.vodafone.mynews.components.NewsComponent

/**
 * A titled list; richText holds the list itself as HTML.
 */
data class NewsBulletList(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("richText")
    val richText: String? = null,

    @SerializedName("componentType")
    override val componentType: String = "BULLETLIST"

) : NewsComponent
