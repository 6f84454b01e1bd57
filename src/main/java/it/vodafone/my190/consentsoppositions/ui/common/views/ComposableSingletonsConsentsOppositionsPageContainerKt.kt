/*
 * Holds the header and content slots for the consents and oppositions page container as single
 * shared lambdas, and both of them draw nothing.
 */
package it.vodafone.my190.consentsoppositions.ui.common.views

import androidx.compose.runtime.Composable

@Suppress("FunctionNaming")
internal object ComposableSingletonsConsentsOppositionsPageContainerKt {
    // region INTERNAL LAMBDAS VARIABLES
    val headerLambda: @Composable () -> Unit = {
    }

    val contentLambda: @Composable () -> Unit = {
    }
    // endregion
}
