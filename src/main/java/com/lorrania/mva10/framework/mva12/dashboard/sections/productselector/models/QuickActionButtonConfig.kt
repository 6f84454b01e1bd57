/*
 * Holds an optional button label and an optional View click action.
 */
package com.lorrania.mva10.framework.mva12.dashboard.sections.productselector.models

import android.view.View

data class QuickActionButtonConfig(
	val text: String?,
	val action: ((View) -> Unit)?
)
