/*
 * Holds one composable lambda, created once, that draws nothing.
 */
package it.vodafone.my190.designsystem.components.layouts

import androidx.compose.runtime.Composable

internal object PageWithTopRedBarLambdas {
    @JvmStatic
    val lambda1: @Composable () -> Unit = {
    }
}
