/*
 * Adapts a collector of SIM balance data so it can receive raw API responses, unwrapping each one
 * before passing it on downstream.
 */
package it.vodafone.my190.residualcredit.data.repository

import it.vodafone.my190.model.net.sim.SimBalanceResponse
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.FlowCollector

class LegacyResidualCreditCollector<T>(
    private val collector: FlowCollector<SimBalanceResponse.SimBalanceData?>
) : FlowCollector<T> {
    // Emits the balance data of a successful response, null otherwise
    override suspend fun emit(value: T) {
        with(value as ApiResponse<*, *>) {
            // A success with a null body also yields null, while a body of any other type throws
            // ClassCastException.
            val data = ((this as? ApiResponse.Success<*>)?.body as SimBalanceResponse?)?.simBalanceData
            collector.emit(data)
        }
    }
}
