/*
 * Refreshes the signed-in session using a stored refresh token, and falls back to re-initialising
 * the SDK or a fresh login when a refresh cannot go ahead. start takes a one-permit semaphore and
 * logs the stored token's last six characters. If the refresh state is still valid, it refreshes
 * the symmetric keys and calls the refresh API; otherwise it deletes the keys, resets and
 * re-initialises the SDK and opens the authorize-URL flow. A successful response is decrypted and
 * saved by handleTokenData, while transport or server failures go to reauthenticate, which picks
 * biometric or webview login. Outcomes reach the app through the shared ISdkResult callback,
 * analytics events and EventBus, and releaseAuthLock frees the shared auth Lock as flows end or
 * hand off.
 */
package com.ixvoza.idsdk.id.accesstoken

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.authorize.GetAuthorizationDetailsWorker
import com.ixvoza.idsdk.id.authorize.GetAuthorizeUrlWorker
import com.ixvoza.idsdk.id.biometric.BiometricUtility
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Loa
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.exceptions.IdSdkInProgressException
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.AccessTokenResponse
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.setupsdk.SetupAgainWorker
import com.ixvoza.idsdk.id.setupsdk.SymmetricKeyExpiryWorker
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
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
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.security.KeyStoreException
import java.util.Locale
import java.util.concurrent.Semaphore

/**
 * All state is per instance, so the semaphore only stops overlapping start calls on the same
 * worker object. Separate instances each have their own permit.
 */
class RefreshTokenWorker(private val context: Context) {
    /**
     * Read from preferences inside start and then used as the SDK id argument of the refresh call
     * and in every logged event. It stays null until start has run.
     */
    private var sdkId: String? = null

    /**
     * One permit. start only tries to take it and never waits, so a concurrent call fails fast
     * with IN_PROGRESS instead of queuing.
     */
    private val semaphore = Semaphore(1)
    /**
     * Created when the worker is constructed. If getRetrofitClient returns null, the !! throws
     * NullPointerException and the worker is never built.
     */
    private val apiService: IApiService = RetrofitAppClient.getRetrofitClient(context)!!.create(IApiService::class.java)
    private val appPref: AppSharedPreference? = AppSharedPreference.getInstance(context)
    private val gson: Gson = Gson()
    private val serverKeys: ServerKeys = ServerKeys(context)
    private val printer: Printer? = Printer.getPrinter(context)
    /**
     * Read once at construction and stored in a val, so this instance keeps whatever callback
     * Const.sdkResult held at that moment.
     */
    private val resultCallback: ISdkResult? = Const.sdkResult
    /**
     * Posted on the default EventBus when handleTokenData fails, as the counterpart of the
     * "Success" string posted on success.
     */
    private val failureEvent = "refreshTokenFailed"

    /**
     * The monitor and the permit cover only the synchronous part of start. The launched coroutines
     * run after start returns, so the finally block gives the permit back as soon as the work has
     * been scheduled, not when the refresh completes.
     */
    @Synchronized
    fun start(config: AuthConfig, isFromEnableBiometric: Boolean) {
        var acquired = false
        try {
            printer!!.debug("Trying to acquire semaphore refreshToken")
            // When the permit is taken, the thrown exception goes to the catch below with acquired
            // still false. That caller therefore never releases a permit it does not hold.
            if (!semaphore.tryAcquire()) {
                printer.debug("Semaphore: Operation already in progress refreshToken")
                throw IdSdkInProgressException()
            }
            acquired = true
            printer.debug("After semaphore if : ")

            sdkId = appPref!!.getSdkId()
            var refreshTokenStored = appPref.getLegacyValue()
            printer.debug("Stored refreshToken Prefs.REFRESH_TOKEN: " + refreshTokenStored?.takeLast(6))
            if (TextUtils.isEmpty(refreshTokenStored)) {
                refreshTokenStored = appPref.getLegacyValue()
                printer.debug("Stored refreshToken Prefs.ACCESS_TOKEN_REFRESH_TOKEN: " + refreshTokenStored?.takeLast(6))
            }
            if (!TextUtils.isEmpty(refreshTokenStored)) {
                // Keeps the last six characters: a 40-character token gives substring(34). A
                // stored value shorter than six characters throws StringIndexOutOfBoundsException,
                // which the catch reports as GENERAL_ERROR.
                val refreshTokenPrefix = refreshTokenStored!!.substring(refreshTokenStored.length - 6)
                Smapi.logEvent(
                    SmapiConstants.EVENT_TYPE,
                    "${SmapiConstants.getStoredRefreshTokenMessage()}: " + refreshTokenPrefix,
                    SmapiConstants.getEventStatus(),
                    SmapiConstants.NO,
                    SmapiConstants.EVENT_SOURCE,
                    sdkId,
                    "refreshToken",
                    refreshTokenPrefix
                )

                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.EVENT_TYPE,
                    "${SmapiConstants.getStoredRefreshTokenMessage()}: " + refreshTokenPrefix,
                    SmapiConstants.getEventStatus(),
                    SmapiConstants.NO,
                    SmapiConstants.EVENT_SOURCE,
                    sdkId,
                    "refreshToken",
                    refreshTokenPrefix
                )
            }

            // Chooses between refreshing with the existing session and discarding it. The refresh
            // API is only tried while Utility reports the refresh state as not expired.
            if (!Utility.isRefreshStateExpired(context)) {
                //Main Thread
                CoroutineScope(Dispatchers.Main).launch {
                    //IO Thread
                    val keyResult: Result = withContext(Dispatchers.IO) {
                        SymmetricKeyExpiryWorker(context).refreshKeys()
                    } as Result
                    printer!!.warn("Continue nextCall result: " + keyResult.code)

                    // Only code 200 leads on to the refresh API. Any other code is treated as
                    // unusable keys and starts the reset path.
                    when (keyResult.code) {
                        200 -> {
                            callRefreshApi(config, isFromEnableBiometric)
                        }
                        else -> {
                            // The auth lock is released before the reset so that the authorize
                            // flow started below does not find it still held by this worker.
                            releaseAuthLock()
                            printer.warn("RefreshTokenWorker : Keys refreshed failed, please perform init & authenticate again.")
                            try {
                                // A KeyStoreException is only logged, so the reset and
                                // re-initialisation still run when the keys cannot be deleted.
                                AndroidKeyStore.deleteKeys()
                            } catch (e: KeyStoreException) {
                                printer.error("Exception " + "KeyStoreException " + Log.getStackTraceString(e))
                            }
                            //Main thread start
                            CoroutineScope(Dispatchers.Main).launch {
                                val initResult: Result = withContext(Dispatchers.IO) {
                                    // The reset runs before initialize, so setup starts from a
                                    // cleared SDK state. Both calls stay on the IO dispatcher.
                                    Utility.resetSdkOnKeyRefreshFailure(context)
                                    SetupAgainWorker(context).initialize()
                                } as Result
                                printer.warn("RefreshTokenWorker: continue nextCall after re-init1: " + initResult.code)
                                // In this branch the authorize-URL flow starts whatever code
                                // initialize returned. The expired-state branch below checks the
                                // code first.
                                GetAuthorizeUrlWorker(config, context).startDirect(false)
                            }
                        }
                    }
                }
            } else {
                // The refresh state has expired, so the stored refresh token is not used. The same
                // lock release, key deletion and re-initialisation follow.
                releaseAuthLock()
                printer.warn("RefreshTokenWorker : RefreshStateExpDate refreshed expired, please perform init & authenticate again.")
                try {
                    AndroidKeyStore.deleteKeys()
                } catch (e: KeyStoreException) {
                    printer.error("Exception " + "KeyStoreException " + Log.getStackTraceString(e))
                }
                //Main thread start
                CoroutineScope(Dispatchers.Main).launch {
                    val initResult: Result = withContext(Dispatchers.IO) {
                        Utility.resetSdkOnKeyRefreshFailure(context)
                        SetupAgainWorker(context).initialize()
                    } as Result
                    printer.warn("RefreshTokenWorker: continue nextCall after re-init2: " + initResult.code)

                    // Only HTTP_OK continues to the authorize-URL login. Any other init result,
                    // for example a network error, is passed to the app's callback unchanged.
                    if (initResult.code == HttpURLConnection.HTTP_OK) {
                        GetAuthorizeUrlWorker(config, context).startDirect(false)
                    } else {
                        resultCallback!!.onResult(initResult)
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception thrown in the synchronous part lands here; only
            // IdSdkInProgressException is reported with the IN_PROGRESS code and message.
            printer!!.info("Release semaphore in refreshToken error handler: $e")
            printer.debug("releaseAuthLock RefreshTokenWorker 1")
            releaseAuthLock()
            // Setting acquired to false here stops the finally block from releasing the same
            // permit a second time.
            if (acquired) { semaphore.release(); acquired = false }
            val result = Result()

            result.code = if (e is IdSdkInProgressException) ErrorCode.IN_PROGRESS else ErrorCode.GENERAL_ERROR
            result.message = if (e is IdSdkInProgressException)
                "IdSdkInProgressException: Authenticate call already in progress." else e.message
            resultCallback?.onResult(result)

        } finally {
            printer!!.info("Release semaphore in refreshToken finally")
            // acquired is true only if this call took the permit and the catch did not already
            // return it, so each permit is released exactly once.
            if (acquired) semaphore.release()
        }
    }

    /**
     * Called on the Main dispatcher from start's coroutine. Loads the refresh request, enqueues it
     * and handles every outcome in the Retrofit callback.
     */
    @Synchronized
    private fun callRefreshApi(
        config: AuthConfig,
        isFromEnableBiometric: Boolean
    ) {
        // loginStatusKey is passed as the visitor status. trackLoginEvent matches that value to
        // set the label "visitor_login_started".
        trackLoginEvent(
            TealiumConst.loginStartedMessage,
            TealiumConst.loginStatusKey
        )

        Smapi.logEvent(
            SmapiConstants.EVENT_TYPE,
            SmapiConstants.getRefreshTokenRequestMessage(),
            SmapiConstants.getEventStatus(),
            SmapiConstants.NO,
            SmapiConstants.EVENT_SOURCE,
            sdkId
        )

        IDSDKEvents.sendEvent(
            context, SmapiConstants.EVENT_TYPE,
            SmapiConstants.getRefreshTokenRequestMessage(),
            SmapiConstants.getEventStatus(),
            SmapiConstants.NO,
            SmapiConstants.EVENT_SOURCE,
            sdkId
        )
        val refreshTokenRequestBody = DataRequestBody()
        // The refresh token is read from preferences again at send time rather than reusing the
        // value logged in start.
        refreshTokenRequestBody.setData(Utility.generateRefreshTokenBody(context, appPref!!.getLegacyValue()))
        printer!!.debug("RefreshToken body:" + gson.toJson(refreshTokenRequestBody))
        val header = Utility.generateAuthHeader(context)
        printer.debug("RefreshToken header:$header")
        printer.debug("RefreshToken appPref.getSDKId():" + sdkId)

        // sdkId comes from start, so callRefreshApi must only run after start has set it.
        val call = apiService.refreshSession(
            refreshTokenRequestBody,
            sdkId,
            header
        )
        // enqueue returns at once, and exactly one of onFailure or onResponse runs later with the
        // outcome.
        call.enqueue(object : Callback<JwtResponse> {
            // Covers transport-level failures such as no connectivity or a timeout, where no HTTP
            // response was received.
            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                printer.debug("releaseAuthLock RefreshTokenWorker 5")
                releaseAuthLock()
                printer.error("RefreshToken onFailure: $t")
                var message = ""
                if (t.message != null) message = t.message!!
                ErrorReporter.reportError(
                    context,
                    ErrorCode.GENERAL_ERROR,
                    "RefreshToken onFailure: Trying to login again",
                    "RefreshToken onFailure : Trying to login again" + message.replace("[\\r\\n]".toRegex(), ""),
                    Const.refreshTokenFlow
                )
                reauthenticate(config, isFromEnableBiometric)
            }

            override fun onResponse(
                call: Call<JwtResponse>,
                response: Response<JwtResponse>
            ) {
                printer.debug("************** RefreshToken API Call ***************** ")
                printer.debug("RefreshToken request:" + response.raw().request.url)
                printer.debug("RefreshToken Request Body: " + Utility.requestBodyToString(response.raw().request.body))
                printer.debug("RefreshToken Response:--> $response")
                printer.debug("RefreshToken response.code(): " + response.code())
                val result = Result()
                // Retrofit's body() is null for responses outside 200–299. The first branch
                // therefore sees only 2xx codes, while error statuses land in the else branch with
                // errorBody.
                if (response.body() != null) {
                    // Any 2xx status other than 200, such as 204, is treated as a refresh failure
                    // and leads to a fresh login.
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        printer.debug("RefreshToken API failed : " + response.body()!!.message)
                        ErrorReporter.reportError(
                            context,
                            response.code(),
                            "RefreshToken API failed: Trying to login again " + response.body()!!
                                .message,
                            "RefreshToken API failed: Trying to login again" + response.body()!!
                                .reason,
                            Const.refreshTokenFlow
                        )
                        reauthenticate(config, isFromEnableBiometric)
                    } else {
                        printer.debug("RefreshToken Response Body: " + gson.toJson(response.body()!!.data))
                        // A 200 response whose data field is null throws NullPointerException
                        // here, before handleTokenData's try block is entered.
                        handleTokenData(response.body()!!.data!!)
                    }
                } else {
                    printer.debug("releaseAuthLock RefreshTokenWorker 3")
                    releaseAuthLock()
                    printer.info("RefreshToken Token code  API Call With Empty response body from server")
                    // string() reads the whole error body and consumes it, so it can be read only
                    // once. A null errorBody throws at the !!.
                    val errorJson = response.errorBody()!!.string()
                    ErrorReporter.reportError(
                        context,
                        response.code(),
                        "RefreshToken API Call With Empty response body from server. Trying to login again: " + response.message(),
                        "RefreshToken API Call With Empty response body from server. Trying to login again : $errorJson",
                        Const.refreshTokenFlow
                    )
                    reauthenticate(config, isFromEnableBiometric)
                }
            }
        })
    }

    /**
     * Chooses how to log the user in once a refresh has failed. isFromEnableBiometric is only
     * passed on to the webview path.
     */
    private fun reauthenticate(
        config: AuthConfig,
        isFromEnableBiometric: Boolean
    ) {
        printer!!.debug("RefreshToken isBiometricOnBoarded() : " + appPref!!.isBiometricOnboarded())
        printer.debug("RefreshToken isBiometricEnrolled() : " + BiometricUtility.isBiometricEnrolled(context))
        // All three conditions must hold: the device can authenticate, a biometric is enrolled,
        // and the app recorded biometric onboarding. If any of them fails, the webview path is
        // used.
        if (BiometricUtility.canAuthenticate(context) && BiometricUtility.isBiometricEnrolled(context) && appPref.isBiometricOnboarded()) {
            printer.debug("Refresh token expired & biometrics onBoarded: fetch access token via biometrics")
            GetAuthorizationDetailsWorker(context, false)
                .start()
        } else {
            printer.debug("Refresh token expired & biometrics disabled: do webview login")
            // startWithKeyCheck receives the flag that start was given, so the login flow knows
            // whether it began from enabling biometrics.
            GetAuthorizeUrlWorker(
                config,
                context
            ).startWithKeyCheck(isFromEnableBiometric)
        }
    }

    /**
     * Decrypts the refresh response, stores the new tokens and subject, and reports success. Any
     * exception along the way becomes a GENERAL_ERROR result.
     */
    private fun handleTokenData(data: String) {
        try {
            // The response data is a JWE that is decrypted with the secret key held by ServerKeys.
            // A wrong or missing key throws into the catch below.
            val decryptedData = JwtHelper.decryptJwe(serverKeys.getSecretKey(), data)
            printer!!.debug("Access Decrypted json data received")
            val accessTokenResponse =
                gson.fromJson(decryptedData, AccessTokenResponse::class.java)

            // If fromJson returns null, this block is skipped and nothing further happens: no
            // result, no EventBus post and no lock release.
            accessTokenResponse?.let {
                val token = it.oAuthToken
                // The tokens are saved before the !! checks that follow. If a later step throws,
                // the new tokens are already stored even though the app receives GENERAL_ERROR.
                AccessTokenResponse.saveTokens(it, printer, appPref!!, "RefreshToken")

                // The subject is stored under a different preference key depending on this setting
                if (appPref.isNewUser()) {
                    // A missing token or subject throws a NullPointerException here, which the
                    // catch turns into a GENERAL_ERROR result.
                    appPref.putValue(Prefs.newSubKey, token!!.sub!!)
                } else {
                    appPref.putValue(Prefs.accessTokenSubKey, token!!.sub!!)
                }
                // Keeps the flow name refreshTokenFlow with the token, so a consumer can tell that
                // it came from a refresh rather than a login.
                val accessToken = AccessToken(
                    token.accessToken,
                    token.tokenType,
                    token.sub,
                    token.acr, Const.refreshTokenFlow
                )

                val timeStamp =
                    Utility.formatDateTime(System.currentTimeMillis())

                // The logs keep only the last six characters of each token. A token shorter than
                // six characters throws here and reaches the catch.
                val refreshTokenPrefix =
                    token.refreshToken!!
                        .substring(token.refreshToken!!.length - 6)

                val accessTokenPrefix = token.accessToken!!
                    .substring(token.accessToken!!.length - 6)

                Smapi.logEvent(
                    SmapiConstants.EVENT_TYPE,
                    SmapiConstants.getAccessTokenGeneratedMessage(),
                    SmapiConstants.getEventStatus(), SmapiConstants.NO,
                    SmapiConstants.EVENT_SOURCE,
                    sdkId,
                    "accessToken",
                    accessTokenPrefix,
                    "refreshToken",
                    refreshTokenPrefix,
                    SmapiConstants.getTimestampKey(),
                    timeStamp
                )
                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.EVENT_TYPE,
                    SmapiConstants.getAccessTokenGeneratedMessage(),
                    SmapiConstants.getEventStatus(), SmapiConstants.NO, SmapiConstants.EVENT_SOURCE, sdkId,
                    "accessToken",
                    accessTokenPrefix,
                    "refreshToken",
                    refreshTokenPrefix,
                    SmapiConstants.getTimestampKey(),
                    timeStamp
                )

                printer.debug("releaseAuthLock RefreshTokenWorker 6")
                // The lock is released before the success result is delivered, so a callback that
                // starts another auth call will not find the lock still held.
                releaseAuthLock()
                trackLoginEvent(
                    TealiumConst.loginSuccessRefreshMessage,
                    TealiumConst.loggedInValue
                )

                val result = Result()
                result.code = HttpURLConnection.HTTP_OK
                result.message = "AccessToken generated via Refresh: " + token.accessToken
                result.accessToken = accessToken
                // The success result carries code HTTP_OK and the AccessToken built above. The
                // EventBus "Success" string is posted only after the callback has returned.
                resultCallback?.onResult(result)
                postEvent("Success")
            }
        } catch (e: Exception) {
            printer!!.debug("releaseAuthLock RefreshTokenWorker 7")
            releaseAuthLock()
            // Subscribers learn of the failure through the "refreshTokenFailed" string, before the
            // result callback runs at the end of this block.
            postEvent(failureEvent)
            e.printStackTrace()
            val result = Result()
            result.code = ErrorCode.GENERAL_ERROR
            result.message = e.message

            Smapi.logEvent(
                SmapiConstants.EVENT_TYPE,
                "${SmapiConstants.getRefreshTokenErrorMessage()} : " + e.message, SmapiConstants.getEventStatus(), SmapiConstants.NO, SmapiConstants.EVENT_SOURCE, sdkId
            )

            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.EVENT_TYPE,
                "${SmapiConstants.getRefreshTokenErrorMessage()} : " + e.message, SmapiConstants.getEventStatus(), SmapiConstants.NO, SmapiConstants.EVENT_SOURCE, sdkId
            )

            ErrorReporter.reportError(
                context,
                result.code,
                "${SmapiConstants.getRefreshTokenErrorMessage()}: Trying to login again",
                "${SmapiConstants.getRefreshTokenErrorMessage()}: Trying to login again : " + (e.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                Const.refreshTokenFlow
            )
            resultCallback?.onResult(result)
        }
    }

    /**
     * Releases the shared auth Lock, which is separate from this worker's semaphore.
     */
    private fun releaseAuthLock() {
        printer!!.debug("release auth lock: RefreshTokenWorker")
        Lock.unlock(context)
    }

    private fun postEvent(message: String) {
        // Posts a plain String, so only EventBus subscribers that accept String events receive it.
        EventBus.getDefault().post(message)
    }

    /**
     * Sends a Tealium login event with fixed journey fields. visitorLoginStatus sets both the
     * visitor status and the event label.
     */
    private fun trackLoginEvent(loginStatus: String, visitorLoginStatus: String) {
        val map = HashMap<String, String>()
        map[TealiumConst.eventCategoryKey] = "event"
        map[TealiumConst.pageNameKey] = "refreshToken"
        map[TealiumConst.pageNameKey] = "refreshToken"
        map[TealiumConst.journeyTypeKey] = "login"
        map[TealiumConst.journeyNameKey] = "login"
        map[TealiumConst.pageChannelKey] = "app"
        map["event_action"] = "automatic"
        map[TealiumConst.visitorLoginStatusKey] = visitorLoginStatus
        map[TealiumConst.loginStatusKey] = loginStatus

        // The two checks are independent. A value equal to loggedInValue gets
        // "visitor_login_complete", and one equal to loginStatusKey gets "visitor_login_started".
        // Any other value adds no label.
        if (visitorLoginStatus.equals(TealiumConst.loggedInValue, ignoreCase = true)) {
            map[TealiumConst.eventLabelKey] = "visitor_login_complete"
        }

        if (visitorLoginStatus.equals(TealiumConst.loginStatusKey, ignoreCase = true)) {
            map[TealiumConst.eventLabelKey] = "visitor_login_started"
        }

        // The login type is the current level of assurance, lowercased with the device's default
        // locale.
        map[TealiumConst.visitorLoginTypeKey] = Loa.getCurrentLevel().lowercase(Locale.getDefault())

        val jsonObject = JSONObject(map as Map<*, *>)
        val config = appPref?.getAnalyticsConfig()
        val tealium = config?.tealium
        // A missing analytics config or a missing tealium section throws NullPointerException at
        // tealium!!. When this runs from handleTokenData, that exception lands in
        // handleTokenData's catch.
        if (tealium!!.enabled) {
            TealiumTracker.track(jsonObject, printer, appPref!!)
        }
    }
}
