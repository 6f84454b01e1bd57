/*
 * Runs the biometric approve step of login. start() reads the stored SDK id and posts the stored
 * challenge to createAuthChallenge. The asynchronous Retrofit callback then either decrypts the
 * returned JWE into tokens or turns the failure into an error Result. The success and error
 * branches release the shared auth semaphore and Lock through releaseAuthLock, report the outcome
 * to analytics, and pass a Result to the callback chosen at construction when one is set. Tokens
 * are persisted through AccessTokenResponse.saveTokens and preferences, and only the last six
 * characters of each token are written to the Smapi and IDSDKEvents logs.
 */
package com.ixvoza.idsdk.id.authorize

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.IDSdk
import com.ixvoza.idsdk.id.accesstoken.AccessToken
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Loa
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.AccessTokenResponse
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.tealium.TealiumConst
import com.ixvoza.idsdk.id.tealium.TealiumTracker
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

internal class ApproveAuthChallengeWorker(private val context: Context) {
    private val apiService: IApiService

    // Shared Preference
    private val preferences: AppSharedPreference?
    private var loginId: String? = null
    private val gson: Gson
    /**
     * Supplies the secret key that handleAuthData uses to decrypt the response data.
     */
    private val serverKeys: ServerKeys

    //Printer
    private val printer: Printer
    /**
     * Receives the single Result of a run; while it is null, every branch skips delivery and the
     * caller gets nothing.
     */
    private var resultCallback: ISdkResult? = null

    /**
     * Const.sdkResult is the default receiver. When Const.requestMap exists, its Const.authAction
     * entry replaces that default even if the entry is absent, so a map without that entry leaves
     * the callback null.
     */
    init {
        apiService = RetrofitAppClient.getRetrofitClient(context)!!.create(IApiService::class.java)
        preferences = AppSharedPreference.getInstance(context)
        gson = Gson()
        serverKeys = ServerKeys(context)
        printer = Printer.getInstance(context)
        resultCallback = Const.sdkResult
        if (Const.requestMap != null) {
            resultCallback = Const.requestMap!![Const.authAction] as ISdkResult?
        }
    }
    /**
     * Entry point. loginId has to be read here before callApproveApi, because it is the id sent
     * with the request. The login-started event is recorded first, and trackTealiumEvent names it
     * visitor_login_started since the second argument is loginStartedMessage itself.
     */
    fun start() {
        loginId = preferences!!.getSdkId()
        val loginStatus = TealiumConst.loginStartedBiometricsMessage
        val visitorLoginStatus = TealiumConst.loginStartedMessage
        trackTealiumEvent(loginStatus, visitorLoginStatus)
        callApproveApi()
    }

    /**
     * Builds the request from the stored challenge and the generated auth header and enqueues it,
     * so the outcome arrives later through the callback rather than as a return value.
     */
    private fun callApproveApi() {
        val challenge = preferences!!.getChallenge()
        val dataRequestBody = DataRequestBody()
        dataRequestBody.setData(
            Utility.generateApproveAuthBody(context, challenge, "tokens"))
        printer.debug("approveAuthChallenge body: " + gson.toJson(dataRequestBody))
        val authHeader = Utility.generateAuthHeader(context)
        val authChallengeCall =
            apiService.createAuthChallenge(loginId, authHeader, dataRequestBody)
        authChallengeCall.enqueue(object : Callback<JwtResponse?> {
            // Reached when no HTTP response was obtained or it could not be converted. The outcome
            // is always GENERAL_ERROR carrying the throwable's message.
            override fun onFailure(call: Call<JwtResponse?>, t: Throwable) {
                printer.error("AuthChallenge onFailure: $t")
                releaseAuthLock()
                val result = Result()
                result.code = ErrorCode.GENERAL_ERROR
                result.message = t.message
                // toString() turns a null message into the text "null" for the tracking label.
                val loginFailedMessage = t.message.toString()
                trackTealiumEvent(
                    TealiumConst.loginFailedBiometricsMessage + loginFailedMessage,
                    TealiumConst.loggedOutValue
                )
                // Line breaks are stripped from the detailed message so the report stays on one
                // line.
                ErrorReporter.reportError(
                    context,
                    ErrorCode.GENERAL_ERROR,
                    "AuthChallenge onFailure:",
                    "AuthChallenge onFailure: " + (t.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                    Flow.authenticationFlow
                )
                if (resultCallback != null) resultCallback!!.onResult(result)
            }

            // There are three outcomes. A body with code 200 goes on to decryption, a body with
            // any other code is reported from its own fields, and a missing body means the error
            // body is parsed instead.
            override fun onResponse(
                call: Call<JwtResponse?>,
                response: Response<JwtResponse?>
            ) {
                printer.debug("************** AuthChallenge API Call ***************** ")
                printer.debug("AuthChallenge request:" + response.raw().request.url)
                printer.debug("AuthChallenge Response:--> $response")
                val result = Result()
                if (response.body() != null) {
                    // Retrofit fills body() only for 2xx responses, so this else branch catches
                    // success codes such as 201 that still carried a body.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        printer.debug(
                            "AuthChallenge Response Body: " +
                                gson.toJson(response.body()!!.data)
                        )
                        // A null data field is passed on as an empty string. Any decryption or
                        // parsing failure is handled inside handleAuthData, which also sends the
                        // result.
                        handleAuthData(response.body()!!.data ?: "")
                    } else {
                        result.code = response.code()
                        result.message = response.body()!!.reason
                        result.reason = response.body()!!.message
                        releaseAuthLock()
                        val loginFailedMessage = response.body()!!.message
                        trackTealiumEvent(
                            TealiumConst.loginFailedBiometricsMessage + loginFailedMessage,
                            TealiumConst.loggedOutValue
                        )
                        ErrorReporter.reportError(
                            context,
                            response.code(),
                            TealiumConst.loginFailedBiometricsMessage + response.body()!!.reason,
                            TealiumConst.loginFailedBiometricsMessage + response.body()!!.message,
                            Flow.authenticationFlow
                        )
                        if (resultCallback != null) resultCallback!!.onResult(result)
                    }
                } else {
                    // With no parsed body, the error body is expected to be JSON with a reason
                    // field.
                    printer.error("AuthChallenge API Call With Empty Body from server")
                    releaseAuthLock()
                    try {
                        val errorBody = response.errorBody()
                        // A null error body throws here and is handled by the catch below, like
                        // any other parse failure.
                        val responseString = errorBody!!.string()
                        if (!TextUtils.isEmpty(responseString)) {
                            printer.error("Error : $responseString")
                            // Text that is not JSON, or JSON without a reason field, throws
                            // JSONException here or on the next line and falls through to the
                            // catch.
                            val jObjError = JSONObject(responseString)
                            val reason = jObjError.getString("reason")
                            result.code = response.code()
                            result.message = reason
                            trackTealiumEvent(
                                TealiumConst.loginFailedBiometricsMessage + reason,
                                TealiumConst.loggedOutValue
                            )
                            ErrorReporter.reportError(
                                context,
                                response.code(),
                                TealiumConst.loginFailedBiometricsMessage + " : " + reason,
                                TealiumConst.loginFailedBiometricsMessage + " : " + responseString,
                                Flow.authenticationFlow
                            )
                            if (resultCallback != null) resultCallback!!.onResult(result)
                        } else {
                            // Sends an empty error body to the same catch so that it still
                            // produces a failure result.
                            throw IllegalStateException("Empty error body")
                        }
                    } catch (e: Exception) {
                        // Reached for a missing, empty or unparseable error body. It reports a
                        // fixed AuthChallenge Exception message together with the HTTP code.
                        printer.error("AuthChallenge Exception: $e")
                        releaseAuthLock()
                        result.code = response.code()
                        result.message = "AuthChallenge Exception"
                        trackTealiumEvent(
                            TealiumConst.loginFailedBiometricsMessage + "AuthChallenge Exception",
                            TealiumConst.loggedOutValue
                        )
                        ErrorReporter.reportError(
                            context,
                            response.code(),
                            TealiumConst.loginFailedBiometricsMessage + "AuthChallenge Exception",
                            TealiumConst.loginFailedBiometricsMessage + "AuthChallenge Exception : " + (e.message ?: "").replace(
                                "[\\r\\n]".toRegex(),
                                ""
                            ),
                            Flow.authenticationFlow
                        )
                        if (resultCallback != null) resultCallback!!.onResult(result)
                    }
                }
            }
        })
    }

    /**
     * Decrypts the data with the stored secret key, parses the JSON into AccessTokenResponse and
     * persists the tokens before building the success Result. Any exception in the block,
     * including a null oAuthToken, sub or token, becomes a GENERAL_ERROR result sent from the
     * catch.
     */
    private fun handleAuthData(data: String) {
        try {
            val jsonData =
                JwtHelper.decryptJwe(serverKeys.getSecretKey(), data)
            printer.debug("AuthChallenge Decrypted json data received")
            val accessTokenResponse =
                gson.fromJson(jsonData, AccessTokenResponse::class.java)
            if (accessTokenResponse != null) {
                val accessToken = accessTokenResponse.oAuthToken!!
                printer.info("accessToken received")

                // Tokens are saved before the logging that follows, so an exception later in this
                // block still leaves them stored.
                AccessTokenResponse.saveTokens(
                    accessTokenResponse, printer, preferences!!,
                    "ApproveAuth"
                )

                // The subject is written under Prefs.newSubKey for new users and under
                // Prefs.accessTokenSubKey otherwise.
                if (preferences.isNewUser()) {
                    preferences.putValue(Prefs.newSubKey, accessToken.sub!!)
                } else {
                    preferences.putValue(Prefs.accessTokenSubKey, accessToken.sub!!)
                }

                // Const.biometricsFlow marks the token handed back to the caller as coming from
                // this flow.
                val tokenInfo = AccessToken(
                    accessToken.accessToken, accessToken.tokenType,
                    accessToken.sub, accessToken.acr, Const.biometricsFlow
                )
                val timeStamp = Utility.formatDateTime(System.currentTimeMillis())
                // Only the last six characters are kept for logging; for a 40-character token,
                // substring(34) keeps characters 34 to 39. A token shorter than six characters
                // makes substring throw, which ends in the catch below.
                val refreshTokenLastSixCharValue = accessToken.refreshToken!!.substring(
                    accessToken.refreshToken!!.length - 6
                )
                val accessTokenLastSixCharValue = accessToken.accessToken!!.substring(
                    accessToken.accessToken!!.length - 6
                )
                // The same success event, with the same token suffixes and timestamp, goes to both
                // Smapi and IDSDKEvents.
                Smapi.logEvent2(
                    SmapiConstants.EVENT_TYPE, SmapiConstants.loginSuccessBiometricsMessage,
                    SmapiConstants.eventName, SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL,
                    preferences.getStoredDate(),
                    "accessToken", accessToken.accessToken!!.substring(
                        accessToken.accessToken!!.length - 6
                    ),
                    "refreshToken", accessToken.refreshToken!!.substring(accessToken.refreshToken!!.length - 6),
                    SmapiConstants.timestampKey, timeStamp
                )
                IDSDKEvents.sendEvent(
                    context, SmapiConstants.EVENT_TYPE, SmapiConstants.loginSuccessBiometricsMessage,
                    SmapiConstants.eventName, SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL,
                    preferences.getStoredDate(), "accessToken", accessTokenLastSixCharValue,
                    "refreshToken", refreshTokenLastSixCharValue, SmapiConstants.timestampKey, timeStamp
                )
                trackTealiumEvent(TealiumConst.loginSuccessBiometricsMessage, TealiumConst.loggedInValue)
                // The lock is released before the Result is built, so it is already free when
                // onResult runs.
                releaseAuthLock()
                val result = Result()
                result.code = HttpURLConnection.HTTP_OK
                result.message = "Authenticate success via biometric"
                result.accessToken = tokenInfo
                if (resultCallback != null) {
                    printer.info("sending success result")
                    resultCallback!!.onResult(result)
                }
            } else {
                throw IllegalStateException("Empty access token response")
            }
        } catch (e: Exception) {
            printer.warning("Exception: " + Log.getStackTraceString(e))
            releaseAuthLock()
            val result = Result()
            result.code = ErrorCode.GENERAL_ERROR
            result.message = e.message

            Smapi.logEvent2(
                SmapiConstants.EVENT_TYPE, SmapiConstants.loginFailedBiometricsMessage +
                        " : " + e.message, SmapiConstants.eventName,
                SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL,
                preferences!!.getStoredDate()
            )

            IDSDKEvents.sendEvent(
                context, SmapiConstants.EVENT_TYPE, SmapiConstants.loginFailedBiometricsMessage +
                        " : " + e.message, SmapiConstants.eventName,
                SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL,
                preferences.getStoredDate()
            )
            printer.info("sending above if-loop failure result")
            if (resultCallback != null) {
                printer.info("sending failure result")
                resultCallback!!.onResult(result)
            }
        }
    }

    //Release the lock
    private fun releaseAuthLock() {
        // The permit check stops repeated calls from raising the count past one. With 0 permits, a
        // call releases and leaves 1, and a later call sees 1 and skips. Lock.unlock runs on every
        // call regardless of the count.
        printer.debug("release auth lock: ApproveAuthChallengeWorker")
        printer.debug("Before release in releaseAuthLock: " + IDSdk.authSemaphore.availablePermits())
        //Release the lock
        if (IDSdk.authSemaphore.availablePermits() < 1) {
            IDSdk.authSemaphore.release()
        }
        printer.debug("After release in ApproveAuthChallengeWorker: " + IDSdk.authSemaphore.availablePermits())

        Lock.unlock(context)
    }

    /**
     * Builds a fixed biometric-login payload carrying the two statuses, and sends it through
     * TealiumTracker only when the stored analytics config has tracking enabled.
     */
    private fun trackTealiumEvent(loginStatus: String, visitorLoginStatus: String) {
        val data = HashMap<String, String>()
        data[TealiumConst.eventTypeKey] = "event"
        data[TealiumConst.eventCategoryKey] = "biometric_popup"
        data[TealiumConst.eventLabelKey] = "biometric"
        data[TealiumConst.journeyNameKey] = "login"
        data[TealiumConst.journeyTypeKey] = "login"
        data[TealiumConst.pageChannelKey] = "app"
        data["event_action"] = "automatic"
        data[TealiumConst.visitorLoginStatusKey] = visitorLoginStatus
        data[TealiumConst.loginStatusKey] = loginStatus
        // An event name is added only when visitorLoginStatus matches, ignoring case, the
        // logged-in value or the login-started message. Failure calls passing loggedOutValue
        // therefore carry no event name unless that value equals one of those two.
        if (visitorLoginStatus.equals(TealiumConst.loggedInValue, ignoreCase = true)) {
            data[TealiumConst.eventNameKey] = "visitor_login_complete"
        }
        if (visitorLoginStatus.equals(TealiumConst.loginStartedMessage, ignoreCase = true)) {
            data[TealiumConst.eventNameKey] = "visitor_login_started"
        }
        // The login type is the current Loa.level in lowercase, using the device's default locale.
        data[TealiumConst.visitorLoginTypeKey] = Loa.level.lowercase(Locale.getDefault())

        //Tealium Tracker
        val payload = JSONObject(data as Map<*, *>)
        val analyticsConfig = preferences?.getAnalyticsConfig()
        val tealiumConfig = analyticsConfig?.tealium
        val tealium = tealiumConfig!!
        if (tealium.enabled) {
            TealiumTracker.track(payload, printer, preferences!!)
        }
    }
}
