/*
 * Holds quick action display data, where only the description is required and the other fields are
 * nullable.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class QuickActionUIConfig(
	val imageUrl: String?,
	val title: String?,
	val description: String,
	val button: QuickActionButtonConfig?
)
