/*
 * Wraps the remote deep-link calls and turns each API response into a Result. ApiResponse.Success
 * becomes success(Unit); any other response becomes a failure with message "Failure". Both flows
 * run upstream work on the injected ioDispatcher through flowOn.
 */
package it.vodafone.my190.deeplinking.data

import it.vodafone.my190.deeplinking.data.source.remote.DeepLinkRemoteDataSource
import it.vodafone.my190.deeplinking.data.source.remote.model.DeepLinkStatsApiRequest
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull

class DeepLinkRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val source: DeepLinkRemoteDataSource,
) {

    /**
     * Reports whether the anchor url was viewed, sending both values in one
     * DeepLinkStatsApiRequest.
     */
    fun doAnchorStats(viewed: Boolean, anchor: String): Flow<Result<Unit>> =
        source.sendAnchorStats(
            DeepLinkStatsApiRequest(anchorUrl = anchor, anchorViewSuccess = viewed)
        ).mapNotNull { response ->
            when (response) {
                is ApiResponse.Success -> Result.success(Unit)
                else -> Result.failure(Exception("Failure"))
            }
        }.flowOn(ioDispatcher)

    fun trackAnchor(anchorId: String): Flow<Result<Unit>> {
        // mapNotNull never drops an item here, because every branch yields a Result.
        return source.trackDeepLink(anchorId).mapNotNull { response ->
            when (response) {
                is ApiResponse.Success -> Result.success(Unit)
                else -> Result.failure(Exception("Failure"))
            }
        }.flowOn(ioDispatcher)
    }

}
