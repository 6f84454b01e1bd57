/*
 * Fetches promotional banner content for the user's phone lines from a remote source, keeps it in
 * memory keyed by MSISDN and exposes it through suspend getters. retrieveBanners is the only
 * writer: under bannersMutex it builds a request from user data, locally stored per-line data,
 * installed monitored apps, notifications and permission state, then calls the remote source. A
 * successful body refreshes the banner map, the tagging strings, the persisted storage blob, Tobi,
 * the overlays and the tracking data. Any other outcome returns defaults keyed "default". Until
 * retrieveBanners has run, every getter returns null.
 */
package it.vodafone.my190.banner.data.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import it.vodafone.common.AndroidPermissionsHelper
import it.vodafone.common.InstalledAppChecker
import it.vodafone.common.MyVFLog
import it.vodafone.common.toJson2
import it.vodafone.my190.banner.data.models.DiscoveryCard
import it.vodafone.my190.banner.data.models.LatestForYou
import it.vodafone.my190.banner.data.models.Overlay
import it.vodafone.my190.banner.data.models.OverlayDeepLink
import it.vodafone.my190.banner.data.models.Tobi
import it.vodafone.my190.banner.data.models.v2.Banners
import it.vodafone.my190.banner.data.repository.factory.v2.BannersV2Factory
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayDeepLinkV2Factory
import it.vodafone.my190.banner.data.repository.factory.v2.OverlayV2Factory
import it.vodafone.my190.banner.data.repository.factory.v2.TobiV2Factory
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel
import it.vodafone.my190.banner.data.sources.remote.model.BannerRequestApiModel
import it.vodafone.my190.banner.domain.PopulateTrackingDataUseCase
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getAppsToMonitor
import it.vodafone.my190.model.net.configuration.toAppToMonitor
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.notification.model.AcousticNotification
import it.vodafone.my190.notification.model.Notification
import it.vodafone.my190.storage.StorageManager
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Every mutable field below is assigned inside bannersMutex, and the suspend getters read under
 * the same lock.
 */
class AWSBannerV2RepositoryImpl(
    private val bannerRemoteDataSource: BannerRemoteDataSource,
    private val bannersFactory: BannersV2Factory,
    private val storageManager: StorageManager,
    private val bannersMutex: Mutex,
    private val tobiV2Factory: TobiV2Factory,
    private val overlayV2Factory: OverlayV2Factory,
    private val overlayDeepLinkV2Factory: OverlayDeepLinkV2Factory,
    private val populateTrackingUseCase: PopulateTrackingDataUseCase,
    private val userUseCase: UserUseCase,
    private val installedAppChecker: InstalledAppChecker,
    private val androidPermissionsHelper: AndroidPermissionsHelper,
) : AWSBannerV2Repository {

    // Las próximas variables se usan para mantener las banners en memoria.
    // La clave del Map es el MSISDN
    private var bannersByMsisdn: MutableMap<String, Banners>? = null
    /**
     * These three fields are replaced on each successful response, possibly with null, and keep
     * their old value when a call fails.
     */
    private var tobi: Tobi? = null
    private var overlay: Overlay? = null
    private var overlayDeepLink: OverlayDeepLink? = null
    private var defaultBanners: Banners? = null
    /**
     * Both maps are keyed by MSISDN like bannersByMsisdn, and are rebuilt together with it in
     * cacheBanners.
     */
    private var latestForYouTaggingInfos: MutableMap<String, String>? = null
    private var discoveryTaggingInfos: MutableMap<String, String>? = null

    /**
     * Numbering counts only the cards kept after the filter. For example, names "Promo ", "" and
     * "Tv" give "B1:Promo;B2:Tv". A name of only spaces passes the filter and yields an empty
     * label.
     */
    private fun buildDiscoveryTaggingInfo(discoveryCardList: List<DiscoveryCard>): String {
        return discoveryCardList.filter { it.name.isNotEmpty() }
            .mapIndexed { index: Int, card: DiscoveryCard ->
                "B${index.plus(1)}:${card.name.trim()}"
            }.joinToString(";")
    }

    /**
     * Same scheme as the discovery tags but with a "C" prefix and a "Carousel_" label. For
     * example, "Sport" at first position gives "C1:Carousel_Sport".
     */
    private fun buildLatestForYouTaggingInfo(latestForYouList: List<LatestForYou>): String {
        return latestForYouList.filter { it.name.isNotEmpty() }
            .mapIndexed { index: Int, card: LatestForYou ->
                "C${index.plus(1)}:Carousel_${card.name.trim()}"
            }.joinToString(";")
    }

    /**
     * All three maps are reset before the loop, so a null or empty body leaves them empty but
     * non-null. That also stops the getters from falling back to defaultBanners.
     */
    private fun cacheBanners(responseBody: Map<out String?, AllBannerResponseApiModel.BannersApiModel?>?) {
        bannersByMsisdn = mutableMapOf()
        latestForYouTaggingInfos = mutableMapOf()
        discoveryTaggingInfos = mutableMapOf()
        responseBody?.entries?.forEach {
            // Entries with a null key or value are skipped, and so is any entry the factory turns
            // into null.
            val key = it.key ?: return@forEach
            val value = it.value ?: return@forEach
            bannersFactory.fromApiModel(value)?.also { banner ->
                latestForYouTaggingInfos?.set(
                    key,
                    buildLatestForYouTaggingInfo(banner.latest4you)
                )
                discoveryTaggingInfos?.set(
                    key,
                    buildDiscoveryTaggingInfo(banner.discoveryCards)
                )
                // The tagging strings and the banner for a key are stored together, so the three
                // maps always share the same keys.
                bannersByMsisdn?.set(key, banner)
            }
        }
    }

    /**
     * @return la petición de banners o null si la información del usuario es incompleta.
     */
    private fun createBannerRequest(): BannerRequestApiModel? {
        with(userUseCase.user) {
            // All three identifiers are required, and a blank value counts as missing. The caller
            // then uses the default banners without any network call.
            if (subscriptionId.isNullOrBlank() || msisdn.isNullOrBlank() || accountHolder.isNullOrBlank()) {
                return null
            }
            // Postpaid is checked before prepaid, so an account flagged as both reports "logged".
            // Neither flag gives an empty status.
            return BannerRequestApiModel(
                storage = loadStoredMsisdnData(this.availableInboxTags),
                installedApps = getInstalledMonitoredApps(),
                pushList = this.userItems?.filterIsInstance<Notification>().buildPushInfos(),
                permissions = buildPermissions(),
                targetSessionParameters = storageManager.getAdobeTargetParameter(),
                username = this.loginName,
                customerId = subscriptionId,
                contactId = msisdn,
                fiscalCode = accountHolder,
                status = if (isPostpaid) {
                    "logged"
                } else if (isPrepaidAccount) {
                    "enriched"
                } else {
                    ""
                },
                itemType = null,
                items = this.availableInboxTags,
                preferredItem = this.currentMsisdn,
            )
        }
    }

    /**
     * Returns the ids of monitored apps whose Android package is installed. It gives an empty list
     * when the remote config has no app list.
     */
    private fun getInstalledMonitoredApps(): List<String> =
        mutableListOf<String>().apply {
            getAppsToMonitor()?.map { toAppToMonitor(it) }?.onEach {
                if (installedAppChecker.isAppInstalled(it.getAndroidAppId())) {
                    add(it.getId())
                }
            }
        }

    /**
     * Each flag is read from the device at request time, so it reflects the permissions granted at
     * that moment.
     */
    private fun buildPermissions() = BannerRequestApiModel.Permissions(
        drawOnScreen = BannerRequestApiModel.Permissions.Permission(
            enabled = androidPermissionsHelper.canDrawOverlays()
        ),
        callIntercept = BannerRequestApiModel.Permissions.Permission(
            enabled = androidPermissionsHelper.hasPhoneAndCallLogPermissions()
        ),
        packageUsageStatsNetperform = BannerRequestApiModel.Permissions.Permission(
            enabled = androidPermissionsHelper.hasUsageStatsAccess()
        ),
    )

    /**
     * Only AcousticNotification items become push entries, and all of them are tagged with the
     * fixed flow "ibm". A null list gives an empty result.
     */
    private fun List<Notification>?.buildPushInfos(): List<BannerRequestApiModel.PushInfo> {
        val pushInfoList = mutableListOf<BannerRequestApiModel.PushInfo>()
        this?.forEach {
            (it as? AcousticNotification?)?.apply {
                pushInfoList.add(
                    BannerRequestApiModel.PushInfo(
                        pushId = id,
                        pushType = type,
                        sentDate = sendDate,
                        isRead = isRead,
                        pushFlow = "ibm",
                    )
                )
            }
        }
        return pushInfoList
    }

    // Se llama siempre con bannersMutex ya adquirido
    private fun getDefaultBanners(): Map<String, Banners> =
        mapOf(DEFAULT_MSISDN to bannersFactory.createDefault()).also {
            // Caching the default here lets getDiscoveryCard and getLatestForYou fall back to it
            // while bannersByMsisdn is still null.
            defaultBanners = it[DEFAULT_MSISDN]
        }

    /**
     * Picks from the persisted blob only the lines the user can see. For example, storage
     * {"a":…,"b":…} with lines [a, c] gives {"a":…}.
     */
    private fun loadStoredMsisdnData(msisdnList: List<String>): JsonObject? {
        val bannersStorage = storageManager.getBannersStorage()
        val jsonObject = if (bannersStorage != null) {
            try {
                Gson().fromJson(bannersStorage, JsonObject::class.java)
            } catch (e: Exception) {
                MyVFLog.logException(e)
                null
            }
        } else {
            null
        }

        // Returns null instead of an empty object when there is no stored blob, the blob fails to
        // parse, or none of the lines are present.
        return JsonObject().apply {
            jsonObject?.let { storage ->
                msisdnList.forEach { msisdn ->
                    if (storage.has(msisdn)) {
                        this.add(msisdn, storage.get(msisdn))
                    }
                }
            }
        }.takeIf { it.size() > 0 }
    }

    /**
     * Merges the server's storage into the persisted blob rather than replacing it, so keys absent
     * from the response are kept.
     */
    private fun saveRemoteStorage(remoteStorage: Map<out String?, JsonObject?>?) {
        val bannersStorage = storageManager.getBannersStorage()
        val jsonObject = if (bannersStorage != null) {
            try {
                // A missing or unparsable blob falls back to an empty map, so the merge still
                // runs.
                Gson().fromJson(bannersStorage, MutableMap::class.java) as? MutableMap<String, JsonObject>
            } catch (e: Exception) {
                MyVFLog.logException(e)
                null
            }
        } else {
            null
        } ?: mutableMapOf()

        remoteStorage?.forEach {
            val key = it.key
            val value = it.value
            // A non-null value overwrites the stored entry for that line.
            if (key != null && value != null) {
                jsonObject[key] = value
            } else {
                // A null value in the response deletes that line's stored entry.
                jsonObject.remove(key)
            }
        }
        // The blob is written back only when serialization yields a string. Otherwise the previous
        // stored value stays.
        toJson2(jsonObject)?.also { storageManager.setBannersStorage(it) }
    }

    /**
     * Flattens the cards of every cached line into one list, with each card stamped with the
     * MSISDN key it came from.
     */
    override suspend fun getDiscoveryCard(): List<DiscoveryCard>? {
        bannersMutex.withLock {
            // The fallback applies only while no successful response has been cached. After that,
            // an empty map gives an empty list.
            return bannersByMsisdn?.run {
                this.map {
                    it.value.discoveryCards.map { banner ->
                        DiscoveryCard(
                            name = banner.name,
                            tag = banner.tag,
                            displayTime = banner.displayTime,
                            backgroundImage = banner.backgroundImage,
                            action = banner.action,
                            icmp = banner.icmp,
                            msisdn = it.key
                        )
                    }
                }.flatMap {
                    it
                }
            } ?: defaultBanners?.discoveryCards
        }
    }

    /**
     * Returns null for an unknown MSISDN or before any successful fetch.
     */
    override suspend fun getLatestForYouTaggingInfo(msisdn: String): String? {
        return bannersMutex.withLock {
            latestForYouTaggingInfos?.get(msisdn)
        }
    }

    override suspend fun getDiscoveryTaggingInfo(msisdn: String): String? {
        return bannersMutex.withLock {
            discoveryTaggingInfos?.get(msisdn)
        }
    }

    /**
     * The returns inside withLock leave the inline lambda and the function, and the lock is
     * released on the way out.
     */
    override suspend fun retrieveBanners(): Map<String, Banners>? {
        bannersMutex.withLock {
            // Incomplete user data skips the network call entirely.
            val bannerRequest = createBannerRequest() ?: return getDefaultBanners()
            val response = bannerRemoteDataSource.fetchBanners(bannerRequest)
            // A success with a null body falls through to the defaults below. It leaves any
            // previously cached banners in place.
            if (response is ApiResponse.Success) {
                response.body?.run {
                    cacheBanners(banners)
                    saveRemoteStorage(storage)
                    tobiV2Factory.fromApiModel(tobi).also { this@AWSBannerV2RepositoryImpl.tobi = it }
                    overlayV2Factory.fromApiModel(overlay).also { this@AWSBannerV2RepositoryImpl.overlay = it }
                    overlayDeepLinkV2Factory.fromApiModel(overlayDeepLink)
                        .also { this@AWSBannerV2RepositoryImpl.overlayDeepLink = it }
                    populateTrackingUseCase(tagging)
                    // toMap returns a copy of the map, so later calls to cacheBanners do not
                    // change what the caller holds.
                    return bannersByMsisdn?.toMap()
                }
            }

            // Reached on any failure. The getters still return the last successful banners if
            // there were any, since bannersByMsisdn is not cleared.
            return getDefaultBanners()
        }
    }

    /**
     * Mirrors getDiscoveryCard for the latest4you items: it flattens all lines, tags each item
     * with its MSISDN, and uses the same default fallback.
     */
    override suspend fun getLatestForYou(): List<LatestForYou>? {
        bannersMutex.withLock {
            return bannersByMsisdn?.run {
                this.map { map ->
                    map.value.latest4you.map { banner ->
                        LatestForYou(
                            name = banner.name,
                            tag = banner.tag,
                            displayTime = banner.displayTime,
                            backgroundImage = banner.backgroundImage,
                            action = banner.action,
                            icmp = banner.icmp,
                            msisdn = map.key
                        )
                    }
                }.flatMap {
                    it
                }
            } ?: defaultBanners?.latest4you
        }
    }

    /**
     * These three getters read their fields without taking bannersMutex. Each returns null until a
     * successful retrieveBanners sets it.
     */
    override fun getTobi(): Tobi? {
        return tobi
    }

    override fun getOverlay(): Overlay? {
        return overlay
    }

    override fun getOverlayDeepLink(): OverlayDeepLink? {
        return overlayDeepLink
    }

    /**
     * DEFAULT_MSISDN is the key of the single entry returned when banners fall back to the
     * default.
     */
    companion object {
        private const val DEFAULT_MSISDN = "default"
    }
}
