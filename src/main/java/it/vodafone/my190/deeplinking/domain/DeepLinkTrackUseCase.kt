/*
 * Turns a deep link's title into a tracking request and returns a flow that callers must collect.
 */
package it.vodafone.my190.deeplinking.domain

import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.data.DeepLinkRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class DeepLinkTrackUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val repository: DeepLinkRepository,
) {
    /**
     * A null or blank title yields one failure Result at once, and the repository is never called.
     */
    fun track(deepLink: DeepLink) = if (deepLink.title.isNullOrBlank()) {
        flowOf(Result.failure(Exception("Failure")))
    } else {
        // flowOn runs the repository work on the injected dispatcher, while collection stays in
        // the caller's context.
        repository.trackAnchor(deepLink.title).flowOn(dispatcher)
    }
}
