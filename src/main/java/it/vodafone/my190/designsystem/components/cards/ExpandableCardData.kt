/*
 * Holds the text and toggle values for one expandable card entry; status and isExpanded are
 * mutable so they can be updated on the same instance.
 */
package it.vodafone.my190.designsystem.components.cards

import it.vodafone.my190.designsystem.models.TitleDescription

data class ExpandableCardData(
    val cardTitle: String,
    val cardContentText: TitleDescription,
    val switchButtonTrueText: String = "Si",
    val switchButtonFalseText: String = "No",
    var status: Boolean = false,
    val id: String = "",
    val showMoreText: String = "Maggiori dettagli",
    val showLessText: String = "Maggiori dettagli",
    var isExpanded: Boolean = false,
)
