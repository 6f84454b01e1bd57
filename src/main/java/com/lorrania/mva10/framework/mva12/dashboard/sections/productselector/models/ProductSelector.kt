/*
 * Wraps the list of product selector items in one data class.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class ProductSelector(
	val list: List<ProductSelectorItem>
)
