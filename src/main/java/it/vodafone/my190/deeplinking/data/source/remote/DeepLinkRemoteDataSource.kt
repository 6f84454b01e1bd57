/*
 * Wraps each DeepLinkService suspend call in a cold flow, so the request is sent only when the
 * flow is collected, and again for each new collection.
 */
package it.vodafone.my190.deeplinking.data.source.remote

import it.vodafone.my190.deeplinking.data.source.remote.model.DeepLinkStatsApiRequest
import kotlinx.coroutines.flow.flow

class DeepLinkRemoteDataSource(
    private val service: DeepLinkService,
) {
    fun sendAnchorStats(request: DeepLinkStatsApiRequest) = flow {
        emit(service.postAnchorStats(request))
    }

    fun trackDeepLink(anchorId: String) = flow {
        emit(service.trackAction(anchorId))
    }
}
