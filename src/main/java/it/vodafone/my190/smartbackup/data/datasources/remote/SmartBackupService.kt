/*
 * Retrofit interface for the landing page GET. The @Url parameter makes the caller supply the full
 * address, so no path is fixed here.
 */
package it.vodafone.my190.smartbackup.data.datasources.remote

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.smartbackup.data.datasources.models.LandingPageApiResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface SmartBackupService {
    @GET
    suspend fun fetchLandingPage(@Url url: String): ApiResponse<LandingPageApiResponse, ApiErrorBody>
}
