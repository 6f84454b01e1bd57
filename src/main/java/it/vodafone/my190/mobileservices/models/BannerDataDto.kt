/*
 * Describes one banner as Gson reads it from JSON: name, colours, title and subtitle text, a
 * background image or animation URL, buttons, and an optional gradient. Each @SerializedName gives
 * the JSON key, so a property can be renamed without changing the data.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Keys map by name, except JSON "tag", which fills taggingId. targetAnalyticsResponse is kept as a
 * raw JsonObject for the caller to read.
 */
data class BannerDataDto(
	@SerializedName("name")
    val name: String?,

    @SerializedName("tag")
    val taggingId: String?,

	@SerializedName("backgroundColor")
	val backgroundColor:String?,

	@SerializedName("displayTime")
	val displayTime:Int,

    @SerializedName("title")
    val title:String?,

    @SerializedName("titleColor")
    val titleColor:String?,

    @SerializedName("subtitle")
    val subtitle:String?,

    @SerializedName("subtitleColor")
    val subtitleColor:String?,

	@SerializedName("backgroundImage")
	val backgroundImage:String?,

    @SerializedName("lottieUrl")
    val lottieUrl:String?,

	@SerializedName("actions")
	val actions: List<ActionDto>?,

	@SerializedName("backgroundGradient")
	val backgroundGradient:BackgroundGradientDto?,

	@SerializedName("targetAnalyticsResponse")
	val targetAnalyticsResponse:JsonObject?,

) {
	/**
	 * One button on the banner. Each field may be null when its key is absent.
	 */
	data class ActionDto(
		@SerializedName("label")
		val label:String?,

		@SerializedName("backgroundColor")
		val backgroundColor:String?,

		@SerializedName("textColor")
		val textColor:String?,

		@SerializedName("borderColor")
		val borderColor:String?,

		@SerializedName("destination")
		val destination:String?,
	)

	/**
	 * Gradient with a direction string and a list of colour stops; either may be null.
	 */
	data class BackgroundGradientDto(
		@SerializedName("direction")
		val direction: String?,

		@SerializedName("colors")
		val colors: List<ColorDto>?,
	)

	/**
	 * alpha is a primitive Float, so a missing key leaves it at 0 rather than null, as with
	 * displayTime.
	 */
	data class ColorDto(
		@SerializedName("hex")
		val hex: String?,

		@SerializedName("alpha")
		val alpha: Float,
	)
}
