/*
 * Turns raw landing page responses into LandingPageState values. The data source flow emits one
 * ApiResponse per collection, and the map converts it. flowOn moves the fetch and the mapping onto
 * the injected dispatcher, while the collector stays in its own context.
 */
package it.vodafone.my190.smartbackup.data.repositories

import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.smartbackup.data.datasources.models.toLandingPageDataModel
import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupRemoteDataSource
import it.vodafone.my190.smartbackup.data.models.LandingPageState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SmartBackupRepositoryImpl(
    private val remoteDataSource: SmartBackupRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : SmartBackupRepository {

    override fun getLandingPageData(): Flow<LandingPageState> {
        // A Success body goes through toLandingPageDataModel into Valid. An Error keeps the
        // server's code and message. Any other ApiResponse case gives Invalid with both fields
        // null.
        return remoteDataSource.getLandingPageData()
            .map { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val body = response.body.toLandingPageDataModel()
                        LandingPageState.Valid(body)
                    }

                    is ApiResponse.Error -> LandingPageState.Invalid(
                        response.errorBody.errorCode,
                        response.errorBody.message
                    )

                    else -> LandingPageState.Invalid()
                }
            }.flowOn(ioDispatcher)
    }
}
