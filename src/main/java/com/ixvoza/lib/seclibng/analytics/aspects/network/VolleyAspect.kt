/*
 * Reports Volley requests as network events. After a RequestQueue is constructed, a listener is
 * registered on it. Advice on parseNetworkResponse and onErrorResponse records each request's
 * latest response or error in the two maps. When the queue signals that a request finished,
 * logEvent takes that outcome out, fills a NetworkEventDescription, and hands it to
 * sendNetworkEvent. If the maps are not filled before the finish event, the event goes out without
 * response or error fields.
 */
package com.ixvoza.lib.seclibng.analytics.aspects.network

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.ixvoza.lib.seclibng.analytics.aspects.BaseAspect
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import java.net.URL
import java.util.Collections
import java.util.WeakHashMap
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.annotation.After
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before
import org.aspectj.lang.annotation.Pointcut

@Aspect
class VolleyAspect : BaseAspect() {
    /**
     * These maps hold each request's outcome between its callbacks, keyed by the request, so
     * requests in flight at once keep their own. Setting one clears the request's other, and
     * logEvent takes both out for the request it reports.
     */
    private val volleyErrors = Collections.synchronizedMap(WeakHashMap<Request<*>, VolleyError>())
    /**
     * Weak keys let an entry go once its request is unreachable elsewhere, for example when
     * logEvent never runs for it. synchronizedMap makes each single get, put or remove atomic, not
     * the remove-then-put pairs in the advice.
     */
    private val networkResponses = Collections.synchronizedMap(WeakHashMap<Request<*>, NetworkResponse>())

    companion object {
        private const val LOG_TAG = "VolleyAspect"
    }

    /**
     * Maps Volley's Request.Method constants to names: for example, 1 gives "POST". Any other
     * value, such as -1 for the deprecated GET-or-POST method, gives "NA".
     */
    private fun getRequestMethod(method: Int): String {
        return when (method) {
            0 -> "GET"
            1 -> "POST"
            2 -> "PUT"
            3 -> "DELETE"
            4 -> "HEAD"
            5 -> "OPTIONS"
            6 -> "TRACE"
            7 -> "PATCH"
            else -> "NA"
        }
    }

    /**
     * Only these 2xx codes have a message; for example, 404 or 500 gives null.
     */
    private fun getStatusMessage(statusCode: Int): String? {
        return when (statusCode) {
            200 -> "OK"
            201 -> "Created"
            202 -> "Accepted"
            203 -> "Non-Authoritative Information"
            204 -> "No Content"
            205 -> "Reset Content"
            206 -> "Partial Content"
            207 -> "Multi-Status"
            208 -> "Already Reported"
            226 -> "IM Used"
            else -> null
        }
    }

    /**
     * Turns the error's class into "Type:description" text. A plain VolleyError, or any type not
     * listed, gives null.
     */
    private fun getVolleyError(volleyErrorType: VolleyError): String? {
        return when (volleyErrorType) {
            is TimeoutError -> {
                "TimeoutError:Time out error"
            }
            is AuthFailureError -> {
                "AuthFailureError:Server couldn't find the authenticated request."
            }
            is ServerError -> {
                "ServerError:Server is not responding.."
            }
            is NetworkError -> {
                "NetworkError:Device is not connected to internet."
            }
            is ParseError -> {
                "ParseError:Parse Error"
            }
            else -> null
        }
    }

    private fun logEvent(request: Request<*>) {
        var systemURL: URL? = null
        try {
            // A relative or malformed URL throws here. The exception is dropped and systemURL
            // stays null, so protocol keeps whatever NetworkEventDescription set.
            systemURL = URL(request.url)
        } catch (e: Exception) {
        }
        try {
            val networkResponse = networkResponses.remove(request)
            val volleyError = volleyErrors.remove(request)
            val networkEventDescription = NetworkEventDescription(
                DateHelper.dateString,
                "NA",
                request.headers,
                getRequestMethod(request.method)
                ,
                request.url
            )
            if (null != systemURL) {
                networkEventDescription.protocol = systemURL!!.protocol
            }

            // A stored success response takes precedence over a stored error. Both were taken out
            // above, so a later request cannot report them again.
            if (null != networkResponse) {
                networkEventDescription.tookMs = networkResponse!!.networkTimeMs
                networkEventDescription.responseCode = networkResponse!!.statusCode
                networkEventDescription.responseMessage = getStatusMessage(networkResponse!!.statusCode)
            } else if (null != volleyError) {
                // An error may carry the server's reply. For example, a ServerError with status
                // 500 sets tookMs and responseCode 500, while responseMessage stays unset because
                // this branch never calls getStatusMessage.
                val response = volleyError!!.networkResponse
                if (null != response) {
                    networkEventDescription.tookMs = response.networkTimeMs
                    networkEventDescription.responseCode = response.statusCode
                }
                networkEventDescription.error = getVolleyError(volleyError!!)
            }
            sendNetworkEvent(networkEventDescription)
        } catch (e: Exception) {
            logException(LOG_TAG, "Exception in logEvent: " + e.message)
        }

    }

    @Pointcut("call(com.android.volley.RequestQueue.new(..))")
    fun volleyRequestQueue(joinPoint: JoinPoint?) {
    }

    /**
     * initialization() matches once the RequestQueue constructor has finished, with target being
     * the new queue, so each queue constructed at a matched join point gets one listener.
     */
    @After("(initialization(com.android.volley.RequestQueue.new(..)))")
    fun afterVolleyRequestQueue(joinPoint: JoinPoint) {
        try {
            if (joinPoint.target is RequestQueue) {
                val queue = joinPoint.target as RequestQueue
                queue.addRequestEventListener(object : RequestQueue.RequestEventListener {
                    override fun onRequestEvent(request: Request<*>?, event: Int) {
                        // 5: the request has finished
                        if (event == 5 && null != request) {
                            // Requests for which isDownloadingAnImage returns true, given the
                            // cache key and URL, are not reported, and their map entries are not
                            // removed here.
                            if(!isDownloadingAnImage(request.cacheKey,request.url)){
                                logEvent(request)
                            }
                        }
                    }
                })
            }
        } catch (e: Exception) {
            logException(LOG_TAG, "Exception in afterVolleyRequestQueue: " + e.message)
        }
    }

    @Before("(call(void com.android.volley.Response.ErrorListener+.onErrorResponse(..)))")
    fun logOnErrorResponse(joinPoint: JoinPoint) {
        try {
            logException(LOG_TAG, "onErrorResponse:")
            val args = joinPoint.args
            // The request delivers its own error (Request.deliverError), so the error is kept under it.
            val request = joinPoint.`this` as? Request<*> ?: return
            // The old error is removed even when the argument is not a VolleyError, and in that
            // case a stored response stays.
            volleyErrors.remove(request)
            if (null != args && args.isNotEmpty()) {
                if (args[0] is VolleyError) {
                    // Dropping the response matters because logEvent prefers a response. For
                    // example, a request whose reply went through parseNetworkResponse but is then
                    // delivered as an error would otherwise be reported as a success.
                    networkResponses.remove(request)
                    volleyErrors[request] = args[0] as VolleyError
                }
            }
        } catch (e: Exception) {
            logException(LOG_TAG, "Exception in onErrorResponse: " + e.message)
        }
    }

    @Before("(call(* com.android.volley.Request+.parseNetworkResponse(com.android.volley.NetworkResponse+)))")
    fun logParseNetworkResponse(joinPoint: JoinPoint) {
        try {
            logVerbose(LOG_TAG, "parseNetworkResponse:")
            val args = joinPoint.args
            // The response is parsed by its request, so it is kept under it.
            val request = joinPoint.target as? Request<*> ?: return
            networkResponses.remove(request)
            if (null != args && args.isNotEmpty()) {
                if (args[0] is NetworkResponse) {
                    // Clearing a stored error makes the last recorded outcome win, mirroring the
                    // error advice, which clears the response.
                    volleyErrors.remove(request)
                    networkResponses[request] = args[0] as NetworkResponse
                }
            }
        } catch (e: Exception) {
        }
    }
}
