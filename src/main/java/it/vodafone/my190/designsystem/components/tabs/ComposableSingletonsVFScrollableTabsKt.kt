package it.vodafone.my190.designsystem.components.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/**
 * Both lambdas capture nothing, so one shared instance serves every tab row.
 */
object ComposableSingletonsVFScrollableTabsKt {

    // Indicator of the tab row: an empty box, so no underline is drawn
    val lambda1: @Composable (List<TabPosition>) -> Unit = {
        Box {}
    }

    // Divider of the tab row: draws nothing
    val lambda2: @Composable () -> Unit = {}
}
