package it.vodafone.my190.banner.data.sources.remote

import it.vodafone.my190.banner.bottomcard.datasource.remote.BottomCardsResponse
import it.vodafone.my190.banner.bottomcard.datasource.remote.createDefaultResponse
import it.vodafone.my190.banner.data.BannerRequest
import it.vodafone.my190.banner.data.sources.remote.model.BannerRequestApiModel
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel
import it.vodafone.my190.banner.happycarousel.data.BannerHappyResponse
import it.vodafone.my190.banner.happycarousel.data.createDefaultResponse as createDefaultHappyResponse
import it.vodafone.my190.banner.middlecards.data.source.remote.MiddleCardsResponse
import it.vodafone.my190.banner.middlecards.data.source.remote.invalidResponse
import it.vodafone.my190.banner.overlay.data.source.remote.BannerOverlayResponse
import it.vodafone.my190.banner.overlay.data.source.remote.createDefault
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Each card source below emits exactly one value per collection: the body on success, otherwise
 * that type's default.
 */
class BannerRemoteDataSource(private val bannerService: BannerService) {

    fun getBottomCards(
        homeValue: String?,
        request: BannerRequest?,
        accountType: String?,
        userCode: String?
    ): Flow<BottomCardsResponse> = flow {
        // A null body, a non-success response and an exception from the call all yield the
        // default, so collectors never see an error. Null account type and user code are sent as
        // empty strings.
        when(val response = bannerService.fetchBottomCards(homeValue, request, accountType ?: "", userCode ?: "")){
            is ApiResponse.Success -> response.body?.let { emit(it) } ?: emit(createDefaultResponse())
            else -> emit(createDefaultResponse())
        }
    }.catch { emit(createDefaultResponse()) }


    fun getHappy(
        homeValue: String?,
        request: BannerRequest?,
        accountType: String?,
        userCode: String?
    ): Flow<BannerHappyResponse> = flow {
        when (val response = bannerService.fetchHappyCarousel(homeValue, request, accountType ?: "", userCode ?: "")) {
            is ApiResponse.Success -> response.body?.let { emit(it) } ?: emit(createDefaultHappyResponse())
            else -> emit(createDefaultHappyResponse())
        }
    }.catch { emit(createDefaultHappyResponse()) }

    fun getMiddleCards(
        accountType: String?,
        userCode: String?
    ): Flow<MiddleCardsResponse> = flow{
        // The service takes the user code before the account type, the reverse of this method's
        // parameters.
        when(val response = bannerService.fetchMiddleCards(userCode ?: "", accountType ?: "")){
            is ApiResponse.Success -> response.body?.let { emit(it) } ?: emit(invalidResponse())
            else -> emit(invalidResponse())
        }
    }.catch { emit(invalidResponse()) }

    fun getOverlay(
        request: BannerRequest?,
        accountType: String?,
        userCode: String?
    ): Flow<BannerOverlayResponse> = flow {
        // The service takes the user code before the account type, and a null account type is
        // sent as an empty string.
        when (val response = bannerService.fetchBannerOverlay(request,  userCode ?: "",  accountType ?: "")) {
            is ApiResponse.Success -> response.body?.let { emit(it) } ?: emit(createDefault())
            else -> emit(createDefault())
        }
    }.catch { emit(createDefault()) }


    suspend fun fetchBanners(request: BannerRequestApiModel) = bannerService.retrieveAllBanners(request)

    fun retrieveBanners(
        request: BannerRequestApiModel
    ): Flow<ApiResponse<BannerResponseApiModel?, ApiErrorBody?>?> = flow {
        // With no catch here, error responses and exceptions reach the collector unchanged.
        emit(bannerService.retrieveBanners(request))
    }
}
