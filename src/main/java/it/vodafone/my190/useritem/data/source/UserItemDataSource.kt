/*
 * Thin pass-through to the Retrofit service: fetchSimDetails forwards the MSISDN unchanged and
 * returns the ApiResponse as is, with no mapping or error handling.
 */
package it.vodafone.my190.useritem.data.source

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.useritem.data.model.dto.SimDetailsResponseApiModel

class UserItemDataSource(private val userItemService: UserItemService) {

    suspend fun fetchSimDetails(msisdn: String
    ): ApiResponse<SimDetailsResponseApiModel, ApiErrorBody> {
        return userItemService.retrieveSimDetails(msisdn)
    }
}
