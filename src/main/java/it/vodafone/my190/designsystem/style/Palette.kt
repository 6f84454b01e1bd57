/*
 * Holds fixed ARGB colours as Compose Color values; accent is private, so only this object can
 * read it.
 */
package it.vodafone.my190.designsystem.style

import androidx.compose.ui.graphics.Color

object Palette {
    val white = Color(0xFFFFFFFF)
    val lightGray = Color(0xFFBEBEBE)
    val mediumGray = Color(0xFF7E7E7E)
    private val accent = Color(0xFFE60000)
    val navy = Color(0xFF0D0D0D)
}
