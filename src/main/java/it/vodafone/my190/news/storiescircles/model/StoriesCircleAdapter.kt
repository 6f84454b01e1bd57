/*
 * Maps category DTOs to StoriesCircle models: null entries are dropped, at most nine are kept and
 * one shared "All" circle is appended; a null list yields only that circle.
 */
package it.vodafone.my190.news.storiescircles.model

import it.vodafone.my190.model.net.NetConfigInfoProvider
import it.vodafone.mynews.landing.model.dto.NewsCategoryDto

class StoriesCircleAdapter(netConfigInfoProvider: NetConfigInfoProvider): (List<NewsCategoryDto?>?) -> List<StoriesCircle> {
    private val allCircle = StoriesCircleAll(netConfigInfoProvider.getApiBaseUrl())
    override fun invoke(categories: List<NewsCategoryDto?>?): List<StoriesCircle> {
        // The label falls back to the category when hpLabel is null.
        return categories?.mapNotNull { dto -> dto?.let { StoriesCircle(it.name, it.hpLabel ?: it.category, it.widgetImageUrl) } }
            // At most 9 circles are kept, then the "All" circle is added last
            ?.take(9)?.toMutableList()?.apply {add(allCircle)}?.toList()
            ?: listOf(allCircle)
    }

    companion object
}
