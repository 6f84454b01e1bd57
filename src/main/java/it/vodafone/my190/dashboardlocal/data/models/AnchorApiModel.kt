package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so absent JSON keys stay null.
 */
internal data class AnchorApiModel(
	@SerializedName("id")
	private var id: String? = null,

	@SerializedName("url")
	private var url: String? = null,

	@SerializedName("tag")
	private var tag: String? = null
) {
	fun getTag() = tag

	fun getUrl() = url
}
