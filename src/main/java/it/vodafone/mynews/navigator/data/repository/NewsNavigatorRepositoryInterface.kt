/*
 * Repository contract for getting a news navigator flow by id. Callers that omit the dispatcher
 * get Dispatchers.IO as the default.
 */
package it.vodafone.mynews.navigator.data.repository

import it.vodafone.mynews.navigator.model.NewsNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

interface NewsNavigatorRepositoryInterface {

    fun getNavigatorContainer(
        newsId: String, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Flow<NewsNavigator?>?
}
