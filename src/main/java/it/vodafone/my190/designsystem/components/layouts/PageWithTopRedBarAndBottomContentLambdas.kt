/*
 * Keeps composable lambdas in one object, so each instance is created once. The first two draw
 * nothing, and the third draws a Proceed button padded 16dp horizontally and 32dp vertically whose
 * click does nothing.
 */
package it.vodafone.my190.designsystem.components.layouts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.vodafone.my190.designsystem.components.buttons.VfButton

internal object PageWithTopRedBarAndBottomContentLambdas {
    @JvmStatic
    val lambda1: @Composable () -> Unit = {
    }

    @JvmStatic
    val lambda2: @Composable () -> Unit = {
    }

    @JvmStatic
    val lambda3: @Composable () -> Unit = {
        VfButton(
            onClick = {
            },
            text = "Proceed",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        )
    }
}
