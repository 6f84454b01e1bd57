/*
 * Declares the Retrofit endpoint that fetches items, with three boolean query flags, a contactId
 * and a list of item identifiers.
 */
package it.vodafone.my190.user.item.data.source.remote

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.user.item.data.source.remote.model.ItemsResponseApiModel
import retrofit2.http.GET
import retrofit2.http.Query

interface ItemService {

    @GET("items/v2/retrieveItems")
    @JvmSuppressWildcards
    suspend fun retrieveItems(

        @Query("retrieveRecurringChargePeriod")
        retrieveRecurringChargePeriod: Boolean,

        @Query("retrieveProductCounters")
        retrieveProductCounters: Boolean,

        @Query("retrievePrice")
        retrievePrice: Boolean,

        @Query("contactId")
        contactId: String,

        @Query("items")
        item: Array<String>

    ): ApiResponse<ItemsResponseApiModel, ApiErrorBody>

}
