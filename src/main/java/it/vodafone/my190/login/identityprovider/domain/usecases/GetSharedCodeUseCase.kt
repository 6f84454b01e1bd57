/*
 * Requests a shared code from the identity provider on behalf of another client and passes it to a
 * caller callback. getSharedCode picks the debug or production remote-config tables, maps the
 * target id to a client id and a parameter name, then calls associateClient.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import androidx.compose.runtime.internal.StabilityInferred

import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.mobileservices.remoteconfig.getVFIDSharedCodeParamName
import it.vodafone.my190.mobileservices.remoteconfig.getVFIDSharedCodes
import it.vodafone.my190.model.net.NetConfigInfoProvider

@StabilityInferred(parameters = 0)
class GetSharedCodeUseCase(
    private val identityProvider: IdentityProvider,
    private val netConfigInfoProvider: NetConfigInfoProvider
)  {
    private fun requestSharedCode(
        targetClientId: String,
        sharedCodeParamName: String,
        onEndAction: (String?, String) -> Unit
    ) {
        // The shared code from the provider may be null; it is passed on as it is, together with
        // the parameter name.
        identityProvider.associateClient(targetClientId) { idpResult ->
            onEndAction(idpResult.sharedCode, sharedCodeParamName)
        }
    }

    /**
     * Yields null when the remote-config table is absent or has no entry for the target id.
     */
    private fun lookupClientId(
        targetClientId: String,
        isDebug: Boolean
    ): String? = getVFIDSharedCodes(if (isDebug) "_debug" else "")?.get(targetClientId)

    /**
     * Falls back to "share_code" when the table or its entry is missing.
     */
    private fun lookupSharedCodeParamName(
        targetClientId: String,
        isDebug: Boolean
    ): String = getVFIDSharedCodeParamName(if (isDebug) "_debug" else "")?.get(targetClientId)
        ?: "share_code"

    fun getSharedCode(getSharedCodeParams: GetSharedCodeParams) {
        // Any environment other than "prod" counts as debug and selects the "_debug" tables.
        val isDebug = (netConfigInfoProvider.environment != "prod")
        val clientId = lookupClientId(getSharedCodeParams.targetClientId, isDebug)
        val sharedCodeParamName = lookupSharedCodeParamName(getSharedCodeParams.targetClientId, isDebug)
        // With no mapped client id nothing is requested, and onEndAction is never called.
        clientId?.let { requestSharedCode(it, sharedCodeParamName, getSharedCodeParams.onEndAction) }
    }
}
