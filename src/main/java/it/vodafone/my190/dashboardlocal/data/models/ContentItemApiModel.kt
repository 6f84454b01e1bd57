/*
 * Holds one raw content entry and maps it into ProductSelectorItemContent; the getters expose
 * name, info and prefixInfo so ContentApiModel can build onboarding and family content directly.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.common.images.ImageResource
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ContentType
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemContent

data class ContentItemApiModel(
	@SerializedName("icon")
	private var icon: String? = null,

	@SerializedName("counter")
	private var counter: CounterApiModel? = null,

	@SerializedName("name")
	private var name: String? = null,

	@SerializedName("amountValue")
	private var amountValue: String? = null,

	@SerializedName("info")
	private var info: String? = null,

	@SerializedName("prefixInfo")
	private var prefixInfo: String? = null
) {

	fun getInfo(): String? = info

	fun getName(): String? = name

	fun getPrefixInfo(): String? = prefixInfo

	fun toDomain(msisdn: String? = null): ProductSelectorItemContent {
		// Title prefers name, then counter label, then empty; description prefers amountValue over
		// the label. Any minus in amountValue marks it negative, so "-5" gives true and null gives
		// false.
		return ProductSelectorItemContent(
			iconRes = if(icon != null) ImageResource.Remote(icon!!) else null,
			title = name ?: counter?.label ?: "",
			contentType = ContentType.REMOTE,
			description = amountValue ?: counter?.label,
			info = info,
			amountValue = counter?.toDomain(),
			progress = null,
			isNegativeAmount = amountValue?.contains("-") ?: false,
			subtitle = amountValue,
			msisdn = msisdn
		)
	}
}
