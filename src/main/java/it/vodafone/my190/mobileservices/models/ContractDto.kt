/*
 * Gson model of a contract entry: an icon selector, an icon and a title, all nullable strings.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class ContractDto(
	@SerializedName("iconSelector")
	val iconSelector:String?,

	@SerializedName("icon")
	val icon:String?,

	@SerializedName("title")
	val title:String?,

)
