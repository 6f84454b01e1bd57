/*
 * Gson-mapped link data whose id, url and tag stay null when absent.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName

data class AnchorApiModel(
	@SerializedName("id")
	val id: String? = null,

	@SerializedName("url")
	val url: String? = null,

	@SerializedName("tag")
	val tag: String? = null
) {

}
