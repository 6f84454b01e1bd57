/*
 * Declares the Retrofit endpoint that fetches a customer's invoices, returning the list or an
 * error body wrapped in ApiResponse.
 */
package it.vodafone.my190.invoice.data.source

import it.vodafone.my190.invoice.data.source.model.InvoiceApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface InvoiceService {

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null; Booleans are
     * sent as "true" or "false".
     */
    @GET("invoices/v1/retrieveCustomerInvoices")
    suspend fun fetchCustomerInvoices(
        @Query("customerId") customerId: String?,
        @Query("loadDocumentIds") loadDocumentIds: Boolean?) : ApiResponse<List<InvoiceApiModel>, ApiErrorBody>
}
