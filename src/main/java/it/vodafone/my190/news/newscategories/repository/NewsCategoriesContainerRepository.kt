/*
 * Holds the remote news categories data source; it adds no logic of its own.
 */
package it.vodafone.my190.news.newscategories.repository

import it.vodafone.my190.news.newscategories.repository.data.source.remote.NewsCategoriesDataSourceRemote

class NewsCategoriesContainerRepository(
    val newsCategoriesDataSourceRemote: NewsCategoriesDataSourceRemote,
)
