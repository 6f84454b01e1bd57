/*
 * Decides whether an image URL needs a new HEAD check by keeping, for each URL, a check time and
 * its Last-Modified value. headRequestToAEM sends the HEAD request and, when the response has
 * Last-Modified, saves a CacheExpiration set ten minutes ahead to the repository and the in-memory
 * map. isHeadExpired fills the map from the repository the first time it finds it empty, then
 * looks up the URL. The repository comes from Hilt the first time it is needed and is reused after
 * that.
 */
package it.vodafone.my190.glide

import android.content.Context

import dagger.hilt.android.EntryPointAccessors

import it.vodafone.common.MyVFLog
import it.vodafone.my190.application.AppEntryPoint
import it.vodafone.my190.glide.extensions.headRequest
import it.vodafone.my190.model.utils.formatDate
import it.vodafone.my190.model.utils.isBeforeNow
import it.vodafone.my190.model.utils.parseDate
import it.vodafone.my190.room.CacheExpiration
import it.vodafone.my190.room.GlideRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

import okhttp3.OkHttpClient

import org.joda.time.DateTime

/**
 * HEAD requests based on caching strategy
 *
 */
class MyVodafoneAppGlideHead {

    companion object {
        private val TAG = MyVodafoneAppGlideHead::class.simpleName

        fun getTag(): String? = TAG
    }

    private lateinit var repo: GlideRepository

    private var expirations: MutableMap<String, CacheExpiration> = HashMap()

    /**
     * OkHttpClient for the HEAD requests
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder().build()

    private fun obtainRepository(context: Context): GlideRepository {
        // The Hilt lookup runs once per instance, so the context only matters on the first call.
        if (!::repo.isInitialized) {
            /**
             * Repository must be recovered from Hilt
             */
            val addressEntryPoint =
                EntryPointAccessors.fromApplication(context,
                    AppEntryPoint::class.java)
            repo = addressEntryPoint.glideRepository()
        }

        return repo
    }

    fun getExpirations(): MutableMap<String, CacheExpiration> {
        return expirations;
    }

    fun headRequestToAEM(context: Context, url: String): Flow<String?> {
        // A failing request is logged and swallowed, so the flow ends without emitting. A response
        // with no Last-Modified emits null and stores nothing.
        return httpClient.headRequest(url)
            .catch {
                MyVFLog.w(getTag(), it.message, it)
            }.map { response ->
                val lastModifiedTime = response.headers["Last-Modified"]

                if (lastModifiedTime != null) {
                    MyVFLog.log(
                        "[AppGlideModule]",
                        " headGlideResponse, url: $url, lastModifiedTime: $lastModifiedTime"
                    )
                    val cachedExpirations = getExpirations()
                    // A response at 14:00:00 stores a headTime of 14:10:00 in this pattern. The
                    // pattern must match the one parseDate uses in isHeadExpired.
                    val cacheExpiration =
                        CacheExpiration(
                            url,
                            formatDate(DateTime.now().plusMinutes(10), "dd/MM/yyyy HH:mm:ss"),
                            lastModifiedTime
                        )
                    obtainRepository(context).insertCacheExpiration(cacheExpiration)
                    cachedExpirations[url] = cacheExpiration
                }

                lastModifiedTime
            }
    }

    suspend fun isHeadExpired(context: Context, url: String): Boolean {
        // Load the local cache from the repository when it is empty
        if (expirations.isEmpty()) {
            // For a duplicate url, associateBy keeps the last entry.
            obtainRepository(context).getAllCacheExpirationEntries().let {
                expirations =
                    it.associateBy(
                        CacheExpiration::url,
                        {newCacheExpiration -> newCacheExpiration}).toMutableMap()
            }
        }

        val cacheExpiration = expirations[url]

        return if (cacheExpiration != null) {
            val expDate = cacheExpiration.headTime
            val date = parseDate(expDate, "dd/MM/yyyy HH:mm:ss")

            isBeforeNow(date)
        } else {
            // A URL with no entry counts as expired, which calls for a fresh HEAD request.
            true
        }
    }

}
