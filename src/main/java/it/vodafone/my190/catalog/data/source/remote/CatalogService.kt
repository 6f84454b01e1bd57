/*
 * Retrofit interface for the catalog backend; its one suspend call posts the deactivation request
 * as the body.
 */
package it.vodafone.my190.catalog.data.source.remote

import it.vodafone.my190.catalog.data.source.models.DeactivateProductRequestApiModel
import it.vodafone.my190.iservices.activeoffersdetails.models.DeactivateProductResponse
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface CatalogService {

    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance that
     * creates this service; the result is typed with DeactivateProductResponse for success and
     * ApiErrorBody for errors.
     */
    @POST("catalog/v2/deactivateProduct")
    suspend fun deactivateProduct(
        @Body deactivateProductRequestApiModel: DeactivateProductRequestApiModel
    ): ApiResponse<DeactivateProductResponse, ApiErrorBody>

}
