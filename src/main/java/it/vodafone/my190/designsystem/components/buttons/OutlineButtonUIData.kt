/*
 * Holds the text, click handler and colors of an outlined button, defaulting to blackWash text and
 * border on a transparent background.
 */
package it.vodafone.my190.designsystem.components.buttons

import it.vodafone.common.color.ColorSource
import it.vodafone.my190.R

data class OutlineButtonUIData(
    val text: String,
    val fontColor: ColorSource = ColorSource.Local(R.color.blackWash),
    val backgroundColor: ColorSource = ColorSource.Local(R.color.transparent),
    val borderColor: ColorSource = ColorSource.Local(R.color.blackWash),
    val onClick: () -> Unit,
) : ButtonUIData
