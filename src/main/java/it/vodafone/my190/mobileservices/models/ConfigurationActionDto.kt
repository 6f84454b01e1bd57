/*
 * Holds one nullable action URL, which Gson reads from the key actionUrl.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class ConfigurationActionDto(
	@SerializedName("actionUrl") val actionUrl: String?,
)
