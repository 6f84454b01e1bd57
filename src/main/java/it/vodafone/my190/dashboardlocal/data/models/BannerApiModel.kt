/*
 * Gson-mapped banner data with a background image, text and nested anchor, each nullable.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName

data class BannerApiModel(

	@SerializedName("backgroundImage")
	val backgroundImage: String? = null,

	@SerializedName("anchor")
	val anchor: AnchorApiModel? = null,

	@SerializedName("text")
	val text: String? = null
) {



}
