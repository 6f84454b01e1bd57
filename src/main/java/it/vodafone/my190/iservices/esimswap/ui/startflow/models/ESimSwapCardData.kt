/*
 * Holds a card's title, its description text and the styled spans applied within that description.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.models

import it.vodafone.my190.designsystem.components.texts.TextWithStyle

data class ESimSwapCardData(
    val title: String,
    val description: String,
    val descriptionStyles: List<TextWithStyle>
)
