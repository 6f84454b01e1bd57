package it.vodafone.mynews.components.newsCitation.model

import com.google.gson.annotations.SerializedName

import it.vodafone.mynews.components.NewsComponent

/**
 * A quotation; richText holds it as HTML.
 */
data class NewsCitation(

    @SerializedName("richText")
    val richText: String? = null,

    @SerializedName("componentType")
    override val componentType: String = "CITATION"

) : NewsComponent
