/*
 * Gson-mapped bottom tab data that turns into a domain tab, filling in defaults for missing
 * fields.
 */
package it.vodafone.my190.dashboardlocal.data.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.R
import it.vodafone.my190.dashboardlocal.domain.models.productselector.ProductSelectorItemBottomTab
import it.vodafone.my190.utils.getResourceUri

data class BottomTabApiModel(

	@SerializedName("icon")
	val icon: String? = null,

	@SerializedName("text")
	val text: String? = null,

	@SerializedName("anchor")
	val anchor: AnchorApiModel? = null
) {


	fun toDomain(action: () -> Unit) : ProductSelectorItemBottomTab {
		// Missing text becomes empty and a missing icon falls back to the default drawable's URI;
		// the anchor is never read, so clicks only run the caller's action.
		return ProductSelectorItemBottomTab(
			text = text ?: "",
			icon = icon ?: R.drawable.ic_default.getResourceUri(),
			onButtonClick = { action.invoke() }
		)
	}

}
