/*
 * Obtains a shared code for another client from a token-exchange endpoint, refreshing the stored
 * session first when it is close to expiry, and delivers every outcome as a Result through the
 * ISdkResult captured from Const when the worker is built. Callers start with initiateExchange,
 * which stores the target client ID and exchange type, creates the Retrofit service and then calls
 * checkTokenExpiry; every other method is private and relies on those fields being set first. From
 * there control goes either straight to requestTokenSharedCode or through refreshAccessToken and
 * processAccessToken, which saves the new tokens and then requests the code. A successful code
 * response is decrypted and parsed in processSharedCode, while failures send analytics events, and
 * on the shared-code request paths also error reports, before an HTTP or GENERAL_ERROR Result goes
 * to the callback. Apart from the missing-token case, results arrive from Retrofit callbacks after
 * initiateExchange has returned.
 */
package com.ixvoza.idsdk.id.tokenexc

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.AccessTokenResponse
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.network.resbody.TokenSharedCode
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TokenSharedCodeWorker(private val context: Context) {

    private val printer: Printer = Printer.getInstance(context)

    /**
     * Set by initiateExchange and read each time the request body is built, so a worker reused for
     * a second exchange sends the latest values.
     */
    private var targetClientId: String? = null
    private var exchangeType: String? = null
    /**
     * Null until initiateExchange creates it; requestTokenSharedCode and refreshAccessToken
     * dereference it with !!, so reaching them any other way would throw.
     */
    private var apiService: IApiService? = null
    private val gson: Gson = Gson()
    private val appSharedPreference: AppSharedPreference = AppSharedPreference.getInstance(context)
    private val serverKeys: ServerKeys = ServerKeys(context)
    /**
     * Read once at construction, so a callback assigned to Const.sdkResult afterwards is not seen
     * by this worker; when it is null, no outcome reaches any caller.
     */
    private val sdkResult: ISdkResult? = Const.sdkResult

    /**
     * Sends the exchange request for the stored target client and exchange type, and routes the
     * reply either to processSharedCode or to one of the error Results built in the callbacks
     * below.
     */
    private fun requestTokenSharedCode() {
        val requestBody = DataRequestBody()

        printer.debug("TokenSharedCode body market passed: ${appSharedPreference.getMarket()}")

        // The body is built from the first key and market in preferences at call time, so
        // a refreshed token is picked up.
        requestBody.setData(Utility.generateTokenSharedCodeBody(context,
            appSharedPreference.getFirstKey(),
            exchangeType,
            appSharedPreference.getMarket(), targetClientId))

        printer.debug("TokenSharedCode body:" + gson.toJson(requestBody))

        printer.debug("TokenSharedCode targetClientId: $targetClientId")
        printer.debug("TokenSharedCode exchangeType: $exchangeType")

        // The auth header is generated fresh for each request rather than cached on the worker.
        val authHeader: String? = Utility.generateAuthHeader(context)
        printer.debug("TokenSharedCode header:$authHeader")
        printer.debug("TokenSharedCode appPref.getSDKId():" + appSharedPreference.getSdkId())

        // The SDK ID and auth header are passed separately from the JSON body; enqueue makes the
        // call asynchronous, so this method returns before any Result exists.
        val call: Call<JwtResponse> = apiService!!.createShareCode(appSharedPreference.getSdkId(),
            authHeader, requestBody)

        call.enqueue(object: Callback<JwtResponse> {

            // Retrofit calls this for transport problems such as no connection, a timeout or a
            // response that could not be converted; line breaks are stripped from the message
            // before it is reported.
            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                printer.error("TokenSharedCode onFailure: ", t)
                IDSDKEvents.sendEvent(context,
                        SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeFailed() + " with exception : " + t,
                        SmapiConstants.tokenSharedCodeFlow(), SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())
                ErrorReporter.reportError(context, ErrorCode.GENERAL_ERROR,
                        "TokenSharedCode onFailure:", "TokenSharedCode onFailure: " + (t.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                        Flow.authenticationFlow)
                val result = Result()
                result.code = ErrorCode.GENERAL_ERROR
                result.message = t.message
                printer.info("TokenSharedCode sending iSdkResult 7")
                sdkResult?.onResult(result)

            }

            override fun onResponse(call: Call<JwtResponse>, response: Response<JwtResponse>) {
                printer.debug("************** TokenSharedCode API Call ***************** ")
                printer.debug("TokenSharedCode request:" + response.raw().request.url)
                printer.debug("TokenSharedCode Request Body: " + Utility.requestBodyToString(response.raw().request.body))
                printer.debug("TokenSharedCode Response:--> $response")
                printer.debug("TokenSharedCode response.code(): " + response.code())

                val result = Result()

                // Retrofit fills body() only for 2xx responses that converted, so the non-200
                // branch below handles other success codes such as 201, using the message and
                // reason the server put in the body.
                if (response != null && response.body() != null) {

                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        result.code = (response.code())
                        result.message = response.body()!!.message
                        result.reason = response.body()!!.reason
                        printer.info("TokenSharedCode sending iSdkResult 4")
                        // The Result is delivered before the analytics event and error report are
                        // sent, so the caller hears first.
                        sdkResult?.onResult(result)

                        IDSDKEvents.sendEvent(context,
                            SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeFailed() + " : " + response.body()!!.message,
                            SmapiConstants.tokenSharedCodeFlow(), SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

                        ErrorReporter.reportError(context, response.code(),
                            SmapiConstants.tokenSharedCodeFailed() + " : " + response.body()!!.message, SmapiConstants.tokenSharedCodeFailed() + " : " + response.body()!!.reason,
                            Flow.authenticationFlow)

                    } else {
                        printer.debug("TokenSharedCode Response Body: " + gson.toJson(response.body()))
                        printer.debug("TokenSharedCode Response Data: " + response.body())
                        // Only an HTTP 200 with a body gets here; the encrypted data string goes
                        // to processSharedCode, which builds the final Result.
                        processSharedCode(response.body()!!.data!!)
                    }
                } else {
                    // Non-2xx replies leave body() null, so the server's error is read from
                    // errorBody, which is expected to be JSON with a reason field.
                    printer.warn("SharedCode  API Call With Empty response Body from server")

                    try {

                        // A missing error body, malformed JSON or an absent reason key all throw
                        // and drop into the catch, which sends a generic server-error Result
                        // instead.
                        val errorString = response.errorBody()!!.string()
                        if (!TextUtils.isEmpty(errorString)) {
                            val jObjError = JSONObject(errorString)
                            printer.warn("Error : $errorString")

                            val reason = jObjError.getString("reason")
                            // For example, a 401 whose error body is {"reason":"denied"} yields a
                            // Result with code 401 and message "denied".
                            result.code = (response.code())
                            result.message = reason

                            IDSDKEvents.sendEvent(context,
                                SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeFailed() + " : " + reason,
                                SmapiConstants.tokenSharedCodeFlow(), SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

                            ErrorReporter.reportError(context, response.code(),
                                    SmapiConstants.tokenSharedCodeFailed() + " : " + reason, SmapiConstants.tokenSharedCodeFailed() + " : " + errorString,
                                    Flow.authenticationFlow)

                            printer.info("TokenSharedCode sending iSdkResult 5")

                            sdkResult?.onResult(result)
                        }
                    } catch (e: Exception) {
                        printer.error("Exception : " + Log.getStackTraceString(e))
                        IDSDKEvents.sendEvent(context,
                            SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeFailed() + " with exception : " + e,
                            SmapiConstants.tokenSharedCodeFlow(), SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

                        ErrorReporter.reportError(context, response.code(),
                                SmapiConstants.tokenSharedCodeFailed() + "TokenSharedCode Exception", SmapiConstants.tokenSharedCodeFailed() + "TokenSharedCode Exception : " + (e.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                            Flow.authenticationFlow)

                        // Here the code and message are only set when there is a callback to
                        // receive them.
                        if (sdkResult != null) {
                            result.code = ErrorCode.GENERAL_ERROR
                            result.message = "TokenSharedCode : Error from server"
                            printer.info("TokenSharedCode sending iSdkResult 6")
                            sdkResult!!.onResult(result)
                        }
                    }
                }
            }
        })
    }

    /**
     * Decides whether the stored first key, used here as the access token, can be sent as is or
     * must be refreshed before the exchange.
     */
    private fun checkTokenExpiry() {

        val accessToken = appSharedPreference.getFirstKey()
        // Compared with System.currentTimeMillis below, so it is treated as an expiry instant in
        // epoch milliseconds.
        val expiryTime = appSharedPreference.getCounter()

        // A null or empty token ends the exchange at once with an access-token-not-found Result,
        // synchronously and without any network call.
        if (TextUtils.isEmpty(accessToken)) {

            val result = Result()
            result.code = ErrorCode.GENERAL_ERROR
            result.message = ErrorMessage.accessTokenNotFoundMessage
            printer.info("TokenSharedCode sending iSdkResult 3")

            sdkResult?.onResult(result)

        } else {
            printer.info("TokenSharedCodeWorker system.currentTime: " + System.currentTimeMillis())
            printer.info("TokenSharedCodeWorker expiryTime: $expiryTime")

            // The token counts as expired 240000 ms early: with an expiry of 1,000,000,000 the
            // threshold is 999,760,000, so a current time of 999,760,000 still requests the code
            // directly while 999,760,001 triggers a refresh.
            val aboutExpiryTime = expiryTime - 240000L
            printer.info("TokenSharedCodeWorker aboutToExpireTime: $aboutExpiryTime")

            if (System.currentTimeMillis() <= aboutExpiryTime) {
                requestTokenSharedCode()
            } else {
                IDSDKEvents.sendEvent(context,
                    SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeTokenExpired(),
                    SmapiConstants.tokenSharedCodeFlow(), SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())
                printer.error("TokenSharedCodeWorker access token expired...call refresh api..")
                refreshAccessToken()
            }
        }
    }

    /**
     * Refreshes the session using the legacy value from preferences; on success processAccessToken
     * stores the new tokens and continues the exchange, and each failure path delivers a Result
     * and, on most paths, an event, but files no error report.
     */
    private fun refreshAccessToken() {
        IDSDKEvents.sendEvent(context,
            SmapiConstants.EVENT_TYPE, SmapiConstants.refreshTokenStarted(), SmapiConstants.refreshTokenFlow(),
            SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

        val requestBody = DataRequestBody()
        requestBody.setData(Utility.generateRefreshTokenBody(context, appSharedPreference.getLegacyValue()))

        printer.debug("TokenSharedCodeWorker RefreshToken body:" + gson.toJson(requestBody))

        val authHeader: String? = Utility.generateAuthHeader(context)

        printer.debug("TokenSharedCodeWorker RefreshToken header:$authHeader")
        printer.debug("TokenSharedCodeWorker RefreshToken appPref.getSDKId():" + appSharedPreference.getSdkId())

        // refreshSession takes the body first and the SDK ID and header after it, unlike
        // createShareCode.
        val call: Call<JwtResponse> = apiService!!.refreshSession(requestBody, appSharedPreference.getSdkId(), authHeader)

        call.enqueue(object: Callback<JwtResponse> {

            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                printer.error("RefreshToken onFailure: $t")
                val result = Result()

                result.code = (ErrorCode.GENERAL_ERROR)
                result.message = t.message

                IDSDKEvents.sendEvent(context,
                    SmapiConstants.EVENT_TYPE, SmapiConstants.refreshTokenFailed() + " : " + t.message, SmapiConstants.refreshTokenFlow(),
                    SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

                printer.info("TokenSharedCode sending iSdkResult 12")
                sdkResult?.onResult(result)
            }

            override fun onResponse(call: Call<JwtResponse>, response: Response<JwtResponse>) {
                printer.debug("************** RefreshToken API Call via TokenSharedCodeWorker ***************** ")
                printer.debug("RefreshToken request:" + response.raw().request.url)
                printer.debug("RefreshToken Request Body: " + Utility.requestBodyToString(response.raw().request.body))
                printer.debug("RefreshToken Response:--> $response")
                printer.debug("RefreshToken response.code(): " + response.code())

                val result = Result()

                // As with the shared-code call, a null body means a non-2xx reply whose JSON
                // reason field becomes the Result message; any failure reading it falls to the
                // catch and becomes GENERAL_ERROR with the exception message.
                if (response == null || response.body() == null) {
                    printer.warn("RefreshToken Token code  API Call With Empty Body")

                    try {
                        val errorString = response.errorBody()!!.string()
                        if (!TextUtils.isEmpty(errorString)) {
                            val jObjError = JSONObject(errorString)
                            printer.warn("Error : $errorString")

                            val reason = jObjError.getString("reason")
                            result.code = (response.code())
                            result.message = reason
                            printer.info("TokenSharedCode sending iSdkResult 11")
                            sdkResult?.onResult(result)
                        }
                    } catch (e: Exception) {
                        printer.error("RefreshToken Exception: $e")
                        IDSDKEvents.sendEvent(context,
                            SmapiConstants.EVENT_TYPE, SmapiConstants.refreshTokenException(), SmapiConstants.refreshTokenFlow(),
                            SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())
                        result.code = ErrorCode.GENERAL_ERROR
                        result.message = e.message
                        printer.info("TokenSharedCode sending iSdkResult 14")
                        sdkResult?.onResult(result)
                    }

                } else if (response.code() != HttpURLConnection.HTTP_OK) {

                    // A body with a code other than 200 passes the server's message and reason
                    // straight through in the Result.
                    result.code = (response.code())
                    result.message = response.body()!!.message
                    result.reason = response.body()!!.reason
                    printer.info("TokenSharedCode sending iSdkResult 10")
                    sdkResult?.onResult(result)

                    IDSDKEvents.sendEvent(context,
                        SmapiConstants.EVENT_TYPE, SmapiConstants.refreshTokenError() + " : " + response.body()!!.message, SmapiConstants.refreshTokenFlow(),
                        SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

                } else {

                    printer.debug("RefreshToken Response Body: " + gson.toJson(response.body()!!.data))
                    // The data field is decrypted and parsed in processAccessToken, which also
                    // continues to the shared-code request.
                    processAccessToken(response.body()!!.data!!)
                }
            }
        })
    }

    /**
     * Decrypts the refresh response with the server secret key, stores the resulting tokens and
     * subject, sends a success event and then requests the shared code.
     */
    private fun processAccessToken(data: String) {

        try {
            var json = ""
            val southKey = serverKeys.getSecretKey()
            // orEmpty turns a null decryption result into an empty string before Gson parses it.
            json = JwtHelper.decryptJwe(southKey, data).orEmpty()
            printer.debug("TokenSharedCode Access Decrypted json data received")

            // Gson can return null here, and the let block then skips storing tokens and the
            // follow-up request.
            val accessResponseBody: AccessTokenResponse? = gson.fromJson(json, AccessTokenResponse::class.java)

            accessResponseBody?.let {

                // Only the last six characters of the access token are logged.
                printer.info("TokenSharedCode accessToken: ${it.oAuthToken!!.accessToken?.takeLast(6)}")

                // saveTokens runs before requestTokenSharedCode at the end of this block, which is
                // what lets the rebuilt request body carry the new token.
                AccessTokenResponse.CREATOR.saveTokens(it, printer, appSharedPreference , "TokenSharedCode")

                // The subject goes under a different preference key depending on whether the user
                // is flagged as new.
                if (appSharedPreference.isNewUser()) {
                    val newSubStr = Prefs.newSubKey
                    appSharedPreference.putValue(newSubStr, it.oAuthToken!!.sub!!)
                } else {
                    appSharedPreference.putValue(Prefs.accessTokenSubKey, it.oAuthToken!!.sub!!)   //A subkey
                }
                val startTime = Utility.formatDateTime(System.currentTimeMillis())
                // As in the log above, only the last six characters of each token are placed in
                // the analytics event.
                val refreshToken = it.oAuthToken!!.refreshToken!!.substring(it.oAuthToken!!.refreshToken!!.length - 6)
                val accessToken = it.oAuthToken!!.accessToken!!.substring(it.oAuthToken!!.accessToken!!.length - 6)
                IDSDKEvents.sendEvent(context,
                    SmapiConstants.EVENT_TYPE, SmapiConstants.refreshTokenSucceeded(), SmapiConstants.refreshTokenFlow(),
                    SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId(), "accessToken", accessToken, "refreshToken", refreshToken,
                    SmapiConstants.startTimeKey(), startTime)

                // This calls requestTokenSharedCode directly rather than checkTokenExpiry, so a
                // single exchange performs at most one refresh.
                requestTokenSharedCode()
            }


        } catch (e: Exception) {
            // Any exception from decryption, parsing, a missing field or token storage ends the
            // exchange with a GENERAL_ERROR Result and a refresh-failed event.
            e.printStackTrace()

            val result = Result()
            result.code = (ErrorCode.GENERAL_ERROR)
            result.message = e.message

            IDSDKEvents.sendEvent(context,
                SmapiConstants.EVENT_TYPE, SmapiConstants.refreshTokenFailed() + " : " + e.message, SmapiConstants.refreshTokenFlow(),
                SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId())

            printer.info("TokenSharedCode sending iSdkResult 13")
            sdkResult?.onResult(result)
        }

    }

    /**
     * Decrypts the shared-code response with the same server secret key used for refreshed tokens,
     * parses it into TokenSharedCode and hands it to the caller inside a success Result.
     */
    private fun processSharedCode(data: String) {
        try {
            var json = ""
            val southKey = serverKeys.getSecretKey()
            json = JwtHelper.decryptJwe(southKey, data).orEmpty()

            printer.debug("TokenSharedCode Decrypted json data: $json")

            //parse data json
            val responseBody: TokenSharedCode = gson.fromJson(json, TokenSharedCode::class.java)

            val tokenSharedCode = responseBody

            // The success event carries the shared code itself under the shared-code key, so a
            // missing sharedCode object throws here and takes the catch path.
            IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeSucceeded(),
                SmapiConstants.tokenSharedCodeFlow(), SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId(), SmapiConstants.sharedCodeKey(),
                tokenSharedCode.sharedCode!!.sharedCode)

            // A success Result uses HTTP_OK as its code and carries the parsed TokenSharedCode
            // object for the caller.
            val result = Result()
            result.code = HttpURLConnection.HTTP_OK
            result.message = "TokenSharedCode successful"
            result.tokenSharedCode = tokenSharedCode
            printer.info("TokenSharedCode sending iSdkResult 8")
            sdkResult!!.onResult(result)

        } catch (e: Exception) {
            Log.getStackTraceString(e)
            printer.error("TokenSharedCode onFailure: $e")
            // Decryption or parsing errors, and a null callback at the success step, end here with
            // GENERAL_ERROR and the exception message.
            val result = Result()
            result.code = (ErrorCode.GENERAL_ERROR)
            result.message = e.message
            printer.info("TokenSharedCode sending iSdkResult 9")
            sdkResult?.onResult(result)
        }
    }

    /**
     * Entry point for an exchange: stores the target client and exchange type that later request
     * bodies read, sends the started event, builds the service and begins with the expiry check.
     */
    fun initiateExchange(targetClientId : String, exchangeType: String) {
        this.targetClientId = targetClientId
        this.exchangeType = exchangeType

        IDSDKEvents.sendEvent(context,
            SmapiConstants.EVENT_TYPE, SmapiConstants.tokenSharedCodeStarted(), SmapiConstants.tokenSharedCodeFlow(),
            SmapiConstants.SOURCE, SmapiConstants.PLATFORM, appSharedPreference.getSdkId(), SmapiConstants.targetClientIdKey(),
                targetClientId, SmapiConstants.exchangeTypeKey(), exchangeType)

        // A new Retrofit service is created on every call, and this must happen before
        // checkTokenExpiry because every network path dereferences apiService.
        this.apiService = RetrofitAppClient.getRetrofitClient(context)!!.create(IApiService::class.java)

        checkTokenExpiry()
    }


}
