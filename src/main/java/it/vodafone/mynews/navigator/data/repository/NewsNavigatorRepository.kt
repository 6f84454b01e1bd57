/*
 * Fetches a news navigator flow from the data source that MyVfNews provides, and runs the upstream
 * work of that flow on the given dispatcher.
 */
package it.vodafone.mynews.navigator.data.repository

import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.navigator.model.NewsNavigator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class NewsNavigatorRepository : NewsNavigatorRepositoryInterface {

    private val dataSourceRemote = MyVfNews.getNavigatorDataSource()

    override fun getNavigatorContainer(
        newsId: String,
        coroutineDispatcher: CoroutineDispatcher
    ): Flow<NewsNavigator?>? {
        val navigator: Flow<NewsNavigator?>? = dataSourceRemote?.getNavigator(newsId)
        // If the source is absent or returns null, the result is null rather than an empty flow.
        return navigator?.flowOn(coroutineDispatcher)
    }
}
