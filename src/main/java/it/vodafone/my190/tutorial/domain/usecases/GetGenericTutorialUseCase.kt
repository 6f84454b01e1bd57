/*
 * Builds the full endpoint URL and delegates fetching to the repository.
 */
package it.vodafone.my190.tutorial.domain.usecases

import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.my190.tutorial.data.repositories.GenericTutorialRepository

class GetGenericTutorialUseCase(
    private val repository: GenericTutorialRepository,
    private val netConfigInfoProvider: NetConfigInfoProvider
) {
    /**
     * Plain concatenation adds no separator, so base "B/" with path "x" gives "B/x".
     */
    suspend fun getGenericTutorial(path: String) = repository.getGenericTutorial(netConfigInfoProvider.getApiBaseUrl() + path)
}
