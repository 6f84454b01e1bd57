/*
 * Declares the Retrofit suspend endpoints that POST banner requests and return an ApiResponse
 * holding either the success body or an ApiErrorBody. The two retrieveBanners versions use fixed
 * paths and send a BannerRequestApiModel. The api/v4 calls build their path from home_type and
 * msisdn and take a BannerRequest body. home_type is marked encoded = true, so Retrofit inserts it
 * as given without URL-encoding it, while msisdn is encoded.
 */
package it.vodafone.my190.banner.data.sources.remote

import it.vodafone.my190.banner.bottomcard.datasource.remote.BottomCardsResponse
import it.vodafone.my190.banner.data.BannerRequest
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel
import it.vodafone.my190.banner.data.sources.remote.model.BannerRequestApiModel
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardsResponse
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit builds the implementation at runtime, and each suspend call must run inside a
 * coroutine.
 */
interface BannerService {

    /**
     * The v1 and v2 calls send the same request model and differ only in path and in response type
     * (BannerResponseApiModel versus AllBannerResponseApiModel).
     */
    @POST("banners/v1/retrieveBanners")
    suspend fun retrieveBanners(
        @Body bannerRequest: BannerRequestApiModel,
    ): ApiResponse<BannerResponseApiModel?, ApiErrorBody?>?


    @POST("banners/v2/retrieveBanners")
    suspend fun retrieveAllBanners(
        @Body bannerRequest: BannerRequestApiModel,
    ): ApiResponse<AllBannerResponseApiModel?, ApiErrorBody?>?

    @POST("api/v4/{home_type}/{msisdn}/banners/overlay")
    suspend fun fetchBannerOverlay(
        @Body bannerRequest: BannerRequest?,
        @Path("msisdn") msisdn: String,
        @Path("home_type", encoded = true) homeType: String
    ): ApiResponse<BannerOverlayResponse?, ApiErrorBody?>?

    @POST("api/v4/{home_type}/{msisdn}/banners/bottomcards")
    suspend fun fetchBottomCards(
        @Header("x-aem-content") xAemContent: String?,
        @Body bannerRequest: BannerRequest?,
        @Path(
            "home_type",
            encoded = true
        ) homePath: String,
        @Path("msisdn") msisdn: String
    ): ApiResponse<BottomCardsResponse?, ApiErrorBody?>?


    @POST("api/v4/{home_type}/{msisdn}/banners/middleCards")
    suspend fun fetchMiddleCards(
        @Path("msisdn") msisdn: String,
        @Path("home_type", encoded = true) userType: String
    ): ApiResponse<MiddleCardsResponse?, ApiErrorBody?>


    /**
     * Takes the same parameters as fetchBottomCards but lists them in a different order, so
     * callers must match by name or by position carefully. Retrofit leaves out the x-aem-content
     * header when its value is null.
     */
    @POST("api/v4/{home_type}/{msisdn}/banners/happyCarousel")
    suspend fun fetchHappyCarousel(
        @Header("x-aem-content") xAemContent: String?,
        @Body bannerRequest: BannerRequest?,
        @Path("home_type", encoded = true) homePath: String,
        @Path("msisdn") msisdn: String,
    ): ApiResponse<BannerHappyResponse?, ApiErrorBody?>?

}
