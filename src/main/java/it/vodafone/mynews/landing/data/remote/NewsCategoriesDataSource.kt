package it.vodafone.mynews.landing.data.remote

import kotlinx.coroutines.flow.Flow

/**
 * Null means no categories flow is available.
 */
internal abstract class NewsCategoriesDataSource<out T> {
    abstract fun getCategories(): Flow<T>?
}
