/*
 * Holds a footer's optional status, a required primary button and an optional secondary button.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

data class Footer(
	val status: Status?,
	val primaryButton: ButtonConfig,
	val secondaryButton: ButtonConfig?
)
