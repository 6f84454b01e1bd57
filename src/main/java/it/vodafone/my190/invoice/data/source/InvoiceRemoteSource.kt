/*
 * Exposes the invoice endpoint as a cold Flow: nothing is requested until a collector subscribes,
 * and each collection makes one fresh service call.
 */
package it.vodafone.my190.invoice.data.source

import it.vodafone.my190.invoice.data.source.model.InvoiceApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class InvoiceRemoteSource(private val service: InvoiceService) {

    /**
     * Emits exactly one value, the wrapped success or error response, then completes;
     * loadDocumentIds defaults to false.
     */
    fun getInvoices(customerId: String, loadDocumentIds: Boolean = false): Flow<ApiResponse<List<InvoiceApiModel>, ApiErrorBody>> = flow {
        emit(service.fetchCustomerInvoices(customerId, loadDocumentIds))
    }
}
