/*
 * Holds an info card's data: an icon that defaults to an info drawable, an optional title and
 * description, and a list of styled text parts.
 */
package it.vodafone.my190.designsystem.components.cards

import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.TextWithStyle

data class InfoCardData(
    val iconResource: Int = R.drawable.info_circle,
    val title: String? = null,
    val description: String? = null,
    val descriptionStyles: List<TextWithStyle> = listOf()
)
