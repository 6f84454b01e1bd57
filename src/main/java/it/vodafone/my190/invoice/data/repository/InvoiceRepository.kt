/*
 * Keeps invoice lists per customer in an in-memory map and emits the first cached invoice, calling
 * the remote source only when that customer's entry is missing or empty. One shared mutex guards
 * the map: getLastInvoice holds it across both fetch and read, and clear takes it in a separate
 * coroutine.
 */
package it.vodafone.my190.invoice.data.repository

import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.common.MyVFLog
import it.vodafone.my190.invoice.data.repository.model.Invoice
import it.vodafone.my190.invoice.data.source.InvoiceRemoteSource
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ActivityRetainedScoped
class InvoiceRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val invoiceRemoteSource: InvoiceRemoteSource,
    private val factory: InvoiceFactory,
    private val mutex: Mutex,
) {

    /**
     * An entry is written only for a Success response and replaces any earlier list for that
     * customer.
     */
    private val invoiceCache: MutableMap<String, List<Invoice>> = mutableMapOf()

    // Fetches the invoices and stores the successfully mapped ones in the cache.
    private fun getInvoices(customerId: String?) =
        customerId?.let {
            invoiceRemoteSource.getInvoices(it)
                .flowOn(ioDispatcher)
                .map { response ->
                    ((response as? ApiResponse.Success)?.body?.mapNotNull { invoice ->
                        factory.createInvoice(invoice)
                    })?.apply {
                        invoiceCache[customerId] = this
                    }
                }
        }

    fun clear() {
        // clear returns before the cache is actually emptied, and it waits for any fetch that
        // holds the mutex.
        CoroutineScope(ioDispatcher).launch {
            runCatching {
                mutex.withLock {
                    invoiceCache.clear()
                }
            }.onFailure {
                MyVFLog.error(InvoiceRepository::class.java.simpleName, "Error clearing cache", it)
            }
        }
    }

    fun getLastInvoice(customerId: String?): Flow<Invoice?> = flow {
        mutex.withLock {
            if (invoiceCache[customerId].isNullOrEmpty()) {
                // The flow is collected only for its caching side effect; a null customerId yields
                // a null flow, so nothing is fetched.
                getInvoices(customerId)?.collect()
            }
            // Emits null when there is still no entry or the list is empty.
            emit(invoiceCache[customerId]?.firstOrNull())
        }
    }
}
