/*
 * Mutable holder for a page title and its top card text.
 */
package it.vodafone.my190.consentsoppositions.ui.common.models

import it.vodafone.my190.designsystem.models.TitleDescription

data class TopPageData(
    var title: String,
    var topCardData: TitleDescription,
)
