/*
 * Builds the ordered component list for one story of a cached navigator entry: a title block, then
 * a hero block, then one model for each raw component map. The model factory makes each of these.
 */
package it.vodafone.mynews.article.data.repository

import it.vodafone.mynews.components.NewsComponent
import it.vodafone.mynews.components.factory.NewsComponentModelFactory
import it.vodafone.mynews.navigator.model.NewsNavigator
import it.vodafone.mynews.navigator.model.NewsNavigatorData

class NewsArticleRepository : NewsArticleRepositoryInterface {

    fun getComponents(newsId: String, newsPositionId: Int): List<NewsComponent>? {
        return buildComponents(NewsNavigatorData.cache[newsId], newsPositionId)
    }

    fun getNavigator(newsId: String): NewsNavigator? {
        return NewsNavigatorData.cache[newsId]
    }

    /**
     * Never returns null. With no cached navigator it still yields the TITLE and HERO entries,
     * built from a null story and an empty date.
     */
    private fun buildComponents(newsNavigator: NewsNavigator?, newsPositionId: Int): List<NewsComponent> {
        val components = ArrayList<NewsComponent>().apply {
            add(
                NewsComponentModelFactory.createComponent(
                    "TITLE",
                    newsNavigator?.stories?.get(newsPositionId),
                    newsNavigator?.publishDate ?: ""
                )
            )
            add(
                NewsComponentModelFactory.createComponent(
                    "HERO",
                    newsNavigator?.stories?.get(newsPositionId),
                    newsNavigator?.publishDate ?: ""
                )
            )
            newsNavigator?.stories?.get(newsPositionId)?.components?.forEach { map ->
                val componentType = map["componentType"].toString()
                // A map with no componentType key yields the string "null" here, because toString
                // on a null value returns that text.
                add(NewsComponentModelFactory.getModelByType(componentType, map))
            }
        }
        return components.toList()
    }
}
