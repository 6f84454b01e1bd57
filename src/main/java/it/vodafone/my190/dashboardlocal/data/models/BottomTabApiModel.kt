package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemBottomTab
import it.vodafone.my190.utils.getResourceUri

internal data class BottomTabApiModel(

	@SerializedName("icon")
	private var icon: String? = null,

	@SerializedName("text")
	private var text: String? = null,

	@SerializedName("anchor")
	private var anchor: AnchorApiModel? = null
) {

	fun getAnchor() : AnchorApiModel? {
		return anchor
	}

	/**
	 * Missing text becomes an empty string and a missing icon falls back to the bundled default
	 * drawable URI, so the domain tab always has both.
	 */
	fun toDomain(action: () -> Unit) : ProductSelectorItemBottomTab {
		return ProductSelectorItemBottomTab(
			text = text ?: "",
			icon = icon ?: getResourceUri(R.drawable.ic_default),
			action = { action.invoke() }
		)
	}

}
