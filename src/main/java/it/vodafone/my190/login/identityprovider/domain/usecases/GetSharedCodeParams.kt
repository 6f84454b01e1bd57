/*
 * Bundles a target client id with the callback that receives the shared code and its parameter
 * name.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GetSharedCodeParams(
    val targetClientId: String,
    val onEndAction: (String?, String) -> Unit
)
