/*
 * Reads the "cerebro" entry from the login-anchors remote config for the current environment and
 * wraps it in an AssociationResult.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import androidx.compose.runtime.internal.StabilityInferred

import it.vodafone.my190.login.identityprovider.domain.models.AssociationResult
import it.vodafone.my190.mobileservices.remoteconfig.getIdLoginAnchors
import it.vodafone.my190.model.net.NetConfigInfoProvider

@StabilityInferred(parameters = 0)
class HandleAssociationUseCase(
    private val netConfigInfoProvider: NetConfigInfoProvider
) {
    fun getAssociationResult(): AssociationResult {
        val isProd = (netConfigInfoProvider.environment == "prod")
        // Stays empty when the anchors table or its "cerebro" entry is missing, so the result
        // holds an empty URL rather than null.
        var cerebroUrl = ""

        getIdLoginAnchors(if (isProd) "" else "_debug")?.let {
            it["cerebro"]?.let { id ->
                cerebroUrl = id
            }
        }
        return AssociationResult(cerebroUrl)
    }
}
