/*
 * Holds the content of one feedback page: title, subtitles, icon, optional info card, and two
 * labelled buttons with click callbacks.
 */
package it.vodafone.my190.iservices.esimswap.ui.scandocument.models

import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.content.FeedbackSubtitle

/**
 * Every field has a default, so any can be omitted; only onButtonClick is var and replaceable
 * after construction.
 */
data class FeedbackPageData(
    val title: String = "",
    val subtitles: List<FeedbackSubtitle> = listOf(),

    val iconResource: Int = -1,
    val infoCard: InfoCardData? = null,
    val buttonText: String = "",
    var onButtonClick: (() -> Unit) = {},
    val outlinedButtonText: String = "",
    val outlinedButtonClick: (() -> Unit) = {},
)
