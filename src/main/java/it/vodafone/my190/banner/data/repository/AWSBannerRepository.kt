/*
 * Fetches banner sets from a remote source, caches them per number along with tagging strings, and
 * serves parts of them to callers, with a factory-built default set as fallback. getBanners
 * collects the remote response, stores each mappable entry via storeBanners, then merges the
 * response's storage section into the JSON kept by StorageManager. getDefaultBanners builds and
 * keeps the fallback set. Every read and write of the cached state runs under the injected mutex.
 * The discovery and latest lookups fall back to the defaults; overlay, deep link and tobi do not.
 */
package it.vodafone.my190.banner.data.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.scopes.ActivityRetainedScoped
import it.vodafone.common.MyVFLog
import it.vodafone.common.toJson
import it.vodafone.my190.banner.data.models.Banners
import it.vodafone.my190.banner.data.models.DiscoveryCard
import it.vodafone.my190.banner.data.models.LatestForYou
import it.vodafone.my190.banner.data.repository.factory.BannersFactory
import it.vodafone.my190.banner.data.sources.remote.BannerRemoteDataSource
import it.vodafone.my190.banner.data.sources.remote.model.BannerRequestApiModel
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel
import it.vodafone.my190.network.model.ApiResponse
import it.vodafone.my190.storage.StorageManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@ActivityRetainedScoped
class AWSBannerRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val storageManager: StorageManager,
    private val dataSource: BannerRemoteDataSource,
    private val bannersMutex: Mutex,
    private val bannersFactory: BannersFactory
) {
    /**
     * Stays null until storeBanners maps its first entry; keyed by the response map keys, which
     * the getters look up by number.
     */
    private var bannersByMsisdn: MutableMap<String, Banners>? = null
    private var defaultBanners: Banners? = null

    /**
     * Created in the same step as bannersByMsisdn and filled per key in storeBanners, so both text
     * maps hold the same keys as the banner map.
     */
    private var latestForYouTexts: MutableMap<String, String>? = null
    private var discoveryCardTexts: MutableMap<String, String>? = null

    // The returned flow emits the stored banners (null when the call failed) once they are stored
    fun getBanners(requestModel: BannerRequestApiModel): Flow<Map<String, Banners>?> = flow {
        // The lock is held while the whole remote flow is collected and each value is emitted, so
        // a collector that calls the suspend getters inside its collect block waits on this same
        // non-reentrant mutex.
        bannersMutex.withLock {
            // Get Banners from BE
            dataSource.retrieveBanners(requestModel)
                .map {
                    // A non-success response, or a body of another type, gives null, which is
                    // emitted instead of throwing.
                    val response = (it as? ApiResponse.Success)?.body as? BannerResponseApiModel

                    if (response != null) {
                        // Store Banners
                        storeBanners(response.banners)

                        // Update storage
                        persistRemoteStorage(response.storage)

                        // Emits the whole accumulated map, not just this response, because entries
                        // from earlier calls are kept. It can still be null if no entry has been
                        // mapped so far.
                        bannersByMsisdn
                    } else /* Fail silently */ null
                }.flowOn(ioDispatcher)
                .collect { emit(it) }
        }
    }

    fun getDefaultBanners() = flow {
        bannersMutex.withLock {
            // The value is emitted before defaultBanners is assigned, so the field is set only
            // after the collector has handled the emission.
            val banners = bannersFactory.defaultBanners()

            // Emit banners
            emit(banners)

            // Store default
            this@AWSBannerRepository.defaultBanners = banners
        }
    }

    /**
     * Falls back to the default cards when the number has no entry or its cards are null.
     */
    suspend fun getDiscovery(msisdn: String): List<DiscoveryCard>? =
        bannersMutex.withLock {
            bannersByMsisdn
                ?.get(msisdn)
                ?.discoveryCards ?: defaultBanners?.discoveryCards
        }

    suspend fun getDiscoveryTaggingInfo(msisdn: String): String? =
        bannersMutex.withLock {
            this.discoveryCardTexts?.get(msisdn)
        }
    suspend fun getLatestForYou(msisdn: String): List<LatestForYou>? =
        bannersMutex.withLock {
            bannersByMsisdn
                ?.get(msisdn)
                ?.latests4you ?: defaultBanners?.latests4you
        }

    suspend fun getLatestForYouTaggingInfo(msisdn: String): String? =
        bannersMutex.withLock {
            this.latestForYouTexts?.get(msisdn)
        }
    suspend fun getOverlay(msisdn: String) = bannersMutex.withLock {
        bannersByMsisdn
            ?.get(msisdn)
            ?.overlay
    }

    suspend fun getOverlayDeepLink(msisdn: String) = bannersMutex.withLock {
        bannersByMsisdn
            ?.get(msisdn)
            ?.overlayDeepLink
    }

    suspend fun getTobi(msisdn: String) = bannersMutex.withLock {
        bannersByMsisdn
            ?.get(msisdn)
            ?.tobi
    }

    /**
     * Empty names are dropped before numbering, so the indices stay contiguous. For example, names
     * "Promo ", "" and "Tv" give "B1:Promo;B2:Tv".
     */
    private fun buildDiscoveryCardTexts(discoveryCardList: List<DiscoveryCard>): String {
        return  discoveryCardList
            .filter { it.name.isNotEmpty() }
            .mapIndexed { index, card -> "B${index + 1}:${card.name.trim()}" }
            .joinToString(";")
    }

    /**
     * Same scheme as the discovery texts, with a C prefix and a Carousel_ tag. For example, a
     * single item "x" gives "C1:Carousel_x".
     */
    private fun buildLatestForYouTexts(latestForYouList: List<LatestForYou>): String {
        return latestForYouList
            .filter { it.name.isNotEmpty() }
            .mapIndexed { index, item -> "C${index + 1}:Carousel_${item.name.trim()}" }
            .joinToString(";")
    }

    private fun storeBanners(
        responseBody: Map<String, BannerResponseApiModel.BannersApiModel?>?
    ) {
        responseBody
            ?.forEach { (key, value) ->
                if (key != null && value != null) {
                    bannersFactory.fromApiModel(value)?.let {
                        // All three maps are created together on the first mapped entry, so the
                        // ?.let calls below always find them set.
                        if (bannersByMsisdn == null) {
                            bannersByMsisdn = mutableMapOf()
                            latestForYouTexts = mutableMapOf()
                            discoveryCardTexts = mutableMapOf()
                        }

                        // Items are sorted by their msisdn field before numbering, so the indices
                        // follow that order rather than the response order.
                        latestForYouTexts?.let { txt ->
                            txt[key] = buildLatestForYouTexts(it.latests4you.sortedBy { it.msisdn })
                        }

                        discoveryCardTexts?.let { txt ->
                            txt[key] = buildDiscoveryCardTexts(it.discoveryCards.sortedBy { it.msisdn })
                        }

                        // Replaces any earlier entry for this key. Keys missing from the response
                        // keep their old values.
                        bannersByMsisdn?.set(key, it)
                    }
                }
            }
    }

    private fun persistRemoteStorage(remoteStorage: Map<String, JsonObject?>?) {
        // Parses the previously saved JSON as a map. If parsing fails, the exception is logged and
        // the merge starts from an empty map.
        val storage = storageManager.bannersStorage?.let {
            try {
                @Suppress("UNCHECKED_CAST")
                Gson().fromJson(it, MutableMap::class.java) as? MutableMap<String, JsonObject?>
            } catch (e: Exception) {
                MyVFLog.logException(e)
                null
            }
        } ?: mutableMapOf()

        remoteStorage?.forEach { (key, value) ->
            if (key == null || value == null) {
                // A null value in the response removes that key from the stored map.
                storage.remove(key)
            } else {
                storage[key] = value
            }
        }

        // If serialization yields null, nothing is written and the old stored value stays.
        storageManager.setBannersStorage(storage.toJson() ?: return)
    }
}
