package it.vodafone.my190.anchors.data.model

import com.google.gson.annotations.SerializedName

/**
 * Resolved anchor state
 */
data class Anchor(
	@SerializedName("enabled")
	var enabled : Boolean?,

	@SerializedName("actionUrl")
	var actionUrl : String?,
)
