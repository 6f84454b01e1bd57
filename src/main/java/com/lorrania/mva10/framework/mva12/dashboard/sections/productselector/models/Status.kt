/*
 * Holds a status description with an optional alert level, and each alert value maps to a color
 * resource id.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

import com.lorrania.mva10.framework.R

data class Status(
	val description: String,
	val alert: Alert?
) {

	enum class Alert(val colorRes: Int) {
		RED(R.color.product_selector_alert_red),
		ORANGE(R.color.product_selector_alert_orange),
		GREEN(R.color.product_selector_alert_green),
		GREY(R.color.product_selector_alert_grey)
	}

}
