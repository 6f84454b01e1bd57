/*
 * Rewrites a URL so its query carries the current session, install and subject identifiers. Any
 * existing parameters with those three names are stripped first. The URL is then rebuilt from its
 * scheme, authority, path and remaining query, and fresh values are appended from storage and
 * device details. The storage lookups suspend, so they run inside runBlocking and block the
 * calling thread until they return.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import android.net.Uri
import com.ixvoza.lib.seclibng.analytics.interfaces.AppendSessionHandler
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.runBlocking

class AppendSessionHandlerImp(
    private val storageManager: StorageManager,
    private val deviceDetailsHandler: DeviceDetailsHandler
) :
    AppendSessionHandler {
    /**
     * Replaces any smapi_ session parameters with current values. If the URL is malformed, the
     * input url is returned unchanged.
     */
    override fun appendSession(url: URL): URL {
        var newUrl: URL
        val sessionParameterList = initSessionParametersList()
        val oldUri: Uri = Uri.parse(url.toString())
        val uri = removeUriParameter(oldUri, sessionParameterList)
        try {
            val builder = Uri.Builder()
            // The leading slash is cut because appendEncodedPath adds its own separator, so path
            // /a/b is passed as a/b and builds back to /a/b.
            builder.scheme(url.protocol)
                .appendEncodedPath(
                    if ((url.path == null || url.path == "")) "" else url.path.substring(
                        1
                    )
                )
                .encodedAuthority(url.authority)
                .encodedQuery(if (uri.encodedQuery == null || uri.encodedQuery == "") "" else uri.encodedQuery)
                .appendQueryParameter(sessionParameterList[0], runBlocking {
                    storageManager.getSessionId()
                })
                    .appendQueryParameter(sessionParameterList[1], runBlocking {
                        storageManager.getInstallId()
                    })
                    .appendQueryParameter(sessionParameterList[2], deviceDetailsHandler.getSubjectId())
            // The URL is built from the encoded form, so an escaped & or = stays inside its value.
            newUrl = URL(builder.build().toString())
        } catch (ex: MalformedURLException) {
            newUrl = url
            System.err.println(ex)
        }
        return newUrl
    }

    /**
     * Rebuilds the query without the listed names. Every value of a repeated kept parameter is
     * copied, so x=1&x=2 keeps both values.
     */
    private fun removeUriParameter(uri: Uri, parameterList: List<String>): Uri {
        val newUri: Uri
        val params = uri.queryParameterNames
        val newUriBuilder = uri.buildUpon().clearQuery()
        for (param in params) {
            if (!parameterList.contains(param)) {
                uri.getQueryParameters(param).forEach { newUriBuilder.appendQueryParameter(param, it) }
            }
        }
        newUri = newUriBuilder.build()
        return newUri
    }

    private fun initSessionParametersList(): List<String> {
        return arrayListOf("smapi_session_id", "smapi_install_id", "smapi_subject_id")
    }
}
