/*
 * Fetches tutorial content from the network. It wraps one call to the injected service in a Kotlin
 * Flow, as the data-source interface requires.
 */
package it.vodafone.my190.tutorial.data.datasources.remote

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource
import it.vodafone.my190.tutorial.data.datasources.models.GenericTutorialResponseModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GenericTutorialRemoteDataSource(
    private val service: GenericTutorialService
) : GenericTutorialDataSource {

    override suspend fun readTutorial(
        path: String
    ): Flow<ApiResponse<GenericTutorialResponseModel, ApiErrorBody>?> {
        // The flow is cold, so fetchData runs only when a collector starts. It runs again for each
        // new collection, emits one value and then completes.
        return flow {
            // A null service result is emitted as it is, and an exception thrown by fetchData
            // reaches the collector.
            emit(service.fetchData(url = path))
        }
    }
}
