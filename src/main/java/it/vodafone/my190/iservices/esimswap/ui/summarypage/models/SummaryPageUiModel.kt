/*
 * Holds the summary page's content: an optional toolbar, card rows, and confirm and cancel button
 * labels with their actions.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.models

import it.vodafone.my190.designsystem.models.TitleDescription

/**
 * Both actions are var, so they can be replaced after construction, and each defaults to a lambda
 * that does nothing.
 */
data class SummaryPageUiModel(
    val toolbarContent: TitleDescription? = null,
    val cardContent: List<SummaryPageCardItem> = mutableListOf(),
    val confirmButtonText: String = "",
    var confirmButtonAction: (String) -> Unit = {},
    val cancelButtonText: String = "",
    var cancelButtonAction: (String) -> Unit = {}
)
