/*
 * Appends tracking query parameters to a page URL, choosing them by nativeId. The maps are rebuilt
 * on every call from the current user's encryptedMsisdn and the Tealium Adobe MCID.
 * filterNewParams then drops any key the URL already has, so existing values win. For ids 40, 22
 * and 23, parameters are added only if the URL starts with a remote-config whitelist prefix.
 */
package it.vodafone.my190.utils

import android.net.Uri
import androidx.core.net.toUri
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.mobileservices.remoteconfig.getUrlWhiteList
import it.vodafone.my190.tealium.TealiumTracker

class WebPagesQueryParamUtils(
    private val userUseCase: UserUseCase,
    private val tealiumTracker: TealiumTracker,
) {

    /**
     * mcvid is always set. With MCID "123" you get mid=123 and mcvid=mid-123; without one, mid is
     * left out and mcvid is "mid-".
     */
    private fun addTealiumIds(params: MutableMap<String, String>) {
        val mid = tealiumTracker.getAdobeMcid()
        if (mid != null) {
            params["mid"] = mid
            params["mcvid"] = "mid-$mid"
        } else {
            params["mcvid"] = "mid-"
        }
    }

    private fun buildAppWebViewParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        put("icmp", "app_webview")
        // pbo is left out when there is no current user or no encryptedMsisdn.
        userUseCase.getCurrentUserItem()?.encryptedMsisdn?.let { put("pbo", it) }
        addTealiumIds(this)
    }

    private fun buildAppParams(): Map<String, String> = mutableMapOf<String, String>().apply {
        put("app", "true")
        userUseCase.getCurrentUserItem()?.encryptedMsisdn?.let { put("pbo", it) }
        addTealiumIds(this)
    }

    /**
     * Keys are compared by exact name, and values already in the URL are never touched.
     */
    private fun filterNewParams(pageUrl: String, paramsToAdd: Map<String, String>): Map<String, String> {
        val parsedUrl = Uri.parse(pageUrl)

        return parsedUrl.queryParameterNames.let { existingQueryParamsFromUrl ->
            paramsToAdd.filter { !existingQueryParamsFromUrl.contains(it.key) }
        }
    }

    private fun isPageUrlInList(pageUrl: String): Boolean {
        getUrlWhiteList()?.let { whitelist ->
            whitelist.forEach { whitelistPrefix ->
                if (whitelistPrefix != null && pageUrl.startsWith(whitelistPrefix)) {
                    return true
                }
            }
        }
        return false
    }

    fun buildPageUrl(pageUrl: String?, nativeId: Int?, additionalParams: Map<String, String>?): String {
        // Extra query params are added only for specific native page ids
        val extraParams = when (nativeId) {
            24,
            -> pageUrl?.let { filterNewParams(it, buildAppWebViewParams()) }

            40,
            22,
            23,
            -> if (pageUrl != null && isPageUrlInList(pageUrl)) {
                (additionalParams?.toMutableMap() ?: mutableMapOf()).apply {
                    // putAll runs after the copy, so an app parameter overrides a caller parameter
                    // with the same name. Caller parameters are not checked against the URL.
                    putAll(buildAppParams().let { filterNewParams(pageUrl, it) })
                }
            } else {
                null
            }
            else -> null
        }

        // A null pageUrl yields "". For other ids the URL is only re-serialized.
        return pageUrl?.toUri()?.run {
            buildUpon().apply {
                // appendQueryParameter adds after the existing parameters and removes none.
                extraParams?.forEach { appendQueryParameter(it.key, it.value) }
            }.build().toString()
        } ?: ""
    }

    companion object
}
