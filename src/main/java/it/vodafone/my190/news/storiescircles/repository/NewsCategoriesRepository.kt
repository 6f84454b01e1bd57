/*
 * Loads story circles once from the remote source and caches them, together with a tagging string
 * derived from them; it also exposes focused news category names per page. The mutex serialises
 * getStoriesCircles and getStoriesTaggingInfo, so tagging info stays null until a circle load has
 * succeeded.
 */
package it.vodafone.my190.news.storiescircles.repository

import dagger.hilt.android.scopes.ViewModelScoped
import it.vodafone.my190.news.navigationcontainer.model.FocusedNewsContainer
import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote
import it.vodafone.my190.news.storiescircles.model.StoriesCircle
import it.vodafone.my190.news.storiescircles.model.StoriesCircleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ViewModelScoped
class NewsCategoriesRepository(
    private val mutex: Mutex,
    private val ioDispatcher: CoroutineDispatcher,
    private val storiesCircleAdapter: StoriesCircleAdapter,
    private val newsByCategoriesDataSourceRemote: NewsCategoriesDataSourceRemote
) {
    private var cachedStoriesCircles: List<StoriesCircle>? = null
    private var storiesTaggingInfo: String? = null

    fun getFocusedNewsIds(page: Int): Flow<List<String>> {
        return newsByCategoriesDataSourceRemote.getFocusedNewsByPage(
            page = page
        ).mapNotNull { FocusedNewsContainer(it.first()).categoryNames }
    }

    suspend fun getStoriesCircles(): List<StoriesCircle> {
        mutex.withLock {
            // Once cached, the list is returned directly and the remote is not queried again.
            cachedStoriesCircles?.also { return it }
            var storiesCircleList = newsByCategoriesDataSourceRemote.getFocusedNews()
                .flowOn(ioDispatcher)
                .map { storiesCircleAdapter(it?.firstOrNull()?.items) }
                .firstOrNull()
            // A null result, from an empty flow, is not cached, so the next call retries.
            if (storiesCircleList != null) {
                cachedStoriesCircles = storiesCircleList
                // Example: labels "Sport ", "" (as for the All circle) and "Tech" give
                // "S1:Sport;S2:Tech", because empty labels are dropped before numbering.
                storiesTaggingInfo = storiesCircleList.filter { it.hpLabel.isNotEmpty() }.mapIndexed { index, storiesCircle -> "S${index + 1}:${storiesCircle.hpLabel.trim()}" }.joinToString(";")
            }
            return storiesCircleList ?: emptyList()
        }
    }

    suspend fun getStoriesTaggingInfo(): String? {
        mutex.withLock {
            return storiesTaggingInfo
        }
    }
}
