/*
 * Abstract remote source that returns, for a news id, a possibly null flow of navigators.
 */
package it.vodafone.mynews.navigator.data.remote

import it.vodafone.mynews.navigator.model.NewsNavigator
import kotlinx.coroutines.flow.Flow

abstract class NewsNavigatorDataSourceRemote<T : Flow<NewsNavigator?>?> {
    abstract fun getNavigator(newsId: String): T?
}
