/*
 * Exchanges an authorization code for an OAuth access token and hands the outcome to the app
 * through the ISdkResult captured from Const.sdkResult. start first checks the refresh state and,
 * on a background coroutine, refreshes the symmetric key; requestAccessToken then posts the code
 * with Retrofit. On a 200 reply, processResponse decrypts the JWE payload with the stored
 * symmetric key, saves the tokens and picks one of three endings: open biometric onboarding, show
 * a biometric prompt, or deliver the token directly. Every path that ends the request calls
 * releaseAuthLock to free the shared IDSdk.authSemaphore and Lock. When the key or refresh state
 * can't be renewed, the SDK is reset and re-initialised, and authorization restarts through
 * GetAuthorizeUrlWorker.
 */
package com.ixvoza.idsdk.id.accesstoken

import android.content.Context
import android.content.Intent
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils
import android.util.Log
import androidx.biometric.BiometricPrompt
import com.google.gson.Gson
import com.ixvoza.idsdk.IDSdk
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.authorize.GetAuthorizeUrlWorker
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.eventbus.AccessTokenEvent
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
import com.ixvoza.idsdk.id.utils.Biometric
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.ui.biometric.OnBoardBiometricActivity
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

/**
 * One instance handles one code exchange: uriCode is the value Utility.generateUriBody places in
 * the request, and the fields below carry state from start through the network callback to the
 * biometric callbacks.
 */
class AccessTokenWorker(
    private val context: Context,
    private val uriCode: String?
) {
    /**
     * The !! makes construction throw a NullPointerException if no Retrofit client can be built
     * for this context.
     */
    private val apiService: IApiService =
        RetrofitAppClient.getRetrofitClient(context)!!.create(
            IApiService::class.java
        )
    /**
     * Declared nullable, but every use dereferences it with !!, so a null instance would throw at
     * the first use.
     */
    private val appPreference: AppSharedPreference? = AppSharedPreference.getInstance(context)
    private val gson = Gson()
    private val serverKeys = ServerKeys(context)

    private val printer: Printer? = Printer.getInstance(context)
    private var biometric: Biometric? = null
    /**
     * Read once when the worker is built, so a later change to Const.sdkResult does not reach this
     * worker.
     */
    private val sdkResult: ISdkResult? = Const.sdkResult
    /**
     * Posted to EventBus both as a bare String via postStatus and wrapped in AccessTokenEvent via
     * postAccessTokenEvent, depending on the failure path.
     */
    private val failedEventName = "accessTokenFailed"

    /**
     * Written by start and read in processResponse after the tokens are saved; when true it takes
     * precedence over the launch-time biometric prompt.
     */
    private var isFromEnableBiometric = false
    /**
     * Kept after decryption so that deliverSuccess, which runs later from the biometric callback,
     * can build the AccessToken; deliverSuccess would throw if this were still null.
     */
    private var oauthToken: AccessTokenResponse.OAuthToken? = null

    /**
     * The lock covers only building and enqueueing the call; enqueue returns at once, so the
     * response handling below runs later, outside this lock.
     */
    @Synchronized
    private fun requestAccessToken() {
        val dataRequestBody = DataRequestBody()
        dataRequestBody.setData(Utility.generateUriBody(context, uriCode))

        val headerBody = gson.toJson(dataRequestBody)
        printer!!.debug("AccessToken body:$headerBody")

        // The auth header may be null and is passed through to requestCode unchanged.
        val auth: String? = Utility.generateAuthHeaderFallback(context)
        printer.debug("AccessToken header generated")

        printer.debug("AccessToken appPref.getSDKId():" + appPreference!!.getSdkId())

        val call = apiService.requestCode(dataRequestBody, appPreference.getSdkId(), auth)
        // Both callbacks run asynchronously once the call completes; each branch below releases
        // the auth lock before it reports to the app.
        call.enqueue(object : Callback<JwtResponse> {
            override fun onResponse(
                call: Call<JwtResponse>,
                response: Response<JwtResponse>
            ) {
                printer.debug("************** AccessToken API Call ***************** ")
                printer.debug("AccessToken request:" + response.raw().request.url)
                printer.debug(
                    "AccessToken Request Body: " + Utility.requestBodyToString(
                        response.raw().request.body
                    )
                )
                printer.debug("AccessToken Response:--> $response")
                printer.debug("AccessToken response.code(): " + response.code())
                val result = Result()
                // Retrofit leaves body() null for any non-2xx reply, so this branch handles server
                // errors. The lock is released and the failure status is posted before the error
                // body is read.
                if (response.body() == null) {
                    printer.debug("releaseAuthLock 3")
                    releaseAuthLock()
                    printer.warn("AccessToken code API Call failed from server")
                    postStatus(failedEventName)

                    //the error body is set when the response is not successful
                    try {
                        // When the body was null on a successful reply, errorBody() is null, the
                        // !! throws and the catch below takes over.
                        val errorBody = response.errorBody()!!.string()
                        if (!TextUtils.isEmpty(errorBody)) {
                            printer.warn("response.errorBody(): $errorBody")

                            val jsonObj = JSONObject(errorBody)
                            // getString throws a JSONException when the error body is not JSON or
                            // has no "reason" key, which also sends control to the catch.
                            val errorMsg = jsonObj.getString("reason")
                            printer.warn("Error message : $errorMsg")

                            result.code = response.code()
                            result.message = errorMsg
                            // The app hears about this failure with the parsed reason when the
                            // error body is non-empty, and with the status code alone otherwise.
                            sdkResult?.onResult(result)
                        } else {
                            result.code = response.code()
                            sdkResult?.onResult(result)
                        }

                        // In the empty-body case result.message was never set, so the string
                        // concatenation writes "null" after the tag.
                        val smapiConstants = SmapiConstants.instance
                        ErrorReporter.reportError(
                            context,
                            result.code,
                            smapiConstants.responseTag() + " : " + result.message,
                            smapiConstants.responseTag() + " : " + errorBody,
                            Flow.authenticationFlow
                        )
                    } catch (e: Exception) {
                        // Releasing again here is harmless for the semaphore, because
                        // releaseAuthLock only adds a permit when none is available; Lock.unlock
                        // still runs a second time.
                        printer.debug("releaseAuthLock 4")
                        releaseAuthLock()
                        printer.error("AccessToken Exception: $e")
                        ErrorReporter.reportError(
                            context,
                            result.code,
                            "AccessToken api call Exception",
                            "AccessToken api call Exception :" + (e.message ?: "").replace(
                                "[\\r\\n]".toRegex(),
                                ""
                            ),
                            Flow.authenticationFlow
                        )

                        val smapiConstants = SmapiConstants.instance
                        // The same key array goes to both Smapi.logEvent and
                        // IDSDKEvents.sendEvent, so both sinks record identical fields.
                        val key = arrayOf(
                            SmapiConstants.eventKey,
                            smapiConstants.eventTag(),
                            smapiConstants.flowTag(),
                            SmapiConstants.platformKey,
                            SmapiConstants.appKey,
                            appPreference.getSdkId()
                        )

                        Smapi.logEvent(*key)
                        IDSDKEvents.sendEvent(context, *key)

                        // This path posts an AccessTokenEvent in addition to the bare failure
                        // string already posted above, so subscribers of either type are notified.
                        postAccessTokenEvent(failedEventName)

                        sdkResult?.onResult(result)
                    }
                    return
                }

                // A non-null body means a 2xx reply, but only exactly 200 is decrypted. Any other
                // 2xx code, for example 201, falls to the else branch and is reported as a
                // failure.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    printer.debug("AccessToken Response Body: " + gson.toJson(response.body()!!.data))

                    //decrypt the incoming data and parse the access token
                    processResponse(response.body()!!.data!!)
                } else {
                    printer.debug("releaseAuthLock 2")
                    releaseAuthLock()
                    result.code = response.code()
                    // Note the crossover: result.message takes the body's reason, and
                    // result.reason takes the body's message.
                    result.message = response.body()!!.reason
                    result.reason = response.body()!!.message
                    sdkResult?.onResult(result)

                    val smapiConstants = SmapiConstants.instance
                    Smapi.logEvent(
                        SmapiConstants.eventKey,
                        smapiConstants.responseTag() + " : " + response.body()!!.reason,
                        smapiConstants.flowTag(),
                        SmapiConstants.platformKey,
                        SmapiConstants.appKey,
                        appPreference.getSdkId()
                    )
                    IDSDKEvents.sendEvent(
                        context, *arrayOf(
                            SmapiConstants.eventKey,
                            smapiConstants.responseTag() + " : " + response.body()!!.reason,
                            smapiConstants.flowTag(),
                            SmapiConstants.platformKey,
                            SmapiConstants.appKey,
                            appPreference.getSdkId()
                        )
                    )
                    ErrorReporter.reportError(
                        context,
                        response.code(),
                        smapiConstants.responseTag() + " : " + response.body()!!.reason,
                        smapiConstants.responseTag() + " : " + response.body()!!.message,
                        Flow.authenticationFlow
                    )

                    // This branch posts only the AccessTokenEvent, not the bare status string that
                    // the other failure paths post.
                    postAccessTokenEvent(failedEventName)
                }
            }

            // Reached when no HTTP response was obtained, such as a connection error or an
            // exception while building or decoding the call; the app receives
            // ErrorCode.genericError with the throwable's message.
            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                printer.debug("releaseAuthLock 5")
                releaseAuthLock()
                printer.error("AccessToken onFailure: $t")
                printer.error("AccessToken onFailure msg: " + t.message)
                postStatus(failedEventName)

                val result = Result()
                result.code = ErrorCode.genericError
                result.message = t.message

                val smapiConstants = SmapiConstants.instance
                // The failure tag embeds the throwable's toString(), which includes its class name
                // and message.
                val key = arrayOf(
                    SmapiConstants.eventKey,
                    smapiConstants.failureTag() + " : " + t,
                    smapiConstants.flowTag(),
                    SmapiConstants.platformKey,
                    SmapiConstants.appKey,
                    appPreference.getSdkId()
                )

                Smapi.logEvent(*key)

                IDSDKEvents.sendEvent(
                    context, *arrayOf(
                        SmapiConstants.eventKey,
                        smapiConstants.failureTag() + " : " + t,
                        smapiConstants.flowTag(),
                        SmapiConstants.platformKey,
                        SmapiConstants.appKey,
                        appPreference.getSdkId()
                    )
                )

                ErrorReporter.reportError(
                    context,
                    result.code,
                    "AccessToken onFailure",
                    "AccessToken onFailure :" + (t.message ?: "").replace("[\\r\\n]".toRegex(), ""),
                    Flow.authenticationFlow
                )

                sdkResult?.onResult(result)
            }
        })
    }

    /**
     * The success status is posted before the activity starts. FLAG_ACTIVITY_NEW_TASK is required
     * because the context may not be an Activity, and Android refuses to start an activity from a
     * non-Activity context without it.
     */
    private fun openBiometricOnboarding() {
        postStatus("Success")
        val intent = Intent(context, OnBoardBiometricActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Any exception in this method, from decryption, JSON parsing, a !! on a missing token field
     * or a too-short token, is caught at the bottom and reported as ErrorCode.genericError.
     */
    private fun processResponse(joseData: String) {
        try {
            printer!!.debug("Access processResponse...")
            val key = serverKeys.getSymmetricKey()
            val json = JwtHelper.decryptJwe(key, joseData)
            printer.debug("Access Decrypted json data received")
            val accessTokenResponse = gson.fromJson(json, AccessTokenResponse::class.java)
            if (accessTokenResponse != null) {
                // Stored in the field so the biometric success callback can still reach the token
                // after this method has returned.
                oauthToken = accessTokenResponse.oAuthToken

                AccessTokenResponse.saveTokens(
                    accessTokenResponse,
                    printer,
                    appPreference!!,
                    "AccessToken"
                )

                printer.debug("appPref.isForceAuthenticate: " + appPreference.isForceAuthenticate())
                printer.debug("appPref.isShowBioOnAppLaunch: " + appPreference.isShowBioOnAppLaunch())

                //store sub under the key matching force authentication
                if (appPreference.isForceAuthenticate()) {
                    val prefsConstants = Prefs
                    appPreference.putValue(prefsConstants.newSubKey, oauthToken!!.sub!!)
                } else {
                    appPreference.putValue(Prefs.accessTokenSubKey, oauthToken!!.sub!!)
                }

                val accessToken = AccessToken(
                    oauthToken!!.accessToken,
                    oauthToken!!.tokenType,
                    oauthToken!!.sub,
                    oauthToken!!.acr,
                    Const.explicitLoginFlow
                )

                // The current time is logged under keyExpiryTag alongside the token suffixes.
                val time = Utility.formatDateTime(System.currentTimeMillis())

                // Only the last six characters of each token are logged; for a 40-character token,
                // substring(34) keeps characters 34 through 39. A token shorter than six
                // characters makes substring throw, which the catch reports.
                val refKey = oauthToken!!.refreshToken!!.substring(oauthToken!!.refreshToken!!.length - 6)
                val accKey = oauthToken!!.accessToken!!.substring(oauthToken!!.accessToken!!.length - 6)

                val key1 = arrayOf(
                    SmapiConstants.eventKey,
                    SmapiConstants.instance.requestTag(),
                    SmapiConstants.instance.flowTag(),
                    SmapiConstants.platformKey,
                    SmapiConstants.appKey,
                    appPreference.getSdkId(),
                    "accessToken", accKey, "refreshToken", refKey,
                    SmapiConstants.instance.keyExpiryTag(), time
                )

                Smapi.logEvent(*key1)

                IDSDKEvents.sendEvent(context,
                    *arrayOf(
                        SmapiConstants.eventKey,
                        SmapiConstants.instance.requestTag(),
                        SmapiConstants.instance.flowTag(),
                        SmapiConstants.platformKey,
                        SmapiConstants.appKey,
                        appPreference.getSdkId(),
                        "accessToken", accKey, "refreshToken", refKey,
                        SmapiConstants.instance.keyExpiryTag(), time
                    )
                )

                printer.debug("releaseAuthLock 6")
                // The lock is released before the three endings below, so a biometric prompt waits
                // on the user without holding the semaphore.
                releaseAuthLock()

                //Auth on launch handling once access token is generated
                printer.info("isFromEnableBiometric $isFromEnableBiometric")
                printer.info("appPref.isForceAuthenticate " + appPreference.isForceAuthenticate())
                printer.info("appPref.isShowBioOnAppLaunch " + appPreference.isShowBioOnAppLaunch())
                printer.info("appPref.isBiometricOnBoarded " + appPreference.isBiometricOnboarded())

                // Order matters: an enable-biometric request always opens onboarding. Otherwise
                // the prompt needs all three flags; for example, force=true, showBio=true and
                // onboarded=false falls to the direct success result.
                if (isFromEnableBiometric) {
                    printer.info("calling onBoardBiometrics")
                    openBiometricOnboarding()
                } else if (appPreference.isForceAuthenticate() && appPreference.isShowBioOnAppLaunch() && appPreference.isBiometricOnboarded()) {
                    printer.info("forceAuth and showBioOnAppLaunch are true.")
                    printer.info("authenticating using biometric")
                    showBiometricPrompt()
                } else {
                    // Direct delivery tags the token with Const.explicitLoginFlow, whereas
                    // deliverSuccess uses Const.biometricsFlow.
                    val result = Result()
                    result.code = HttpURLConnection.HTTP_OK
                    result.message = "AccessToken generated: " + appPreference.getFirstKey()
                    result.accessToken = accessToken
                    if (sdkResult != null) {
                        printer.info("sending success result")
                        sdkResult.onResult(result)
                    }

                    postStatus("Success")
                }
            }
        } catch (exception: Exception) {
            // An exception thrown after the release at 338 releases again here, which
            // releaseAuthLock tolerates because of its permit check.
            printer!!.debug("releaseAuthLock 7")
            releaseAuthLock()
            printer.error("Access accessTokenResponse is null :" + exception.message)
            postStatus(failedEventName)

            printer.warn("Exception: " + Log.getStackTraceString(exception))

            val result = Result()
            result.code = ErrorCode.genericError
            result.message = exception.message

            val smapiConstants = SmapiConstants.instance
            val key = arrayOf(
                SmapiConstants.eventKey,
                smapiConstants.failureTag() + " : " + exception.message,
                smapiConstants.flowTag(),
                SmapiConstants.platformKey,
                SmapiConstants.appKey,
                appPreference!!.getSdkId()
            )

            Smapi.logEvent(*key)

            IDSDKEvents.sendEvent(
                context, *arrayOf(
                    SmapiConstants.eventKey,
                    smapiConstants.failureTag() + " : " + exception.message,
                    smapiConstants.flowTag(),
                    SmapiConstants.platformKey,
                    SmapiConstants.appKey,
                    appPreference.getSdkId()
                )
            )

            ErrorReporter.reportError(
                context,
                result.code,
                "Access accessTokenResponse is null",
                "Access accessTokenResponse is null : " + (exception.message ?: "").replace(
                    "[\\r\\n]".toRegex(),
                    ""
                ),
                Flow.authenticationFlow
            )

            //update error object to send proper error message to app
            printer.info("Exception: sending above if-loop failure result")
            // Failures here are sent only when an ISdkResult was registered; with none, the app
            // gets nothing beyond the EventBus status.
            if (sdkResult != null) {
                printer.info("Exception: sending failure result")
                sdkResult.onResult(result)
            }
        }
    }

    /**
     * Tops the semaphore up to one permit at most. With 0 available it releases to 1; with 1 or
     * more it adds nothing, so repeated calls on different paths do not raise the count.
     * Lock.unlock runs on every call regardless.
     */
    private fun releaseAuthLock() {
        printer!!.debug("release auth lock: AccessTokenWorker")
        printer.debug("Before release in releaseAuthLock: " + IDSdk.authSemaphore.availablePermits())
        if (IDSdk.authSemaphore.availablePermits() < 1) {
            IDSdk.authSemaphore.release()
        }
        printer.debug("After release in releaseAuthLock: " + IDSdk.authSemaphore.availablePermits())
        Lock.unlock(context)
    }

    /**
     * Called only from the biometric success callback; the auth lock was already released in
     * processResponse, so none is released here.
     */
    private fun deliverSuccess() {
        //Biometric prompt returned success!
        val accessToken = AccessToken(
            oauthToken!!.accessToken,
            oauthToken!!.tokenType,
            oauthToken!!.sub,
            oauthToken!!.acr,
            Const.biometricsFlow
        )

        val result = Result()

        result.code = HttpURLConnection.HTTP_OK
        result.message = "AccessToken generated: " + appPreference!!.getFirstKey()
        result.accessToken = accessToken

        if (sdkResult != null) {
            printer!!.info("sending success result")
            sdkResult.onResult(result)
        }

        postStatus("Success")
    }

    /**
     * Posts a bare String, so only EventBus subscribers that accept String events receive it.
     */
    private fun postStatus(message: String) {
        EventBus.getDefault().post(message)
    }

    /**
     * Wraps the message in AccessTokenEvent so subscribers can tell it apart from the bare status
     * strings.
     */
    private fun postAccessTokenEvent(message: String) {
        EventBus.getDefault().post(AccessTokenEvent(message))
    }

    /**
     * A new Biometric is built on each call, including the re-shows from onAuthenticationError.
     * Setup failures are caught and treated like a cancelled prompt.
     */
    private fun showBiometricPrompt() {
        printer!!.debug("showing biometric screen on launch")

        try {
            val resources = context.resources
            // When resources are unavailable, fixed English strings stand in for the localized
            // title, subtitle and cancel text.
            if (resources != null) {
                biometric = Biometric(
                    context, resources.getString(R.string.biometric_popup_app_title),
                    resources.getString(R.string.biometric_popup_auth_title),
                    resources.getString(R.string.biometric_popup_cancel_button)
                )
            } else {
                printer.error("Resources are null. setting default biometric text")
                biometric = Biometric(
                    context,
                    "App",
                    "Authentication with biometric data",
                    "Cancel"
                )
            }

            //callback after authenticate
            biometric!!.authenticateContext(
                context,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        printer.debug(
                            "BiometricPrompt onAuthenticationError launch" + errorCode + " : errString : " + errString
                        )
                        // These codes end the attempt and clear the stored tokens. Any other
                        // code re-shows the prompt by calling showBiometricPrompt again, with no
                        // limit on retries.
                        when (errorCode) {
                            // Each of the listed codes clears Const.isBiometricEnabled and goes
                            // through handleBiometricFailure, which clears the tokens and sends
                            // the app a failure.
                            BiometricPrompt.ERROR_USER_CANCELED -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            BiometricPrompt.ERROR_CANCELED -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            BiometricPrompt.ERROR_LOCKOUT -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            // Missing or unavailable hardware and a timeout also end the attempt,
                            // rather than re-showing a prompt that cannot succeed.
                            BiometricPrompt.ERROR_HW_UNAVAILABLE,
                            BiometricPrompt.ERROR_HW_NOT_PRESENT,
                            BiometricPrompt.ERROR_TIMEOUT -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }
                            else -> {
                                printer.debug("BiometricPrompt disappeared due to app in background or device lock : launch")
                                //getting canceled error when app is in background or device has locked
                                //that's why show the prompt again
                                Const.isBiometricEnabled = true
                                // Recursing here builds a fresh Biometric and prompt; the saved
                                // oauthToken is untouched, so a later success still delivers it.
                                showBiometricPrompt()
                            }
                        }
                    }

                    // One unrecognised attempt does not close the prompt, so no result is sent;
                    // the user can retry until success or an error code arrives.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Const.isBiometricEnabled = false
                        printer.debug("BiometricPrompt onAuthenticationFailed : Biometric not recognized")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        printer.debug("BiometricPrompt onAuthenticationSucceeded launch: send access token")
                        deliverSuccess()
                    }
                })
        } catch (e: Exception) {
            // Android raises KeyPermanentlyInvalidatedException when a key bound to biometric
            // authentication has been invalidated, for example after new biometrics are enrolled;
            // Const.isAuthenticating is set before the failure is reported.
            if (e.cause is KeyPermanentlyInvalidatedException) {
                printer.error("KeyPermanentlyInvalidatedException: ", e)
                Const.isAuthenticating = true
                handleBiometricFailure()
            } else {
                printer.error("Error setting up Biometric prompt", e)
                handleBiometricFailure()
            }
        }
    }

    //when biometric fails, deliver failure result
    private fun handleBiometricFailure() {
        printer!!.debug("biometrics failed")
        biometric!!.cancel()

        Utility.clearBiometricAndTokens(context)

        //update error object to send proper error message to app
        val result = Result()
        result.code = ErrorCode.genericError
        result.message = "Request cancelled, perform authenticate again."

        ErrorReporter.reportError(
            context,
            result.code,
            "Biometric authentication failed. Request cancelled, perform authenticate again.",
            "Biometric authentication failed while accessing token. Request cancelled, perform authenticate again.",
            Flow.authenticationFlow
        )

        // Unlike the other paths, this one dereferences sdkResult with !!, so it throws when no
        // result listener was registered.
        sdkResult!!.onResult(result)

        postStatus(failedEventName)
    }

    /**
     * Synchronised on the instance, but the coroutines launched below run after start returns,
     * outside this lock.
     */
    @Synchronized
    fun start(isFromEnableBiometric: Boolean, authConfig: AuthConfig) {
        //to check if request has come from enable biometric or not
        this.isFromEnableBiometric = isFromEnableBiometric

        // The same fields are built twice, once for Smapi and once for IDSDKEvents.
        var key = arrayOf(
            SmapiConstants.eventKey,
            SmapiConstants.instance.requestStartTag(),
            SmapiConstants.instance.flowTag(),
            SmapiConstants.platformKey,
            SmapiConstants.appKey,
            appPreference!!.getSdkId()
        )

        Smapi.logEvent(*key)

        key = arrayOf(
            SmapiConstants.eventKey,
            SmapiConstants.instance.requestStartTag(),
            SmapiConstants.instance.flowTag(),
            SmapiConstants.platformKey,
            SmapiConstants.appKey,
            appPreference.getSdkId()
        )

        IDSDKEvents.sendEvent(context, *key)

        //Check refresh state exp to continue access token
        if (!Utility.isRefreshStateExpired(context)) {
            //initiate keys refresh if symmetric key is expired.
            CoroutineScope(Dispatchers.Default).launch {
                // The key-expiry check runs on the IO dispatcher and is awaited before the token
                // request, so requestAccessToken always uses a current symmetric key.
                val refKeys: Result = withContext(Dispatchers.IO) {
                    SymmetricKeyExpiryWorker(context).execute()
                }
                printer!!.info("Continue nextCall result: " + refKeys.code)
                // Only HTTP 200 from the key refresh lets the exchange continue; any other code
                // abandons this code exchange and re-initialises the SDK.
                if (refKeys.code == HttpURLConnection.HTTP_OK) {
                    requestAccessToken()
                } else {
                    releaseAuthLock()
                    printer.info("AccessTokenWorker : Keys refreshed failed, please perform init & authenticate again.")

                    try {
                        // A KeyStoreException while deleting keys is only logged;
                        // re-initialisation still proceeds.
                        AndroidKeyStore.deleteKeys()
                    } catch (e: KeyStoreException) {
                        printer.error("Exception KeyStoreException " + Log.getStackTraceString(e))
                    }

                    //keys refresh failed, re-init
                    CoroutineScope(Dispatchers.Default).launch {
                        val result: Result = withContext(Dispatchers.IO) {
                            // The SDK state is reset before SetupAgainWorker runs, so
                            // initialisation starts from cleared storage.
                            Utility.resetSdkOnKeyRefreshFailure(context)
                            SetupAgainWorker(
                                context
                            ).initialize()
                        }
                        printer.info("AccessTokenWorker: continue nextCall after re-init1: " + result.code)
                        if (result.code == HttpURLConnection.HTTP_OK) {
                            // After a successful re-init, authorization restarts from the
                            // authorize URL; this worker sends no result of its own on that path.
                            GetAuthorizeUrlWorker(authConfig, context).startDirect(false)
                        } else {
                            // A failed re-init result is forwarded to the app as it is, with its
                            // own code and message.
                            sdkResult!!.onResult(result)
                        }
                    }
                }
            }
        } else {
            //Refresh state has been expired require to re-init and authenticate
            releaseAuthLock()
            printer!!.info("AccessTokenWorker : RefreshStateExpDate refreshed expired, please perform init & authenticate again.")

            try {
                AndroidKeyStore.deleteKeys()
            } catch (e: KeyStoreException) {
                printer.error("Exception KeyStoreException " + Log.getStackTraceString(e))
            }

            //refresh state expired, re-init
            CoroutineScope(Dispatchers.Default).launch {
                val result: Result = withContext(Dispatchers.IO) {
                    Utility.resetSdkOnKeyRefreshFailure(context)
                    SetupAgainWorker(
                        context
                    ).initialize()
                }
                printer.info("AccessTokenWorker: continue nextCall after re-init2: " + result.code)
                if (result.code == HttpURLConnection.HTTP_OK) {
                    // As in the key-refresh failure path, a 200 from re-init restarts
                    // authorization, and any other result goes straight to the app.
                    GetAuthorizeUrlWorker(authConfig, context).startDirect(false)
                } else {
                    sdkResult!!.onResult(result)
                }
            }
        }
    }
}
