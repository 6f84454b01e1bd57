package it.vodafone.my190.tutorial.data.datasources

import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.tutorial.data.datasources.models.GenericTutorialResponseModel
import kotlinx.coroutines.flow.Flow

interface GenericTutorialDataSource {
    /**
     * Must be called from a coroutine; the emitted response may be null.
     */
    suspend fun readTutorial(path: String): Flow<ApiResponse<GenericTutorialResponseModel, ApiErrorBody>?>
}
