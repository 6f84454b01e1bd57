/*
 * Requests an authorization URL from the server and opens IdGatewayActivity with it, reporting
 * failures through the shared ISdkResult callback. A caller picks startWithKeyCheck, which first
 * checks the refresh state and refreshes keys, or startDirect, which sends the request at once.
 * Both first set the per-request fields, then build a GET call, or a POST call when
 * authConfig.vendorMap is non-empty. enqueueAuthorizeCall sends it; a 200 response with data goes
 * to handleAuthResponse, which decrypts it, extends the URL from authConfig and launches the
 * activity. Every failure path calls releaseAuthLock before reporting, and when keys cannot be
 * refreshed the SDK is reset, set up again and a new worker retries with startDirect.
 */
package com.ixvoza.idsdk.id.authorize

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.logout.RemoveCookiesThread
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.GetAuthUrlResponse
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.setupsdk.SetupAgainWorker
import com.ixvoza.idsdk.id.setupsdk.SymmetricKeyExpiryWorker
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.tealium.TealiumConst
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.ui.IdGatewayActivity
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import java.security.KeyStoreException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The start methods overwrite the mutable fields below, and the retry paths build a new instance
 * rather than calling a start method on this one again.
 */
class GetAuthorizeUrlWorker(
    private val authConfig: AuthConfig,
    private val context: Context,
) {
    /**
     * Created in init from RetrofitAppClient; the !! there throws NullPointerException if no
     * Retrofit client is returned.
     */
    private val apiService: IApiService
    private val gson: Gson = Gson()
    /**
     * Nullable, but dereferenced with !! in the start methods and error paths, so a null instance
     * fails there with NullPointerException.
     */
    private val preferences: AppSharedPreference?
    private val callback: ISdkResult?
    private val printer: Printer?
    private val serverKeys = ServerKeys(context)
    /**
     * Set from the stored SDK id by the start methods and sent as the user id of both the GET and
     * the POST call; null until a start method runs.
     */
    private var userId: String? = null
    /**
     * Taken from authConfig.baseUrl by the start methods and sent as the client id argument of the
     * authorize call.
     */
    private var clientId: String? = null
    /**
     * Forwarded unchanged to IdGatewayActivity under the bundle key "isFromEnableBiometric".
     */
    private var fromEnableBiometric = false
    /**
     * Holds the call built by fetchAuthorizeUrl or sendAuthorizeRequest; enqueueAuthorizeCall does
     * nothing while it is null.
     */
    private var authorizeCall: Call<JwtResponse?>? = null
    /**
     * Set from authConfig.vendorMap; non-null and non-empty selects the POST variant and turns on
     * logging of the request body.
     */
    private var preRegisteredData: Map<*, *>? = null

    /**
     * Wires this worker to the global result registry in Const, so results reach whichever
     * ISdkResult was current when the worker was built.
     */
    init {
        val retrofitAppClient = RetrofitAppClient.getRetrofitClient(context)
        apiService = retrofitAppClient!!.create(IApiService::class.java)
        preferences = AppSharedPreference.getInstance(context)
        printer = Printer.getInstance(context)
        // Read before the branch below, so callback keeps this value even when Const.sdkResult is
        // reassigned on the next lines.
        callback = Const.sdkResult
        val konst = Const
        if (konst.requestMap != null && konst.requestMap!!.isNotEmpty()) {
            printer!!.info("GetAuthUrl: Const.requestMap is not null")
            // Replaces the global result with the one registered under Const.authAction; the
            // callback field is unaffected.
            Const.sdkResult = konst.requestMap?.get(Const.authAction)

        } else {
            printer!!.debug("GetAuthUrl: callBackMap is null")
            // Creates the registry and stores callback under Const.authAction; callback!! throws
            // if Const.sdkResult was null.
            konst.requestMap = ConcurrentHashMap()
            konst.requestMap!![Const.authAction] = callback!!
        }
    }


    /**
     * Sends authorizeCall asynchronously. A 200 with a body and data passes the data to
     * handleAuthResponse; any other response or a transport failure releases the lock, reports
     * GENERAL_ERROR to callback, sends an analytics event and files an error report.
     */
    @SuppressLint("SimpleDateFormat")
    private fun enqueueAuthorizeCall() {
        authorizeCall?.enqueue(object : Callback<JwtResponse?> {
            override fun onResponse(
                call: Call<JwtResponse?>,
                response: Response<JwtResponse?>,
            ) {
                printer!!.debug("************** GetAuthUrl API Call ***************** ")
                printer.debug("GetAuthUrl request:" + response.raw().request.url)
                printer.debug("GetAuthUrl Response:--> $response")
                printer.debug("GetAuthUrl response.code(): " + response.code())

                // Only the POST variant carries a body, so the body is logged only when
                // pre-registered data is present.
                if (getPreRegisteredData() != null && getPreRegisteredData()!!.isNotEmpty()) {
                    printer.debug("GetAuthUrl Request Body: " + Utility
                        .requestBodyToString(response.raw().request.body))
                }

                val iSdkResult = Result()
                // Only HTTP 200 counts as success. A 200 without a body or data reports an error.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    val jwtResponse = response.body()
                    if (jwtResponse != null && jwtResponse.data != null) {
                        val fullJson = gson.toJson(jwtResponse)
                        printer.debug("GetAuthUrl Response Body: $fullJson")
                        printer.debug("GetAuthUrl Response Data: " + jwtResponse.data)

                        // Timestamp for timing logs only; it does not affect the flow.
                        val dfDate10Mins = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
                        val currentDate10Mins = dfDate10Mins.format(Calendar.getInstance().time)
                        printer.debug("PERFORMANCE authorize-url received: $currentDate10Mins")
                        // data is the encrypted payload. The lock stays held here and
                        // handleAuthResponse releases it only on its own failure paths.
                        handleAuthResponse(jwtResponse.data!!)
                    } else {
                        printer.debug("releaseAuthLock GetAuthorizeUrlWorker 3")
                        // The lock is released before the callback runs, so it is already free
                        // when the caller receives the error.
                        releaseAuthLock()
                        iSdkResult.code = ErrorCode.GENERAL_ERROR
                        iSdkResult.message = "GetAuthUrl : Error from server"
                        callback?.onResult(iSdkResult)
                    }
                } else {
                    printer.debug("releaseAuthLock GetAuthorizeUrlWorker 1")
                    releaseAuthLock()
                    // Error-body printing and reporting are guarded so that an exception among
                    // them still produces a GENERAL_ERROR result through the catch below.
                    try {
                        Utility.printErrorResponse(context, response.errorBody())
                        iSdkResult.code = ErrorCode.GENERAL_ERROR
                        // For non-200 responses the message is Const.currentFlow rather than text
                        // from the server.
                        iSdkResult.message = Const.currentFlow
                        printer.debug("GetAuthUrl sending iSdkResult 3")
                        callback?.onResult(iSdkResult)

                        val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
                        IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, sdkEvents.apiFailureLabel() + " : " +
                                Const.currentFlow, sdkEvents.errorEventType(), SmapiConstants.EVENT_SOURCE,
                            SmapiConstants.EVENT_CHANNEL, preferences!!.getSdkId())

                        val errorReporter = ErrorReporter
                        errorReporter.reportError(context,
                            ErrorCode.GENERAL_ERROR,
                            sdkEvents.apiFailureLabel() + " : " + Const.currentFlow,
                            Const.currentFlow,
                            Flow.authenticationFlow)
                    } catch (exception: Exception) {
                        // Reached when anything in the reporting block above throws; it sends the
                        // generic server-error message instead.
                        printer.error("Exception : " + Log.getStackTraceString(exception))
                        if (callback != null) {
                            iSdkResult.code = ErrorCode.GENERAL_ERROR
                            iSdkResult.message = "GetAuthUrl : Error from server"
                            printer.debug("GetAuthUrl sending iSdkResult 4")
                            callback.onResult(iSdkResult)
                        }

                        val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
                        IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, sdkEvents.exceptionLabel() + " : " +
                                exception.message, sdkEvents.errorEventType(), SmapiConstants.EVENT_SOURCE,
                            SmapiConstants.EVENT_CHANNEL, preferences!!.getSdkId())

                        // Carriage returns and line feeds are stripped before reporting, e.g.
                        // "bad\r\nhost" becomes "badhost"; a null message becomes an empty string.
                        val errorReporter = ErrorReporter
                        errorReporter.reportError(context,
                            ErrorCode.GENERAL_ERROR,
                            sdkEvents.exceptionLabel(),
                            sdkEvents.exceptionLabel() + ":" + (exception.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                            Flow.authenticationFlow)
                    }
                }
            }

            // Retrofit calls this when no HTTP response is obtained, e.g. no connection, a timeout
            // or cancellation; t.message becomes the result message and may be null.
            override fun onFailure(call: Call<JwtResponse?>, t: Throwable) {
                printer!!.error("GetAuthUrl onFailure: $t")
                printer.debug("releaseAuthLock GetAuthorizeUrlWorker 2")
                releaseAuthLock()
                val iSdkResult = Result()
                iSdkResult.code = ErrorCode.GENERAL_ERROR
                iSdkResult.message = t.message
                printer.debug("GetAuthUrl sending iSdkResult 5")

                if (callback != null) {
                    callback.onResult(iSdkResult)
                }

                val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
                // Same event fields as the other failure paths, spread into the vararg sendEvent
                // call.
                val event = arrayOf(
                    SmapiConstants.EVENT_CATEGORY, sdkEvents.apiFailureLabel() + " : " + t.message,
                    sdkEvents.errorEventType(), SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL,
                    preferences!!.getSdkId()
                )
                IDSDKEvents.sendEvent(context, *event)

                val errorReporter = ErrorReporter
                errorReporter.reportError(context,
                    ErrorCode.GENERAL_ERROR,
                    sdkEvents.apiFailureLabel(),
                    sdkEvents.apiFailureLabel() + ":" + (t.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                    Flow.authenticationFlow)
            }
        })
    }

    /**
     * Chooses between the normal path and a full SDK reset. If the refresh state has not expired,
     * symmetric keys are refreshed off the main thread and, on 200, the GET or POST call is built
     * and sent. If the refresh state has expired or the key refresh fails, the lock is released,
     * keystore keys are cleared, the SDK is reset and set up again, and a new worker retries.
     */
    private fun fetchAuthorizeUrl() {
        //Decide whether to make "POST" API call or "GET" API Call

        if (!Utility.isRefreshStateExpired(context)) {
            CoroutineScope(Dispatchers.Main).launch {

                // The key refresh runs on IO; the code after it resumes on Main, where the call is
                // built and enqueued.
                val result = withContext(Dispatchers.IO) {
                    SymmetricKeyExpiryWorker(context).execute()
                } as Result
                printer?.info("Continue nextCall result: ${result.code}")

                if (result.code == HttpURLConnection.HTTP_OK) {  // if keys refreshed successfully
                    val clientSecret = authConfig.clientSecret
                    val redirectUri = authConfig.redirectUri
                    val cookieCategories = gson.toJson(authConfig.cookieCategoriesMap)
                    val cookieExtraDetails = gson.toJson(authConfig.consentMap)
                    // cookieExtra is sent only when the consent JSON is non-empty and has no
                    // "null" text; Gson turns a null consentMap into "null", so that case sends
                    // null.
                    val cookieExtra = if (!TextUtils.isEmpty(cookieExtraDetails) &&
                        !cookieExtraDetails.contains("null")) cookieExtraDetails else null
                    val language = authConfig.language
                    printer!!.debug("cookieCategories: $cookieCategories")
                    printer.debug("cookieExtraDetails: $cookieExtraDetails")

                    // Same POST/GET choice as sendAuthorizeRequest: a non-empty pre-registered map
                    // becomes the DataRequestBody of a POST, otherwise a GET is sent.
                    if (getPreRegisteredData() != null && getPreRegisteredData()!!.isNotEmpty()) {
                        printer.debug("preRegisteredDataMap : "+ gson.toJson(preRegisteredData))
                        val requestBody = DataRequestBody()
                        requestBody.setData(Utility.generatePreRegisterBody(context, getPreRegisteredData()))
                        printer.debug("preRegisteredData body:" + gson.toJson(requestBody))
                        printer.info("Call /POST getAuthorizeUrl Api")
                        authorizeCall = apiService.postAuthorizeUrl(
                            requestBody, userId, Utility.generateAuthHeaderFallback(context),
                            clientId,
                            clientSecret,
                            redirectUri,
                            cookieCategories,
                            cookieExtra,
                            language
                        )
                    } else {
                        printer.info("Call /GET getAuthorizeUrl Api")
                        authorizeCall = apiService.getAuthorizeUrl(
                            userId,
                            Utility.generateAuthHeaderFallback(context),
                            clientId,
                            clientSecret,
                            redirectUri,
                            cookieCategories,
                            cookieExtra,
                            language
                        )
                    }
                    // Sends the call built above; results flow on through enqueueAuthorizeCall's
                    // callback.
                    enqueueAuthorizeCall()
                } else {
                    // Key refresh did not return 200: the lock is freed first, then the SDK is
                    // rebuilt from scratch.
                    releaseAuthLock()
                    printer!!.info("Keys refreshed failed, please perform init & authenticate again.")
                    try {
                        // A KeyStoreException is only logged; the reset and re-setup still run.
                        AndroidKeyStore.clearKeys()
                    } catch (e: KeyStoreException) {
                        printer.error("Exception KeyStoreException " + Log.getStackTraceString(e))
                    }

                    CoroutineScope(Dispatchers.Main).launch {

                        val result1 = withContext(Dispatchers.IO) {
                            // The reset runs before SetupAgainWorker.initialize in the same IO
                            // block, so setup starts from the reset state.
                            Utility.resetSdkOnKeyRefreshFailure(context)
                            SetupAgainWorker(context).initialize()
                        } as Result
                        printer.info("GetAuthUrlWorker: continue nextCall after re-init1: ${result1.code}")

                        // After a successful re-setup a new worker retries with
                        // startDirect(false), which skips the key checks and always passes false
                        // for isFromEnableBiometric.
                        if (result1.code == HttpURLConnection.HTTP_OK) {
                            //call again getAuthurl
                            val getAuthUrlWorker = GetAuthorizeUrlWorker(authConfig, context)
                            getAuthUrlWorker.startDirect(false)

                        } else {
                            // On a failed re-setup the setup result itself goes to the caller;
                            // callback!! throws if no callback was captured.
                            callback!!.onResult(result1)
                        }
                    }
                }
            }

        } else {  //refresh state expired
            // Expired refresh state follows the same reset, re-setup and retry sequence as a
            // failed key refresh.
            releaseAuthLock()
            printer!!.info("RefreshStateExpDate refreshed expired, please perform init & authenticate again.")
            try {
                AndroidKeyStore.clearKeys()
            } catch (e: KeyStoreException) {
                printer.error("Exception KeyStoreException " + Log.getStackTraceString(e))
            }

            CoroutineScope(Dispatchers.Main).launch {

                val result1 = withContext(Dispatchers.IO) {
                    Utility.resetSdkOnKeyRefreshFailure(context)
                    SetupAgainWorker(context).initialize()
                } as Result
                printer.info("GetAuthUrlWorker: continue nextCall after re-init1: ${result1.code}")

                if (result1.code == HttpURLConnection.HTTP_OK) {
                    val getAuthUrlWorker = GetAuthorizeUrlWorker(authConfig, context)
                    getAuthUrlWorker.startDirect(false)

                } else {
                    callback!!.onResult(result1)
                }
            }
        }
    }

    /**
     * Builds and enqueues the authorize call without the refresh-state or key checks; used by
     * startDirect, including the retry after a re-setup.
     */
    private fun sendAuthorizeRequest() {
        val clientSecret = authConfig.clientSecret
        val redirectUri = authConfig.redirectUri
        val cookieCategoriesMap = authConfig.cookieCategoriesMap
        val consentMap = authConfig.consentMap
        val cookieCategories = gson.toJson(cookieCategoriesMap)
        val cookieExtraDetails = gson.toJson(consentMap)
        // Same rule as in fetchAuthorizeUrl: empty JSON or JSON containing "null" sends no
        // cookieExtra.
        val cookieExtra = if (!TextUtils.isEmpty(cookieExtraDetails) &&
            !cookieExtraDetails.contains("null")) cookieExtraDetails else null
        val language = authConfig.language
        printer!!.debug("cookieCategories: $cookieCategories")
        printer.debug("cookieExtraDetails: $cookieExtraDetails")

        // A non-empty pre-registered map is wrapped by Utility.generatePreRegisterBody into a POST
        // body; otherwise a GET is sent with the same query values.
        if (preRegisteredData !=null && preRegisteredData!!.isNotEmpty()) {
            printer.debug("preRegisteredDataMap : "+ gson.toJson(preRegisteredData))
            val requestBody = DataRequestBody()
            requestBody.setData(Utility.generatePreRegisterBody(context, preRegisteredData))
            printer.debug("preRegisteredData body:" + gson.toJson(requestBody))
            printer.info("Call /POST getAuthorizeUrl Api")
            authorizeCall = apiService.postAuthorizeUrl(
                requestBody, userId, Utility.generateAuthHeaderFallback(context),
                clientId,
                clientSecret,
                redirectUri,
                cookieCategories,
                cookieExtra,
                language
            )
        } else {
            printer.info("Call /GET getAuthorizeUrl Api")
            authorizeCall =  apiService.getAuthorizeUrl(
                userId,
                Utility.generateAuthHeaderFallback(context),
                clientId,
                clientSecret,
                redirectUri,
                cookieCategories,
                cookieExtra,
                language
            )
        }
        enqueueAuthorizeCall()
    }

    /**
     * Returns the map set by the last start method, or null before any start method has run.
     */
    fun getPreRegisteredData(): Map<*, *>? {
        return preRegisteredData
    }

    /**
     * Decrypts the JWE data with the server secret key, parses it into GetAuthUrlResponse, stores
     * the transaction id, extends the URL from authConfig and starts IdGatewayActivity. Any
     * exception, from decryption, parsing or launching, releases the lock and reports
     * GENERAL_ERROR with the exception message.
     */
    @SuppressLint("SimpleDateFormat")
    private fun handleAuthResponse(data: String) {
        try {
            val secretKey = serverKeys.getSecretKey()
            // A wrong key or malformed data throws here and goes to the catch at the end of this
            // method.
            val decryptedData = JwtHelper.decryptJwe(secretKey, data)
            printer!!.debug("Decrypted json data: $decryptedData")
            val authResponse = gson.fromJson(decryptedData,
                GetAuthUrlResponse::class.java)
            // A null parse result skips everything below: no activity, no callback and no lock
            // release.
            if (authResponse != null) {
                printer.debug("sdkTrxId: " + authResponse.sdkIdAuthTransactionId)
                printer.debug("authUrl: " + authResponse.url)
                val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
                val event = arrayOf(
                    SmapiConstants.EVENT_CATEGORY, sdkEvents.authUrlReceivedLabel(), sdkEvents.authEventType(),
                    SmapiConstants.EVENT_SOURCE,
                    SmapiConstants.EVENT_CHANNEL, preferences!!.getSdkId(), sdkEvents.trxIdKey(),
                    authResponse.sdkIdAuthTransactionId
                )
                IDSDKEvents.sendEvent(context, *event)
                // The transaction id is stored before the URL is built, so it is saved even if the
                // launch later fails.
                preferences.setTrxIdValue(authResponse.sdkIdAuthTransactionId)
                var authUrl = authResponse.url
                // Puts "USERNAME:" plus the authConfig.privacyPolicyUrl value into login_hint,
                // e.g. value "bob" and URL "...?login_hint=x&s=1" give
                // "...?login_hint=USERNAME%3Abob&s=1"; an absent login_hint is not added.
                if (!TextUtils.isEmpty(authConfig.privacyPolicyUrl)) {
                    printer.debug("authUrl: authConfig.userName found : " + (authConfig.privacyPolicyUrl))
                    val userName = authConfig.privacyPolicyUrl
                    authUrl = replaceQueryParam(Uri.parse(authUrl), "login_hint",
                            "USERNAME:$userName"
                    ).toString()
                }
                // The cookieMap JSON is placed in a global on TealiumConst rather than on the URL.
                if (authConfig.cookieMap != null && authConfig.cookieMap!!.isNotEmpty()) {
                    printer.debug("authUrl: authConfig.tealiumDataMap")
                    val tealiumData = gson.toJson(authConfig.cookieMap)
                    TealiumConst.utagDataBridge = tealiumData
                    printer.info(TealiumConst.utagDataBridge)
                }
                if (!TextUtils.isEmpty(authConfig.termsUrl)) {
                    printer.debug("authUrl: authConfig.flowType found : " + authConfig.termsUrl)
                    val flow = authConfig.termsUrl
                    authUrl = "$authUrl&flow=$flow"
                }
                // Added after any flow parameter, so both together give "...&flow=signup&mva=y".
                if (authConfig.isAnalyticsEnabled) {
                    printer.debug("authUrl: authConfig.appendMvaY found : " + authConfig.isAnalyticsEnabled)
                    authUrl = "$authUrl&mva=y"
                }

                // Without a network connection the activity is not started and a no-internet
                // result is reported instead.
                if (Utility.isNetworkConnected(context)) {
                    printer.debug("clearing cookies before opening webview")
                    // The thread is started but not joined, so cookie clearing can overlap with
                    // the activity launch.
                    RemoveCookiesThread(context).start()    //clear cookies
                    val intent = Intent(
                        context,
                        IdGatewayActivity::class.java
                    )
                    // Needed because context need not be an Activity, and Android requires this
                    // flag to start an activity from a non-Activity context.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    val bundle = Bundle()
                    bundle.putString("sdk-auth-trx-id", authResponse.sdkIdAuthTransactionId)
                    bundle.putString("url", authUrl)
                    bundle.putBoolean("isFromEnableBiometric", fromEnableBiometric)
                    // authConfig.isMarketingEnabled and authConfig.expiryTime are passed under the
                    // keys "autoOtpFlow" and "otpFlowTimeInMillis".
                    bundle.putBoolean("autoOtpFlow", authConfig.isMarketingEnabled)
                    bundle.putLong("otpFlowTimeInMillis", authConfig.expiryTime)
                    bundle.putSerializable("authConfig", authConfig)
                    intent.putExtras(bundle)
                    // On this path this class does not release the lock.
                    context.startActivity(intent)
                } else {
                    // The no-network path frees the lock and reports Const.noInternetMessage,
                    // sending a no-internet event with fewer fields than the error events.
                    releaseAuthLock()
                    val iSdkResult = Result()
                    iSdkResult.code = ErrorCode.GENERAL_ERROR
                    iSdkResult.message = Const.noInternetMessage
                    printer.debug("GetAuthUrl sending iSdkResult 6")
                    if (callback != null) {
                        callback.onResult(iSdkResult)
                    }
                    IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY,
                        SmapiConstants.NO_INTERNET_LABEL, SmapiConstants.getInstance().authEventType(),
                        SmapiConstants.EVENT_SOURCE)
                }
            }
        } catch (exception: Exception) {
            // Any exception in this method ends the request: the lock is freed and the exception
            // message becomes the result message.
            exception.printStackTrace()
            printer?.debug("releaseAuthLock GetAuthorizeUrlWorker 1")
            releaseAuthLock()
            val iSdkResult = Result()
            iSdkResult.code = ErrorCode.GENERAL_ERROR
            iSdkResult.message = exception.message
            printer!!.debug("GetAuthUrl sending iSdkResult 7")

            if (callback != null) {
                callback.onResult(iSdkResult)
            }

            val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
            IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, sdkEvents.exceptionLabel() + " : " +
                    exception.message, sdkEvents.errorEventType(), SmapiConstants.EVENT_SOURCE,
                SmapiConstants.EVENT_CHANNEL, preferences!!.getSdkId())

            // Newlines are stripped from the reported message, as in enqueueAuthorizeCall.
            val errorReporter = ErrorReporter
            errorReporter.reportError(context,
                ErrorCode.GENERAL_ERROR,
                sdkEvents.exceptionLabel(),
                sdkEvents.exceptionLabel() + ":" + (exception.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                Flow.authenticationFlow)
        }
    }

    /**
     * Every failure path in this class calls this before reporting, so a failed request never
     * leaves the lock held.
     */
    private fun releaseAuthLock() {
        printer!!.debug("release auth lock: GetAuthorizeUrl")
        Lock.unlock(context)
    }

    /**
     * Sets the request fields, logs a requested event and a timestamp, then goes through
     * fetchAuthorizeUrl's refresh-state and key checks.
     */
    fun startWithKeyCheck(fromEnableBiometric: Boolean) {
        // These fields must be set before the request is built, since both request builders read
        // clientId, userId and preRegisteredData.
        clientId = authConfig.baseUrl
        userId = preferences!!.getSdkId()
        this.fromEnableBiometric = fromEnableBiometric
        preRegisteredData = authConfig.vendorMap
        val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
        val event = arrayOf(
            SmapiConstants.EVENT_CATEGORY, sdkEvents.authUrlRequestedLabel(), sdkEvents.authEventType(),
            SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL, preferences.getSdkId()
        )
        IDSDKEvents.sendEvent(context, *event)
        val dfDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
        val currentDate = dfDate.format(Calendar.getInstance().time)
        printer!!.debug("PERFORMANCE authorize-url called: $currentDate")
        // Key checks, a possible reset and the network call all complete asynchronously; this
        // method returns at once.
        fetchAuthorizeUrl()
    }

    /**
     * Same setup as startWithKeyCheck but calls sendAuthorizeRequest directly, skipping the
     * refresh-state and key checks.
     */
    fun startDirect(fromEnableBiometric: Boolean) {
        clientId = authConfig.baseUrl
        userId = preferences!!.getSdkId()
        this.fromEnableBiometric = fromEnableBiometric
        preRegisteredData = authConfig.vendorMap
        val sdkEvents: SmapiConstants = SmapiConstants.getInstance()
        val event = arrayOf(
            SmapiConstants.EVENT_CATEGORY, sdkEvents.authUrlRequestedLabel(), sdkEvents.authEventType(),
            SmapiConstants.EVENT_SOURCE, SmapiConstants.EVENT_CHANNEL, preferences.getSdkId()
        )
        IDSDKEvents.sendEvent(context, *event)
        val dfDate = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
        val currentDate = dfDate.format(Calendar.getInstance().time)
        printer!!.debug("PERFORMANCE authorize-url called: $currentDate")
        // Builds and enqueues the call on the calling thread; the result arrives later through
        // enqueueAuthorizeCall.
        sendAuthorizeRequest()
    }

    companion object {
        // Rebuilds the query so that only the given parameter gets the new value
        private fun replaceQueryParam(uri: Uri, key: String, newValue: String): Uri {
            // queryParameterNames is a set, so a repeated key appears once and keeps only its
            // first value after the rebuild.
            val uriQueryParameterNames = uri.queryParameterNames
            val builder = uri.buildUpon().clearQuery()
            for (parameterName in uriQueryParameterNames) {
                // getQueryParameter decodes and appendQueryParameter re-encodes, so each value
                // goes back encoded, e.g. "USERNAME:bob" becomes "USERNAME%3Abob".
                builder.appendQueryParameter(parameterName,
                    if (parameterName == key) newValue else uri.getQueryParameter(parameterName))
            }
            return builder.build()
        }
    }
}
