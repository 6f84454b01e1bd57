/*
 * Generic wrapper that pairs a nullable value of any type with its selected flag.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class ItemSelection<T>(
	val data: T?,
	val isSelected: Boolean
)
