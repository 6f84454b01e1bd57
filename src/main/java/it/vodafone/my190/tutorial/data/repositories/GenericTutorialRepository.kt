/*
 * Declares the contract for fetching tutorial content at an endpoint path as a flow of data
 * states.
 */
package it.vodafone.my190.tutorial.data.repositories

import it.vodafone.my190.tutorial.data.models.GenericTutorialDataState
import kotlinx.coroutines.flow.Flow

interface GenericTutorialRepository {
    suspend fun getGenericTutorial(path: String): Flow<GenericTutorialDataState>
}
