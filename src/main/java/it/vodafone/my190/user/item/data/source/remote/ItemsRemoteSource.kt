/*
 * Wraps the ItemService call in a cold Flow: each collection makes one request for one msisdn and
 * emits its single response.
 */
package it.vodafone.my190.user.item.data.source.remote

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.user.item.data.source.remote.model.ItemsResponseApiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItemsRemoteSource(
    private val itemService: ItemService
) {

    /**
     * The parameter order differs from ItemService, which takes the recurring charge period flag
     * before the counters flag. The msisdn goes into a one-element array, so exactly one item is
     * requested.
     */
    fun retrieveItems(
        retrieveProductCounters: Boolean,
        retrieveRecurringChargePeriod: Boolean,
        contactId: String,
        msisdn: String
    ): Flow<ApiResponse<ItemsResponseApiModel, ApiErrorBody>> = flow {

        // The recurring charge period flag also drives whether the price is requested
        val response = itemService.retrieveItems(
            retrieveRecurringChargePeriod,
            retrieveProductCounters,
            retrieveRecurringChargePeriod,
            contactId,
            arrayOf(msisdn)
        )

        // Nothing runs until the Flow is collected, and collecting it twice makes two network
        // calls.
        emit(response)

    }

}
