/*
 * Holds header fields, where the icon URL and title are required and the name, description and
 * custom icon are optional.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class Header(
	val iconUrl: String,
	val name: String?,
	val title: String,
	val description: String?,
	val customIcon: CustomIconConfig?
)
