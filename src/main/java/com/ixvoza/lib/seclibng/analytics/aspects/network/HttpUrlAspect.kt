/*
 * Records each request made through URLConnection as a NetworkEventDescription, using AspectJ
 * advice woven around URL.openConnection, setRequestProperty, connect, getHeaderField and
 * getInputStream. State is shared through NetworkHelper.sharedInstance and keyed by
 * System.identityHashCode of the URL object. Each advice therefore finds the event only when it
 * sees the same URL instance that opened the connection. The expected order is:
 * afterOpenConnection stores the URL and a start time, then setRequestProperty and beforeConnect
 * add request data. The first response read (before getHeaderField or after getInputStream) fills
 * in the response fields and duration, sends the event and calls removeURL. Requests judged to be
 * image downloads are skipped, and thrown exceptions build a fresh event that is sent only when no
 * response code is available.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.ixvoza.lib.seclibng.analytics.aspects.network

import android.os.SystemClock
import com.squareup.moshi.adapter
import com.ixvoza.lib.seclibng.analytics.aspects.BaseAspect
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.common.moshi
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.AfterThrowing
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Pointcut
import org.json.JSONException

/**
 * Holds no per-request state of its own; every advice reads or writes the event stored under the
 * URL's identity hash, so two distinct URL objects with equal text are tracked as separate
 * requests.
 */
@Aspect
class HttpUrlAspect : BaseAspect() {

    /**
     * A call pointcut, so it matches call sites in woven code and binds the connection as the join
     * point's target.
     */
    @Pointcut("call(java.io.InputStream java.net.URLConnection.getInputStream(..))")
    fun onGetInputStream(joinPoint: JoinPoint?) {
    }

    /**
     * An execution pointcut, so the join point's target is the URL whose openConnection ran, which
     * afterOpenConnection casts and uses as the key.
     */
    @Pointcut("execution(* java.net.URL.openConnection(..))")
    fun onOpenConnection(joinPoint: JoinPoint?) {
    }

    @Pointcut("call(void java.net.URLConnection.connect(..))")
    fun onConnect(joinPoint: JoinPoint?) {
    }

    /**
     * The advice's own header reads are left out, so they do not run the advice again.
     */
    @Pointcut("call(java.lang.String java.net.URLConnection.getHeaderField(..)) && !within(com.ixvoza.lib.seclibng.analytics.aspects.network.HttpUrlAspect)")
    fun onResponseAccess(joinPoint: JoinPoint?) {
    }

    @Pointcut("call(java.io.OutputStream java.net.URLConnection.getOutputStream(..))")
    fun onGetOutputStream(joinPoint: JoinPoint?) {
    }

    /**
     * The join point's args are the header name and value, in that order, which setRequestProperty
     * reads by index.
     */
    @Pointcut("call(void java.net.HttpURLConnection.setRequestProperty(..))")
    fun onSetRequestProperty(joinPoint: JoinPoint) {
    }

    /**
     * Only writes a verbose log line; obtaining the request body stream changes no event state.
     */
    @After("onGetOutputStream(joinPoint)")
    fun afterGetErrorStream(joinPoint: JoinPoint?) {
        logVerbose(LOG_TAG, "onGetOutputStream")
    }

    /**
     * Runs before the caller's own header read, so the response fields are filled in before the
     * caller sees them. After sending, the entry is removed under the same key.
     */
    @Before("onResponseAccess(joinPoint)")
    fun afterResponseAccess(joinPoint: JoinPoint) {
        logVerbose(LOG_TAG, "onResponseAccess")
        // Stays null when there is no event or when reading the header fields throws, and then no
        // headers are copied.
        var keys: Set<String>? = null
        if (joinPoint.target is URLConnection) {
            val connection = joinPoint.target as URLConnection

            // Reading contentType makes the connection fetch the response, so this check runs
            // against the real response type.
            if (isDownloadingAnImage(connection.contentType, connection.url.toString())) {
                return
            }
            connection.url ?.run {
                val url = this
                logVerbose(
                    LOG_TAG,
                    "[Method Name:onResponseAccess] ${joinPoint.signature}][Url onResponseAccess:$url]"
                )
                // Must match the key used by afterOpenConnection and beforeConnect, or the lookup
                // below finds no event and nothing is sent.
                val urlHashcode = java.lang.System.identityHashCode(url).toLong()
                val networkEvent: NetworkEventDescription? = NetworkHelper.sharedInstance?.getNetworkEvent(urlHashcode)
                networkEvent?.run {

                    try {
                        if (connection.getHeaderFields() != null) {
                            val headerMap1: Map<String, List<String>> =
                                connection.getHeaderFields()
                            keys = headerMap1.keys
                            logVerbose("event", "event$keys")
                        } else {
                            keys = null
                        }
                    } catch (e: Exception) {
                        logException(LOG_TAG, "Exception in onResponseAccess while fetching the getHeaderFields: $e")
                    }
                    val headerMap: MutableMap<String, String> =
                        LinkedHashMap<String, String>()
                    // The header map of HttpURLConnection can hold a null key for the status line.
                    // For keys {null, "Content-Type"}, only Content-Type is copied.
                    if (keys != null) {
                        val keysKeys = keys ?: emptySet()
                        for (keyKey in keysKeys) {
                            if (keyKey != null && keyKey.isNotEmpty()) {
                                headerMap.put(keyKey, connection.getHeaderField(keyKey))
                            }
                        }
                    }
                    logVerbose("keys", "keys$keys")
                    this.url = url.toString()
                    this.protocol = url.protocol
                    this.responseContentType = connection.contentType
                    // Codes below 100 or from 400 upward go to error and all others to
                    // responseMessage. For example, 404 sets error and leaves responseMessage
                    // untouched.
                    if (isErrorResponseCode(connection)) {
                        this.error = getResponseMessage(connection)
                    } else {
                        this.responseMessage = getResponseMessage(connection)
                    }
                    // Connections that are not HTTP report 200 (see getResponseCode).
                    this.responseCode = getResponseCode(connection)


                    // The Android sent and received headers take priority. For sent 1000 and
                    // received 1250, tookMs is 250. Otherwise the start time from
                    // afterOpenConnection is used: start 5000 and now 5320 give 320. A value that
                    // is not a number throws and leaves tookMs as it was.
                    try {
                        if (headerMap.containsKey("X-Android-Sent-Millis") && headerMap.containsKey("X-Android-Received-Millis")) {
                            val sentMillis =
                                headerMap["X-Android-Sent-Millis"]?.toLong() ?: 0L
                            val receivedMillis =
                                headerMap["X-Android-Received-Millis"]?.toLong() ?: 0L
                            logVerbose("NetworkAspect", "X-Android-Sent-Millis:" + sentMillis)
                            logVerbose(
                                "NetworkAspect",
                                "X-Android-Received-Millis:" + receivedMillis
                            )
                            val diffInMillis = receivedMillis.minus(sentMillis)
                            logVerbose("NetworkAspect", "diffInMillis:" + diffInMillis)
                            this.tookMs = diffInMillis
                        } else if (NetworkHelper.sharedInstance?.getRequestStartTime(urlHashcode) != null) {
                            val responseTime = SystemClock.elapsedRealtime()
                            val diffInMills =
                                responseTime.minus(NetworkHelper.sharedInstance?.getRequestStartTime(urlHashcode) as Long)
                            logVerbose("NetworkAspect", "ResponseTime:" + responseTime)
                            logVerbose(
                                "NetworkAspect",
                                "RequestTime" + NetworkHelper.sharedInstance?.getRequestStartTime(urlHashcode)
                            )
                            logVerbose("NetworkAspect", "diffInMills:" + diffInMills)
                            this.tookMs = diffInMills
                        }
                    } catch (ex: Exception) {
                        logException(LOG_TAG, "Error in diffInMillis calculation:$ex")
                    }

                    // The event is sent before removeURL, so the sent object still holds every
                    // field set above.
                    sendNetworkEvent(this)
                    NetworkHelper.sharedInstance?.removeURL(urlHashcode)
                }
            }
        }
    }

    /**
     * Adds the header to the stored event only when one exists for this URL instance; headers set
     * before afterOpenConnection registers the URL are not recorded.
     */
    @Before("onSetRequestProperty(joinPoint)")
    fun setRequestProperty(joinPoint: JoinPoint) {
        val target = joinPoint.target
        if (target is URLConnection) {
            val key = java.lang.System.identityHashCode(target.url).toLong()
            val networkEvent: NetworkEventDescription? = NetworkHelper.sharedInstance?.getNetworkEvent(key)
            val headerKey = joinPoint.args[0] as String
            val headerValue = joinPoint.args[1] as String
            networkEvent?.run {
                requestHeaders?.put(headerKey, headerValue)
            }
        }
    }

    /**
     * Fills in the request method and headers just before connecting, while the request properties
     * can still be read.
     */
    @Before("onConnect(joinPoint)")
    fun beforeConnect(joinPoint: JoinPoint) {
        logVerbose(LOG_TAG, "onConnect")

        // Advice on any target other than a URLConnection returns at once.
        val target = joinPoint.target as? URLConnection ?: return

        // The request's own content type: reading the response's here would send the request
        // before the caller writes its body.
        if (isDownloadingAnImage(target.getRequestProperty("Content-Type"), target.url.toString())) {
            return
        }
        updateNetworkEvent(target)
        if (target.url != null) {
            val url : URL = target.url
            logVerbose(LOG_TAG, "[Method Name:onConnect] ${joinPoint.signature}][Url onConnect :${target.url}]")
        }

    }

    /**
     * Registers the URL under its identity hash and then fetches the event to fill it. An
     * exception inside the block skips the write-back through setNetworkEvent.
     */
    private fun updateNetworkEvent(target: URLConnection) {
        val url = target.url
        val key = java.lang.System.identityHashCode(url).toLong()
        NetworkHelper.sharedInstance?.setUrl(key, url)
        val networkEvent: NetworkEventDescription? = NetworkHelper.sharedInstance?.getNetworkEvent(key)
        networkEvent?.run {
            try {
                protocol = url.protocol
                this.url = url.toString()
                httpType = getRequestMethod(target)
                // One value per request header name; an already connected connection throws here.
                requestHeaders.putAll(target.requestProperties.mapValues { it.value[0] })
                NetworkHelper.sharedInstance?.setNetworkEvent(key, this)
            } catch (e: Exception) {
                logException(LOG_TAG, "Exception in onConnect:$e")
            }
        }
    }

    /**
     * Stores the start time that the response advices fall back on when the Android timing headers
     * are absent.
     */
    @After("onOpenConnection(joinPoint)")
    fun afterOpenConnection(joinPoint: JoinPoint) {
        logVerbose(LOG_TAG, "onOpenConnection")

        if (joinPoint.target is URL) {
            val url: URL = joinPoint.target as URL
            logVerbose(
                LOG_TAG,
                "[Method Name:onOpenConnection] ${joinPoint.signature}][Url afterOpenConnection:$url]"
            )
            val key = java.lang.System.identityHashCode(url).toLong()
            NetworkHelper.sharedInstance?.setUrl(key, url)
            NetworkHelper.sharedInstance?.setRequestStartTime(
                key,
                SystemClock.elapsedRealtime()
            )
            val networkEvent: NetworkEventDescription? = NetworkHelper.sharedInstance?.getNetworkEvent(key)
            networkEvent?.run {
                // Only JSONException is caught around these setters.
                try {
                    protocol = url.protocol
                    this.url = url.toString()
                    NetworkHelper.sharedInstance?.setNetworkEvent(key, this)
                } catch (e: JSONException) {
                    logException(LOG_TAG, "Exception in onOpenConnection:$e")
                }
            }
        }
    }

    /**
     * Runs after getInputStream returns, so the response has been received. It fills the same
     * fields as afterResponseAccess and additionally serializes the event with Moshi for a verbose
     * log.
     */
    @After("onGetInputStream(joinPoint)")
    fun afterGetInputStream(joinPoint: JoinPoint) {
        logVerbose(LOG_TAG, "onGetInputStream")
        var keys: Set<String>? = null
        if (joinPoint.target is URLConnection) {
            val connection = joinPoint.target as URLConnection
            if (isDownloadingAnImage(connection.contentType, connection.url.toString())) {
                return
            }
            connection.url ?.run {
                val url = this
                logVerbose(
                    LOG_TAG,
                    "[Method Name:onGetInputStream] ${joinPoint.signature}][Url onGetInputStream:$url]"
                )
                val key = java.lang.System.identityHashCode(url).toLong()
                val networkEvent: NetworkEventDescription? = NetworkHelper.sharedInstance?.getNetworkEvent(key)
                networkEvent ?.run {
                    try {
                        keys = if (connection.getHeaderFields() != null) {
                            connection.getHeaderFields().keys
                        } else null
                    } catch (e: Exception) {
                        logException(LOG_TAG, "Exception in onResponseAccess while fetching the getHeaderFields: $e")
                    }
                    val headerMap: MutableMap<String, String> =
                        LinkedHashMap<String, String>()
                    // An empty header set is treated the same as none, leaving headerMap empty and
                    // sending timing to the start-time fallback.
                    if (keys != null && keys!!.isNotEmpty()) {
                        for (keyKey in keys!!) {
                            if (keyKey != null && keyKey.isNotEmpty()) {
                                headerMap.put(keyKey, connection.getHeaderField(keyKey))
                            }
                        }
                    }
                    this.url = url.toString()
                    this.protocol = url.protocol
                    this.responseContentType = connection.contentType
                    this.responseCode = getResponseCode(connection)
                    if (isErrorResponseCode(connection)) {
                        this.error = getResponseMessage(connection)
                    } else {
                        this.responseMessage = getResponseMessage(connection)
                    }


                    try {
                        if (headerMap.containsKey("X-Android-Sent-Millis") && headerMap.containsKey("X-Android-Received-Millis")) {
                            val sentMillis =
                                headerMap["X-Android-Sent-Millis"]?.toLong() ?: 0L
                            val receivedMillis =
                                headerMap["X-Android-Received-Millis"]?.toLong() ?: 0L
                            logVerbose("NetworkAspect", "X-Android-Sent-Millis:" + sentMillis)
                            logVerbose("NetworkAspect", "X-Android-Received-Millis:" + receivedMillis)
                            val diffInMillis = receivedMillis.minus(sentMillis)
                            logVerbose("NetworkAspect", "diffInMillis:" + diffInMillis)
                            this.tookMs = diffInMillis

                        } else if (NetworkHelper.sharedInstance?.getRequestStartTime(key) != null) {
                            val responseTime = SystemClock.elapsedRealtime()
                            val diffInMills =
                                responseTime.minus(NetworkHelper.sharedInstance?.getRequestStartTime(key) as Long)
                            logVerbose("NetworkAspect", "ResponseTime:" + responseTime)
                            logVerbose(
                                "NetworkAspect",
                                "RequestTime" + NetworkHelper.sharedInstance?.getRequestStartTime(key)
                            )
                            logVerbose("NetworkAspect", "diffInMills:" + diffInMills)
                            this.tookMs = diffInMills
                        }
                    } catch (ex: Exception) {
                        logException(LOG_TAG, "Error in diffInMillis calculation:$ex")
                    }

                    // The event is sent before it is logged as JSON and before its key is removed.
                    sendNetworkEvent(this)
                    val json = moshi(null).adapter<NetworkEventDescription>().toJson(this)
                    logVerbose("NetworkEvent", json)
                    NetworkHelper.sharedInstance?.removeURL(key)
                }
            }
        }
    }


    /**
     * Because throwable is declared as Exception, only throws of Exception subtypes bind to this
     * advice. The target is cast to URLConnection without a check.
     */
    @AfterThrowing(pointcut = "logAllMethodsES()", throwing = "throwable")
    fun logAfterThrowingAllMethods(joinPoint: JoinPoint, throwable: Exception) {
        logException(LOG_TAG, "onException")
        val connection: URLConnection = joinPoint.target as URLConnection

        if (isDownloadingAnImage(connection.contentType, connection.url.toString())) {
            return
        }
        // A new event is built here rather than taken from NetworkHelper, so fields collected by
        // the earlier advices are not carried over.
        val date = DateHelper.dateString
        val networkEvent = NetworkEventDescription(
            requestDate = date, url = connection.url.toString()
        )
        networkEvent.requestHeaders.putAll(connection.headers())
        networkEvent.protocol = connection.url.protocol

        logVerbose(
            LOG_TAG,
            "[Method Name:onException] ${joinPoint.signature}][Url Error:${connection.url}]"
        )
        networkEvent.responseContentType = connection.contentType


        // Matches getRequestMethod: HTTP and HTTPS connections give their method and other
        // connections give "NA".
        val reqType = if (connection is HttpsURLConnection) connection.requestMethod else if (connection is HttpURLConnection) connection.requestMethod else "NA"
        networkEvent.httpType = reqType
        try {
            // A positive code means the server answered, so the advice returns without sending. If
            // reading the code throws, for example after a failed connection, the event is sent
            // with the thrown message as its error.
            val responseCode = (if (connection is HttpsURLConnection) connection.responseCode else if (connection is HttpURLConnection) connection.responseCode else 0)
            if (responseCode > 0) { // Not exception due to connection
                return
            }
        } catch (e: Exception) {
            // no response code available, so the thrown exception is reported below
        }
        networkEvent.error = throwable.message
        sendNetworkEvent(networkEvent)
    }

    /**
     * Keeps the first value of each header and drops the null status-line key, so the result can
     * go into requestHeaders as a String-to-String map.
     */
    fun URLConnection.headers(): Map<String, String> {
        return this.getHeaderFields()
            .filterKeys { it != null }
            .mapValues { it.value[0] }
    }

    private fun getRequestMethod(target: URLConnection): String {
        return if (target is HttpsURLConnection) {
            target.requestMethod
        } else if (target is HttpURLConnection) {
            target.requestMethod
        } else {
            "NA"
        }
    }

    /**
     * A null or non-HTTP connection counts as 200, so isErrorResponseCode treats it as a success.
     */
    private fun getResponseCode(target: URLConnection?): Int {
        return if (target != null) {
            when (target) {
                is HttpsURLConnection -> target.responseCode
                is HttpURLConnection -> target.responseCode
                else -> 200
            }
        } else {
            200
        }
    }

    private fun getResponseMessage(target: URLConnection): String? {
        return if (target is HttpsURLConnection) {
            target.responseMessage
        } else if (target is HttpURLConnection) {
            target.responseMessage
        } else {
            null
        }
    }

    /**
     * For example, 302 gives false, while -1 gives true (HttpURLConnection returns -1 when it
     * cannot read a valid status line).
     */
    private fun isErrorResponseCode(target: URLConnection): Boolean {
        return getResponseCode(target).let { it < 100 || it >= 400 }
    }

    companion object {
        private const val LOG_TAG = "NetworkAspect"
        private const val SENT_MILLIS = "X-Android-Sent-Millis"
        private const val RECEIVED_MILLIS = "X-Android-Received-Millis"
    }
}
