package it.vodafone.mynews.landing.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

/**
 * Access point for managing NewsCategories data.
 */
interface NewsLandingRepositoryInterface {
    /**
     * Callers that omit the dispatcher get Dispatchers.IO, so upstream work runs off the main
     * thread.
     */
    fun getContainerListCategory(coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO): Flow<*>?


}
