/*
 * Wraps the deactivation call in a cold flow, so the request is sent only when the flow is
 * collected, and again on each collection.
 */
package it.vodafone.my190.catalog.data.source.remote

import it.vodafone.my190.catalog.data.source.models.DeactivateProductRequestApiModel
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.flow

class CatalogRemoteDataSource(
    private val catalogService: CatalogService
) {
    fun deactivateProductById(deactivateProductRequestApiModel: DeactivateProductRequestApiModel) =
        flow {
            val updateMyHimviListsApiResponse =
                catalogService.deactivateProduct(deactivateProductRequestApiModel)
            // Emits true only for ApiResponse.Success; any other response becomes false and its
            // error details are dropped.
            emit(updateMyHimviListsApiResponse is ApiResponse.Success)
        }
}
