/*
 * Holds optional filter data: an address, a list of search keywords and a category, each nullable.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class ItemFilterConfig(
	val address: String?,
	val searchKeywords: List<String>?,
	val category: String?
)
