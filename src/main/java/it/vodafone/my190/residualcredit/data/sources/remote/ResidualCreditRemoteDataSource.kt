/*
 * Exposes residual-credit requests as cold flows, choosing the widget service instance when
 * clientId.isCode5002() is true and the regular instance otherwise. The same choice applies to
 * both the current and the legacy endpoint.
 */
package it.vodafone.my190.residualcredit.data.sources.remote

import it.vodafone.my190.model.net.isCode5002
import kotlinx.coroutines.flow.flow

class ResidualCreditRemoteDataSource constructor(
    private val residualCreditService: ResidualCreditService,
    private val widgetResidualCreditService: ResidualCreditService,
) {
    private fun chooseService(clientId: String) =
        if (clientId.isCode5002()) widgetResidualCreditService else residualCreditService

    fun getResidualCredit(
        msisdn: String,
        userAgent: String,
        clientId: String,
    ) = flow {
        // Nothing is sent until the flow is collected, and each collection sends a fresh request
        // and emits its single response.
        emit(
            chooseService(clientId).fetchResidualCredit(
                msisdn,
                userAgent = userAgent,
                clientId = clientId
            )
        )
    }

    fun getLegacyResidualCredit(
        msisdn: String,
        userAgent: String,
        clientId: String,
    ) = flow {
        emit(
            chooseService(clientId).getLegacySimBalance(
                msisdn,
                userAgent = userAgent,
                clientId = clientId,
            )
        )
    }
}
