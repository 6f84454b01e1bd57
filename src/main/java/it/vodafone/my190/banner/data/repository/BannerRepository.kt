/*
 * Builds banner requests from permission state, SIM notifications, a stored parameter and
 * installed apps, and passes them to BannerRemoteDataSource for bottom cards, the happy carousel,
 * middle cards and the overlay. Each request is built when its method is called, while the remote
 * flow runs upstream on ioDispatcher once collected. The observe methods hand their flows to the
 * caller. refreshOverlay collects its own flow, publishing usable responses to
 * BannerOverlayDataModel and saving or clearing the per-user overlay storage value.
 */
package it.vodafone.my190.banner.data.repository

import dagger.hilt.android.scopes.ViewModelScoped
import it.vodafone.common.AndroidPermissionsHelper
import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.banner.data.AppPermissionEnable
import it.vodafone.my190.banner.data.AppPermissionInfo
import it.vodafone.my190.banner.data.BannerRequest
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource
import it.vodafone.my190.banner.overlay.BannerOverlayDataModel
import it.vodafone.my190.datamodels.InstalledAppDataModel
import it.vodafone.my190.datamodels.SimProfileDataModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.notification.notifications.SimNotificationsUseCase
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

@ViewModelScoped
class BannerRepository(
    private val ioDispatcher: CoroutineDispatcher,
    private val androidPermissionsHelper: AndroidPermissionsHelper,
    private val bannerRemoteDataSource: BannerRemoteDataSource,
    private val userUseCase: UserUseCase,
    private val simNotificationsUseCase: SimNotificationsUseCase,
    private val storageManager: StorageManager,
    private val tealiumTracker: TealiumTracker,
    private val networkInfoHelper: NetworkInfoHelper,
    private val deepLinkExecutor: DeepLinkExecutor
){
    companion object {
        private val tag = BannerRepository::class.simpleName
    }

    /**
     * Gathers SIM notifications, the stored Adobe target parameter, permission flags and the
     * installed-app list into one BannerRequest; storageKey and pageId pass through unchanged.
     */
    private fun buildRequest(
        storageKey: String? = null,
        isDrawOverlays: Boolean,
        callLogsGranted: Boolean,
        isPackageUsageStatsGranted: Boolean? = null,
        pageId: String? = null
    ): BannerRequest {

        val simNotifications = simNotificationsUseCase.getNotifications()
        val adobeTargetParameter = storageManager.adobeTargetParameter
        val enabledLogCall = AppPermissionEnable(hasPermission = callLogsGranted)
        val enabledDrawOverlays = AppPermissionEnable(hasPermission = isDrawOverlays)

        // Usage-stats info stays null unless a flag is given, and only refreshOverlay passes one;
        // for example, the bottom-card call leaves the third AppPermissionInfo slot null.
        var enabledUsageStats: AppPermissionEnable? = null
        if (isPackageUsageStatsGranted != null) {
            enabledUsageStats = AppPermissionEnable(hasPermission = isPackageUsageStatsGranted)
        }

        val appPermissionInfo =
            AppPermissionInfo(enabledDrawOverlays,enabledLogCall, enabledUsageStats)

        // The cast targets a nullable list, so a null LiveData value gives null installedApps
        // instead of throwing.
        @Suppress("UNCHECKED_CAST")
        val installedApps = InstalledAppDataModel.getInstance().getInstalledApps().value as MutableList<String>?

        return BannerRequest(simNotifications ,  storageKey, pageId,adobeTargetParameter, appPermissionInfo, installedApps)
    }

    /**
     * Maps the user to a page id: SIM users get "home", landline users "home_inlife", anyone else
     * null. isSim is checked first, so a user flagged as both gets "home".
     */
    private fun resolvePageId(): String?
    {
        val user = userUseCase.user
        return when {
            user.isSim -> "home"      // utente linea mobile
            user.isLandline -> "home_inlife" // utente landline
            else -> null
        }
    }


    /**
     * Permissions, storage key and page id are read once, at call time, so later changes need a
     * new call to reach the request.
     */
    fun observeBottomCards() = bannerRemoteDataSource.getBottomCards(
        homeValue=SimProfileDataModel.findHomeValue("BOTTOM-CARDS"),
        request = buildRequest(
            storageKey = storageManager.getBottomCardsStorage(userUseCase.currentCode),
            isDrawOverlays = androidPermissionsHelper.canDrawOverlays(),
            callLogsGranted = androidPermissionsHelper.hasPhoneAndCallLogPermissions(),
            pageId = resolvePageId()
        ),
        accountType = userUseCase.accountType,
        userCode = userUseCase.currentCode
    )
        .flowOn(ioDispatcher)


    /**
     * Same request shape as bottom cards, but with the happy-carousel home value and storage key.
     */
    fun observeHappyCarousel() = bannerRemoteDataSource.getHappy(
        homeValue=SimProfileDataModel.findHomeValue("HAPPY_CAROUSEL"),
        request = buildRequest(
            storageKey = storageManager.getBannerHappyStorage(userUseCase.currentCode),
            isDrawOverlays = androidPermissionsHelper.canDrawOverlays(),
            callLogsGranted = androidPermissionsHelper.hasPhoneAndCallLogPermissions(),
            pageId = resolvePageId()
        ),
        accountType = userUseCase.accountType,
        userCode = userUseCase.currentCode
    ).flowOn(ioDispatcher)


    /**
     * Middle cards take no BannerRequest; only user code and account type are sent.
     */
    fun observeLatest() = bannerRemoteDataSource.getMiddleCards(userCode = userUseCase.currentCode, accountType = userUseCase.accountType)
        .flowOn(ioDispatcher)


    /**
     * Suspends until the overlay flow completes. Unlike the other calls it adds usage-stats access
     * and sends no page id.
     */
    suspend fun refreshOverlay() = bannerRemoteDataSource.getOverlay(
        request = buildRequest(
            storageKey = storageManager.getBannerOverlayStorage(userUseCase.currentCode),
            isDrawOverlays = androidPermissionsHelper.canDrawOverlays(),
            callLogsGranted = androidPermissionsHelper.hasPhoneAndCallLogPermissions(),
            isPackageUsageStatsGranted = androidPermissionsHelper.hasUsageStatsAccess(),
            pageId =null
        ),
        accountType = userUseCase.accountType,
        userCode = userUseCase.currentCode
    ).flowOn(ioDispatcher).collect{
        // Null emissions and responses without a result are skipped, leaving the published overlay
        // and the saved storage as they were.
        if(it == null) return@collect
        val result = it.getResult() ?: return@collect
        // The whole response is published, not just its result.
        BannerOverlayDataModel.liveData.value= it
        val overlayStorage = result.getStorage()
        // A storage value in the result is saved under the current user code; if it is missing,
        // any saved value for that code is removed.
        when{
            overlayStorage != null -> StorageManager.getInstance().setBannerOverlayStorage(userUseCase.currentCode,overlayStorage)
            else -> StorageManager.getInstance().removeBannerOverlayStorage(userUseCase.currentCode)
        }
    }


}
