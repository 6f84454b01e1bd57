/*
 * Reports whether an external deep link was viewed by launching the repository's stats flow on the
 * injected scope, so the caller gets no result or error back.
 */
package it.vodafone.my190.deeplinking.domain

import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.data.DeepLinkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DeepLinkAnchorStatsUseCase(
    private val coroutineScope: CoroutineScope,
    private val repository: DeepLinkRepository,
) {
    fun recordAnchorStats(viewed: Boolean, deepLink: DeepLink?) {
        coroutineScope.launch {
            deepLink?.let {
                val url = it.label ?: ""
                // Only a non-blank label with a target of exactly "external" is reported; a null
                // link, null or blank label, or any other target sends nothing.
                if (url.isNotBlank() && (it.target ?: "") == "external") {
                    // The label is sent as the anchor URL, and collect() with no action is needed
                    // because the flow is cold.
                    repository.doAnchorStats(viewed, url).collect()
                }
            }
        }
    }
}
