/*
 * Builds a personalised banner request from the current user's identity, stored per-line banner
 * data, installed monitored apps, received push notifications and granted permissions. It then
 * fetches banners through the repository and forwards each banner's page tagging to the Tealium
 * tracker. callBanners is the entry point: buildRequest gathers every part through the private
 * helpers. When a mandatory identifier is missing, buildRequest yields null, and default banners
 * are fetched instead. Overlay, overlay deep link and Tobi lookups are separate calls keyed by the
 * user's current code, and they skip the repository when that code is null.
 */
package it.vodafone.my190.banner.domain

import com.google.gson.Gson
import com.google.gson.JsonObject
import it.vodafone.common.AndroidPermissionsHelper
import it.vodafone.common.InstalledAppChecker
import it.vodafone.common.MyVFLog
import it.vodafone.my190.banner.data.models.Banners
import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.models.Tobi
import it.vodafone.my190.banner.data.repository.AWSBannerRepository
import it.vodafone.my190.banner.data.sources.remote.model.BannerRequestApiModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getAppsToMonitor
import it.vodafone.my190.model.net.configuration.toAppToMonitor
import it.vodafone.my190.notification.model.AcousticNotification
import it.vodafone.my190.notification.model.Notification
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.tealium.TealiumTracker
import kotlinx.coroutines.flow.first

class AWSBannerUseCase(
    private val awsBannerRepository: AWSBannerRepository,
    private val userUseCase: UserUseCase,
    private val storageManager: StorageManager,
    private val installedAppChecker: InstalledAppChecker,
    private val androidPermissionsHelper: AndroidPermissionsHelper,
    private val tealiumTracker: TealiumTracker
) {
    /**
     * Returns null when the subscription id, MSISDN or account holder is null or blank; otherwise
     * the request carries those three as customer, contact and fiscal-code fields plus the data
     * gathered below.
     */
    private fun buildRequest(): BannerRequestApiModel? {
        val user = userUseCase.user

        // Required fields for a valid request
        val mandatoryServiceId = user.getSubscriptionId()
        val mandatoryMsisdn = user.getMsisdn()
        val mandatoryAccountholder = user.getAccountHolder()

        if (mandatoryServiceId.isNullOrBlank() || mandatoryMsisdn.isNullOrBlank() ||
            mandatoryAccountholder.isNullOrBlank()
        ) {
            return null
        }

        // Inbox tags act as the keys that select which stored banner entries go into the request.
        val msisdnObj = buildMsisdnObject(user.availableInboxTags)
        val monitoredApps = getInstalledMonitoredApps()
        val pushList = buildPushInfos(user.getUserItems()?.filterIsInstance<Notification>())
        val permissions = buildPermissions()
        val targetParameter = storageManager.getAdobeTargetParameter()

        // Postpaid users map to "logged" and prepaid accounts to "enriched"; postpaid is checked
        // first, so a user reporting both gets "logged", and anyone else gets an empty status.
        val status = if (user.isPostpaid()) "logged" else {
            if (user.isPrepaidAccount()) {
                "enriched"
            } else {
                ""
            }
        }

        return BannerRequestApiModel(
            storage = msisdnObj,
            installedApps = monitoredApps,
            pushList = pushList,
            permissions = permissions,
            targetSessionParameters = targetParameter,
            username = user.getLoginName(),
            customerId = mandatoryServiceId,
            contactId = mandatoryMsisdn,
            fiscalCode = mandatoryAccountholder,
            status = status,
            itemType = null,
            items = user.availableInboxTags,
            preferredItem = user.getCurrentMsisdn()
        )
    }

    /**
     * Maps each remote-config entry to an app description and keeps the id of those whose Android
     * package is installed; a null config list yields an empty list.
     */
    private fun getInstalledMonitoredApps(): List<String> {
        val appList = mutableListOf<String>()
        val instances = getAppsToMonitor()
        instances?.map {
            toAppToMonitor(it)
        }?.forEach {
            if (installedAppChecker.isAppInstalled(it.getAndroidAppId())) {
                appList.add(it.getId())
            }
        }
        return appList
    }

    private fun buildPermissions(): BannerRequestApiModel.Permissions {
        return BannerRequestApiModel.Permissions(
            drawOnScreen = BannerRequestApiModel.Permissions.Permission(
                enabled = androidPermissionsHelper.canDrawOverlays()
            ),
            callIntercept = BannerRequestApiModel.Permissions.Permission(
                enabled = androidPermissionsHelper.hasPhoneAndCallLogPermissions()
            ),
            packageUsageStatsNetperform = BannerRequestApiModel.Permissions.Permission(
                enabled = androidPermissionsHelper.hasUsageStatsAccess()
            )
        )
    }

    /**
     * Only AcousticNotification items contribute, each tagged with the fixed push flow "ibm"; a
     * null list, or one without such items, yields an empty list.
     */
    private fun buildPushInfos(pushList: List<Notification>?): List<BannerRequestApiModel.PushInfo> {
        val pushInfos: MutableList<BannerRequestApiModel.PushInfo> = mutableListOf()
        pushList?.let {
            for (item in pushList) {
                (item as? AcousticNotification)?.let {
                    pushInfos.add(
                        BannerRequestApiModel.PushInfo(
                            pushId = item.id,
                            pushType = item.type,
                            sentDate = item.sendDate,
                            isRead = item.isRead,
                            pushFlow = "ibm"
                        )

                    )
                }
            }
        }
        return pushInfos
    }

    /**
     * Parses the stored banners JSON and copies only the keys listed in msisdnList; for stored
     * keys a and b and list [b, c], the result holds just b.
     */
    private fun buildMsisdnObject(msisdnList: List<String>): JsonObject? {
        val root = storageManager.getBannersStorage()?.let {
            try {
                Gson().fromJson(it, JsonObject::class.java)
            } catch (e: Exception) {
                MyVFLog.logException(e)
                null
            }
        }
        val msisdnBannerObject = JsonObject()
        if (root != null) {
            msisdnList.forEach {
                if (root.has(it)) {
                    msisdnBannerObject.add(
                        it,
                        root.get(it)
                    )
                }
            }
        }
        // An empty object becomes null, so the request carries no storage object rather than an
        // empty one.
        return if (msisdnBannerObject.size() > 0) msisdnBannerObject else null
    }

    /**
     * A page is tagged only when both pe and tnta are non-null. Entries missing either
     * are skipped.
     */
    private fun trackBanners(tracking: Map<String, Banners>?) {
        tracking?.iterator()?.forEach { entry ->
            val taggingData = entry.value.tagging
            taggingData?.let {
                val pageName = taggingData.pe
                val tealiumTag = taggingData.tnta
                if (pageName != null && tealiumTag != null) {
                    tealiumTracker.setTagging(pageName, tealiumTag)
                }
            }
        }
    }

    /**
     * Suspends until the repository flow emits its first value; only the personalised path feeds
     * tagging, while the default-banner result is not used here.
     */
    suspend fun callBanners() {
        val request = buildRequest()
        if (request != null) {
            val tracking = awsBannerRepository.getBanners(request).first()
            trackBanners(tracking)
        } else {
            awsBannerRepository.getDefaultBanners().first()
        }
    }

    /**
     * Returns null without calling the repository when the user has no current code;
     * getOverlayDeepLink and getTobi follow the same pattern.
     */
    suspend fun getOverlay(): Overlay? {
        val user = userUseCase.getCurrentCode()
        user?.let {
            return awsBannerRepository.getOverlay(it)
        } ?: return null
    }

    suspend fun getOverlayDeepLink(): OverlayDeepLink? {
        val user = userUseCase.getCurrentCode()
        user?.let {
            return awsBannerRepository.getOverlayDeepLink(it)
        } ?: return null
    }

    suspend fun getTobi(): Tobi? {
        val user = userUseCase.getCurrentCode()
        user?.let {
            return awsBannerRepository.getTobi(it)
        } ?: return null
    }
}
