/*
 * Holds the text, click handler and colors of a filled button, defaulting to white text on red.
 */
package it.vodafone.my190.designsystem.components.buttons

import it.vodafone.common.color.ColorSource
import it.vodafone.my190.R

data class RegularButtonUIData(
    val text: String,
    val fontColor: ColorSource = ColorSource.Local(R.color.white),
    val backgroundColor: ColorSource = ColorSource.Local(R.color.red),
    val onClick: () -> Unit,
) : ButtonUIData
