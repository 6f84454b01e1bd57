/*
 * Declares the Retrofit endpoint that downloads a tutorial, with the address given by each caller
 * instead of fixed here.
 */
package it.vodafone.my190.tutorial.data.datasources.remote

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.tutorial.data.datasources.models.GenericTutorialResponseModel
import retrofit2.http.GET
import retrofit2.http.Url

interface GenericTutorialService {
    @GET
    suspend fun fetchData(
        @Url url: String
    ): ApiResponse<GenericTutorialResponseModel, ApiErrorBody>?
}
