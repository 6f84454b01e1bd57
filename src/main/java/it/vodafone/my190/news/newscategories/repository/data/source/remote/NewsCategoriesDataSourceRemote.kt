/*
 * Fetches news category ids from the news service, then the news items for those categories, as
 * cold coroutine flows. Each request runs when its flow is collected. Non-success responses and
 * exceptions thrown by the service calls become empty results, so collectors receive data rather
 * than errors from those calls.
 */
package it.vodafone.my190.news.newscategories.repository.data.source.remote

import it.vodafone.common.MyVFLog
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.news.navigationcontainer.repository.data.source.remote.NewsService
import it.vodafone.mynews.landing.data.remote.NewsCategoriesDataSource
import it.vodafone.mynews.landing.model.dto.NewsCategoryItemsDto
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class NewsCategoriesDataSourceRemote(private val newsService: NewsService) : NewsCategoriesDataSource<List<NewsCategoryItemsDto>>() {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getLandingNewsByCategories(): Flow<List<NewsCategoryItemsDto>> {
        // flatMapLatest cancels an in-flight news request when a newer category array arrives.
        // Only a null array (a null response body) takes the empty-list fallback, while an empty
        // array still triggers a news request for page 1.
        return getCategories().flatMapLatest { categories ->
            categories?.let { getNewsByCategoriesSorted(it, 1) }
                ?: flow { emit(emptyList<NewsCategoryItemsDto>()) }
        }
    }

    fun getCategories(): Flow<Array<String>?> {
        return flow {
            val response = newsService.getAllCategories()
            // A non-success response emits an empty array, the same as a failure below.
            if (response is ApiResponse.Success) {
                // Null entries and entries with a null id are dropped, and a null body emits null.
                emit(response.body?.mapNotNull { cat -> cat?.id }?.toTypedArray())
            } else {
                emit(emptyArray())
            }
        }.catch { e ->
            MyVFLog.logWarning(e.message)
            emit(emptyArray())
        }
    }

    fun getFocusedNewsByPage(page: Int): Flow<List<NewsCategoryItemsDto>> {
        return getNewsByCategoriesSorted(listOf("focused").toTypedArray(), page)
    }

    fun getNewsByCategoriesSorted(categoryArray: Array<String>, page: Int): Flow<List<NewsCategoryItemsDto>> {
        return flow {
            val response = newsService.getNewsItems(categoryArray, page)
            if (response is ApiResponse.Success) {
                // A success with a null body still emits an empty list.
                emit(response.body ?: emptyList())
            } else {
                emit(emptyList())
            }
        }.catch { e ->
            MyVFLog.logWarning(e.message)
            // Exceptions from the service call are logged and replaced with an empty list.
            emit(emptyList())
        }
    }

    fun getFocusedNews(): Flow<List<NewsCategoryItemsDto>> {
        // Same as getFocusedNewsByPage(1).
        return getNewsByCategoriesSorted(listOf("focused").toTypedArray(), 1)
    }

}
