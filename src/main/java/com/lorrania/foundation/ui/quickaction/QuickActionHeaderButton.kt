package com.lorrania.foundation.ui.quickaction

/**
 * A header button's label and optional action. The view model shows it whenever one is set.
 */
data class QuickActionHeaderButton(
    val title: String,
    val action: (() -> Unit)?
)
