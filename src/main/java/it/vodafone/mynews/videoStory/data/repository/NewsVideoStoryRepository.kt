/*
 * Looks up a news navigator in the shared NewsNavigatorData cache by news id, and picks one story
 * from that navigator by its position.
 */
package it.vodafone.mynews.videoStory.data.repository

import it.vodafone.mynews.navigator.model.NewsNavigator
import it.vodafone.mynews.navigator.model.NewsNavigatorData
import it.vodafone.mynews.navigator.model.NewsNavigatorStory

class NewsVideoStoryRepository {
    fun getNavigator(newsId: String): NewsNavigator? = NewsNavigatorData.cache[newsId]

    fun getStory(newsId: String, newsPositionId: Int): NewsNavigatorStory? {
        val navigator = NewsNavigatorData.cache[newsId]
        navigator?.apply {
            val data = stories?.get(newsPositionId)
            // The story takes the navigator's title, or an empty string when that title is null.
            data?.title = title.orEmpty()
            return data
        }
        return null
    }
}
