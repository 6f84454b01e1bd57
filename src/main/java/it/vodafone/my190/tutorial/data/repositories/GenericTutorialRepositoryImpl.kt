package it.vodafone.my190.tutorial.data.repositories

import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.tutorial.data.datasources.GenericTutorialDataSource
import it.vodafone.my190.tutorial.data.datasources.models.toDataState
import it.vodafone.my190.tutorial.data.models.GenericTutorialDataState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Implementation of [GenericTutorialRepository], responsible for orchestrating
 * data retrieval from [GenericTutorialDataSource] and handling state mapping.
 *
 * It uses coroutines and Flow to provide reactive data streams and supports background execution
 * via the injected [ioDispatcher].
 *
 * @property genericTutorialDataSource Provides raw `Generic Tutorial data` from the backend.
 * @property ioDispatcher Dispatcher for running coroutines on IO threads.
 */
@ActivityRetainedScoped
class GenericTutorialRepositoryImpl(
    private val genericTutorialDataSource: GenericTutorialDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : GenericTutorialRepository {

    /**
     * In-memory cache for the `Generic Tutorial data` retrieved from the backend.
     * This prevents redundant network calls.
     */
    private var cachedDataState: GenericTutorialDataState? = null

    /**
     * Caches the retrieved Generic Tutorial data state in memory.
     *
     * @param amdEsim The [GenericTutorialDataState] instance to be stored.
     */
    private fun setCachedDataState(amdEsim: GenericTutorialDataState) {
        cachedDataState = amdEsim
    }

    /**
     * Retrieves the Generic Tutorial data as a [Flow].
     * If the data is already cached, emits it immediately. Otherwise, calls the data source
     * and maps the response to a domain-specific data state.
     *
     * The mapping handles the following cases:
     * - [ApiResponse.Success]: maps the body to [GenericTutorialDataState] and caches it.
     * - [ApiResponse.Error]: maps the error to [GenericTutorialDataState.Invalid] with status and message.
     * - Any other response: maps to [GenericTutorialDataState.Invalid] with empty error data.
     *
     * @param path The path of the endpoint to be called
     * @return A [Flow] emitting the [GenericTutorialDataState].
     */
    override suspend fun getGenericTutorial(path: String) = if (cachedDataState != null) flowOf(cachedDataState!!)
    else genericTutorialDataSource.readTutorial(path).map { response ->
        return@map when (response) {
            is ApiResponse.Success -> {
                // Only Success is stored. Error and other responses are emitted but not cached, so
                // the next call goes to the data source again. The cache is checked when
                // getGenericTutorial is called, not when the flow is collected. A flow obtained
                // before this line runs still reads from the data source.
                setCachedDataState(response.body.toDataState())
                response.body.toDataState()
            }
            is ApiResponse.Error -> GenericTutorialDataState.Invalid(
                code = response.code.toString(),
                message = response.errorBody.message
            )
            else -> GenericTutorialDataState.Invalid()
        }
    }.flowOn(ioDispatcher)

    /**
     * Clears the cached `Generic Tutorial data` state.
     */
    fun clearCachedDataState() {
        // After clearing, the next getGenericTutorial call returns a flow backed by the data
        // source instead of the stored state.
        cachedDataState = null
    }
}
