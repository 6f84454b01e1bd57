/*
 * Retrofit declarations of three suspending GET calls, for news categories, paged news items and a
 * news navigator. Each result is wrapped in ApiResponse with ApiErrorBody as the error type. The
 * category and navigator calls take a full URL through @Url, with a default built from
 * configuration helpers.
 */
package it.vodafone.my190.news.navigationcontainer.repository.data.source.remote

import it.vodafone.my190.model.net.allCategoriesUrl
import it.vodafone.my190.model.net.newsNavigatorUrlTemplate
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.mynews.landing.model.dto.NewsCategoryDto
import it.vodafone.mynews.landing.model.dto.NewsCategoryItemsDto
import it.vodafone.mynews.navigator.model.NewsNavigator
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface NewsService {

    @GET
    suspend fun getAllCategories(
        @Url url: String = allCategoriesUrl()
    ): ApiResponse<List<NewsCategoryDto?>, ApiErrorBody>

    @GET("api/journeynews/v1/news")
    suspend fun getNewsItems(
        @Query("categories") categories: Array<String>?, @Query("pages") pages: Int
    ): ApiResponse<List<NewsCategoryItemsDto>, ApiErrorBody>

    @GET()
    suspend fun getNewsNavigator(
        @Tag newsId: String?, @Url url: String = newsNavigatorUrlTemplate().replace(
            "{newsId}", newsId.orEmpty(), true
        )
    ): ApiResponse<NewsNavigator, ApiErrorBody>

}
