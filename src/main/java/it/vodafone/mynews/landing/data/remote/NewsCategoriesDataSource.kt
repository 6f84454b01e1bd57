/*
 * Abstract source of landing news grouped by category, as a nullable flow.
 */
package it.vodafone.mynews.landing.data.remote

import kotlinx.coroutines.flow.Flow

abstract class NewsCategoriesDataSource<out T> {
    abstract fun getLandingNewsByCategories(): Flow<T>?
}
