/*
 * Wraps the landing page fetch in a cold flow. Each collection reads the URL from
 * getSmartBackupLandingPageUrl, calls SmartBackupService once and emits that single response,
 * which the repository then maps to a state.
 */
package it.vodafone.my190.smartbackup.data.datasources.remote

import it.vodafone.my190.mobileservices.remoteconfig.getSmartBackupLandingPageUrl
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.smartbackup.data.datasources.models.LandingPageApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SmartBackupRemoteDataSource(private val service: SmartBackupService) {

    fun getLandingPageData(): Flow<ApiResponse<LandingPageApiResponse, ApiErrorBody>> = flow {
        val url = getSmartBackupLandingPageUrl()
        emit(service.fetchLandingPage(url))
    }

}
