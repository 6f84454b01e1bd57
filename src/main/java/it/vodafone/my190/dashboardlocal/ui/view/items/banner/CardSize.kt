/*
 * Defines two fixed banner card dimensions; only the height is readable outside the enum.
 */
package it.vodafone.my190.dashboardlocal.ui.view.items.banner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class CardSize(private val width: Dp, val height: Dp) {
    LARGE(width = 360.dp, height = 200.dp),
    SMALL(width = 328.dp, height = 120.dp)
}
