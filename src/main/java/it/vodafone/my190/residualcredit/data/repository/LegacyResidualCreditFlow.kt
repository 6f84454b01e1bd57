/*
 * Presents a flow of API responses as a flow of SIM balance data, adapting each downstream
 * collector on collect.
 */
package it.vodafone.my190.residualcredit.data.repository

import it.vodafone.my190.model.net.sim.SimBalanceResponse
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LegacyResidualCreditFlow(
    private val flow: Flow<ApiResponse<*, *>>
) : Flow<SimBalanceResponse.SimBalanceData?> {

    override suspend fun collect(collector: FlowCollector<SimBalanceResponse.SimBalanceData?>) {
        // Each collect call collects the upstream flow again through a new adapter.
        flow.collect(LegacyResidualCreditCollector<ApiResponse<*, *>>(collector))
    }
}
