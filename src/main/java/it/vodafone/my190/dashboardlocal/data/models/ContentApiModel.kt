/*
 * Turns the raw content payload into one ProductSelectorContent variant chosen by its type string.
 * Each branch reads only the fields its variant needs: base plan items for DEFAULT, onboarding for
 * ONBOARDING, infinito for FAMILY, and credit with plan, addon and invoice items for ROAMING.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ContentType
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorContent
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorCredit
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemContent

data class ContentApiModel(
	@SerializedName("type")
	private var type: String? = null,

	@SerializedName("credit")
	private var credit: CreditApiModel? = null,

	@SerializedName("invoice")
	private var invoice: ContentItemApiModel? = null,

	@SerializedName("basePlanItems")
	private var basePlanItems: List<ContentItemApiModel>,

	@SerializedName("addonItems")
	private var addonItems: List<ContentItemApiModel>? = null,

	@SerializedName("infinito")
	private var infinito: ContentItemApiModel? = null,

	@SerializedName("onboarding")
	private var onboarding: ContentItemApiModel? = null
) {

	fun toDomain(msisdn: String?): ProductSelectorContent {
		// Matching is exact and case-sensitive, so "default" or a null type falls through to
		// Error.
		return when (type) {
			"DEFAULT" -> {
				// Only this branch forwards the msisdn to each base plan item; the ROAMING items
				// get a null msisdn.
				ProductSelectorContent.Default(
					basePlanItems = basePlanItems.map { it.toDomain(msisdn) }
				)
			}
			"ONBOARDING" -> {
				// A missing onboarding item still yields Onboarding content, with an empty title
				// and description and null info.
				val content = ProductSelectorItemContent(
					title = onboarding?.getName() ?: "",
					contentType = ContentType.REMOTE,
					description = onboarding?.getPrefixInfo() ?: "",
					info = onboarding?.getInfo()
				)
				ProductSelectorContent.Onboarding(content)
			}
			"FAMILY" -> {
				val content = ProductSelectorItemContent(
					title = infinito?.getName() ?: "",
					contentType = ContentType.REMOTE,
					description = infinito?.getPrefixInfo() ?: "",
					info = infinito?.getInfo()
				)
				ProductSelectorContent.Family(content)
			}
			"ROAMING" -> {
				val credit: ProductSelectorCredit? = credit?.toDomain()
				// Roaming needs credit: without it the whole content becomes Error, and its plan
				// items are dropped.
				if(credit != null) {
					ProductSelectorContent.Roaming(
						credit = credit,
						basePlanItems = basePlanItems.map { it.toDomain() },
						addonItems = addonItems?.map { it.toDomain() },
						invoice = invoice?.toDomain()
					)
				} else {
					ProductSelectorContent.Error
				}
			}
			else -> {
				ProductSelectorContent.Error
			}
		}
	}
}
