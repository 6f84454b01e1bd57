/*
 * Carries an icon resource, a description and the spans styled within that description.
 */
package it.vodafone.my190.iservices.esimswap.ui.startflow.models

import it.vodafone.my190.designsystem.components.texts.TextWithStyle

data class ESimSwapWarningCardData(
    val iconResource: Int,
    val description: String,
    val descriptionStyles: List<TextWithStyle>
)
