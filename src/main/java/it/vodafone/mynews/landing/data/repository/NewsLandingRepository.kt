/*
 * Reads the data source registered with MyVfNews once at construction and returns its category
 * flow, shifted upstream onto the given dispatcher. Null comes back when no source is registered
 * or it has no flow.
 */
package it.vodafone.mynews.landing.data.repository

import it.vodafone.mynews.MyVfNews
import it.vodafone.mynews.landing.data.remote.NewsCategoriesDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class NewsLandingRepository : NewsLandingRepositoryInterface {

    private val categoriesDataSource: NewsCategoriesDataSource<*>?

    init {
        categoriesDataSource = MyVfNews.getLandingDataSource()
    }

    override fun getContainerListCategory(coroutineDispatcher: CoroutineDispatcher): Flow< * > ? {

        return categoriesDataSource?.getLandingNewsByCategories()?.flowOn(coroutineDispatcher)
    }
}
