/*
 * Turns the service's navigator response into a cold flow. On success the flow emits the response
 * body once; otherwise it logs a warning and fails with an exception.
 */
package it.vodafone.my190.news.navigationcontainer.repository.data.source.remote

import it.vodafone.common.MyVFLog
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.mynews.navigator.data.remote.NewsNavigatorDataSourceRemote
import it.vodafone.mynews.navigator.model.NewsNavigator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NewsDataSourceRemote(private val newsService: NewsService) :
    NewsNavigatorDataSourceRemote<Flow<NewsNavigator>>() {
    override fun getNavigator(newsId: String) = flow {

        // The request runs only when the flow is collected, and again on each new collection.
        when (val response = newsService.getNewsNavigator(newsId)) {
            is ApiResponse.Success -> {
                emit(response.body)
            }
            else -> {
                MyVFLog.logWarning("Network Error")
                // Any non-success response ends the flow with this exception, so collectors must
                // catch it.
                throw Exception("Network Error")
            }
        }
    }
}
