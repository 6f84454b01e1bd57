/*
 * Pairs an icon string with a View click action that does nothing unless one is passed.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

import android.view.View

data class CustomIconConfig(
	val icon: String,
	val action: (View) -> Unit = {}
)
