/*
 * Combines an id with a required header, content and footer, plus an optional filter config.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class ProductSelectorItem(
	val id: String,
	val header: Header,
	val content: Content,
	val footer: Footer,
	val itemFilterConfig: ItemFilterConfig?
)
