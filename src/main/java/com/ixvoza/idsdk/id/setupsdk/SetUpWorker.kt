/*
 * Runs the SDK's device setup handshake with the server. Outside the LOCAL environment it first
 * gets a push token to use as the proofId: Firebase Messaging when Google Play services are
 * available, otherwise an HMS token fetched on a background task. It then posts a setup request
 * carrying the keystore RSA public key and device data. The setup response is a JWE decrypted with
 * the keystore private key. Its sdkId is encrypted again with the server public key from that
 * payload and sent to the setup-complete endpoint, whose decrypted payload supplies key expiry,
 * refresh state and certificates to persist. Outcome paths release the shared init semaphore,
 * report a Result to the callback registered under Const.initAction when one exists, and post an
 * InitCompleteEvent reading either "Init Complete" or "setupFailed". Control moves through
 * Retrofit and token callbacks, so each step starts the next one instead of returning to the
 * caller.
 */
package com.ixvoza.idsdk.id.setupsdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.AsyncTask
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEObject
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.SetupBody
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.utils.Device
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.InitSemaphore
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import java.security.interfaces.RSAPublicKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Generates a proofId with the push service available on the device (FCM or HMS) and calls the setup API
 * with the proofId, the client public key, the device name and other device data.
 * The sdkId from the setup response is encrypted with the server public key and sent to the setup-complete API.
 * The setup-complete response (key expiry, refresh state, certificates) is stored and the InitComplete event is posted.
 */

class SetUpWorker(private val context: Context, private val environment: String?) {

    companion object {
        /**
         * Prefix put in front of stack traces logged from several catch blocks, so these log lines
         * can be told apart from the ones that name a step.
         */
        private val exceptionPrefix = "Exception SetupWorker: "
    }

    /**
     * Set by initialize on the Google Play services path from an encrypted literal. Read with a
     * non-null assertion by initFirebase when it builds FirebaseOptions.
     */
    private var apiKey: String? = null
    /**
     * Used twice with the same value: as the Firebase GCM sender id in initFirebase and as
     * firebaseProjectNumber in the setup body.
     */
    private val gcmSenderId = "GCM_SENDER_ID"
    /**
     * Filled by processSetupResponse from the decrypted setup payload. Later passed to
     * getCompletion together with the encrypted token.
     */
    private var sdkId: String? = null
    /**
     * Push token from FCM or HMS. It is also written to preferences, and buildSetupBody reads the
     * stored copy rather than this field.
     */
    private var proofId: String? = null
    /**
     * Becomes true once a FirebaseApp named "Idsdk" is found. Nothing in this class sets it back
     * to false, so it stays true for the life of the instance.
     */
    private var firebaseInitialized = false
    /**
     * Holds the push token type chosen in initialize (Const.fcmTokenType or Const.hcmTokenType).
     * Sent as serviceApiAvailability, and it decides which packageName goes into the setup body.
     */
    private var secretKey: String? = null

    private val setupFailedEvent = "setupFailed"
    /**
     * Semaphore shared through InitSemaphore. It is released by releaseInitLock, and the finally
     * block of processSetupCompleteResponse adds a permit there only when none are available.
     */
    private val initSemaphore = InitSemaphore.getOrCreateInstance(1)!!
    private val preferences = AppSharedPreference.getInstance(context)
    private val gson = Gson()
    /**
     * One Result shared by most outcome paths. Each path overwrites code and message, but only
     * some set reason or url, so those two fields can keep values from an earlier assignment on
     * this instance.
     */
    private val result = Result()
    /**
     * Looked up once, when the worker is built. The non-null assertion throws if Const.requestMap
     * is null. A null callback means outcomes are only logged and posted as events.
     */
    private val callback = Const.requestMap!![Const.initAction] as ISdkResult?
    private var apiService: IApiService? = null
    private val printer = Printer.getInstance(context)

    /**
     * Gives the semaphore permit back and calls Lock.unblock. Success and failure branches across
     * the flow call it before they report.
     */
    private fun releaseInitLock() {
        printer.log("release init lock")
        initSemaphore.release()
        printer.log("After release in releaseInitLock: " + initSemaphore.availablePermits)
        Lock.unblock(context)
    }

    /**
     * Posts to the default EventBus. The message is "Init Complete" on success and the setupFailed
     * string otherwise.
     */
    private fun postInitEvent(msg: String) {
        EventBus.getDefault().post(InitCompleteEvent(msg))
    }

    /**
     * Completion listener for the Firebase Messaging token task. A successful non-empty token
     * leads on to callSetupApi. An empty token, or a failed task, releases the lock, sends a
     * GENERAL callback, posts setupFailed and logs analytics. On the failed-task path the
     * exception text is added to the analytics action.
     */
    private fun handleProofIdTask(task: Task<String>) {
        if (task.isSuccessful) {
            proofId = task.result
            printer.logDebug("ProofID SDK is: $proofId")
            // The token is saved before the emptiness check, so even an empty value is stored.
            // buildSetupBody later reads this stored copy.
            preferences.setProofId(proofId)

            if (!TextUtils.isEmpty(proofId)) {

                // Only exceptions thrown before enqueue reach this catch, such as a missing
                // Retrofit client. It releases the lock and logs, with no callback or event.
                try {
                    callSetupApi()
                } catch (e: Exception) {
                    releaseInitLock()
                    printer.logError(exceptionPrefix + Log.getStackTraceString(e))
                }

            } else {
                releaseInitLock()
                printer.logError("proofId is null")
                if (callback != null) {
                    // A fresh local Result shadows the shared field, so this failure leaves the
                    // shared instance untouched.
                    val result = Result()
                    result.code = ErrorCode.GENERAL
                    result.message = "Setup : Not able to generate proofId."

                    printer.log("Setup : Not able to generate proofId, sending callback")
                    callback.onResult(result)
                }
                postInitEvent(setupFailedEvent)

                // Each analytics event here is sent twice, once through Smapi and once through
                // IDSDKEvents, with the same category, action, tag and extra.
                Smapi.logEvent2(
                        SmapiConstants.category,
                        SmapiConstants.proofIdAction(),
                        SmapiConstants.tag,
                        SmapiConstants.extra)
                IDSDKEvents.sendEvent(
                        context, SmapiConstants.category,
                        SmapiConstants.proofIdAction(),
                        SmapiConstants.tag,
                        SmapiConstants.extra)
            }

        } else {
            releaseInitLock()
            postInitEvent(setupFailedEvent)
            printer.logError("proofId failed to generate: task not successful: " + task.exception)
            if (callback != null) {
                val result = Result()
                result.code = ErrorCode.GENERAL
                result.message = "Not able to generate proofId, task not successful"

                printer.log("Not able to generate proofId, task not successful, sending callback")
                callback.onResult(result)
            }
            // The task exception's toString is added to the action text, so the analytics record
            // carries the failure cause.
            Smapi.logEvent2(
                    SmapiConstants.category,
                    SmapiConstants.proofIdAction() + " : " + task.exception,
                    SmapiConstants.tag,
                    SmapiConstants.extra)
            IDSDKEvents.sendEvent(
                    context, SmapiConstants.category,
                    SmapiConstants.proofIdAction() + " : " + task.exception,
                    SmapiConstants.tag,
                    SmapiConstants.extra)

        }
    }

    /**
     * Builds the setup request from the keystore public key, values from preferences and device
     * data. It also writes referenceId, channelId and the SDK version string back to preferences
     * as a side effect.
     */
    private fun buildSetupBody(clientSetupPublicKey: RSAPublicKey): SetupBody {

        val publicKey = SetupBody.PublicKey(clientSetupPublicKey)

        val setupBody = SetupBody()
                .apply {
                    // Always a single-element array: the stored id group, or an empty string when
                    // none is stored.
                    supportedLoas = arrayOf(preferences.getIdGroup().orEmpty())
                    // A new random UUID on every call, saved so that later steps can read the same
                    // referenceId.
                    referenceId = UUID.randomUUID().toString()
                    printer.log("referenceId: $referenceId")
                    preferences.setReferenceId(referenceId)
                    deviceOSVersion = Device.osVersion
                    // The channel id is a fixed literal: it is stored, logged and sent unchanged.
                    preferences.setChannelId("channelId")
                    printer.log("channelId = channelId")
                    channelId = "channelId"
                    deviceModel = Device.model
                    deviceType = Const.platformName
                    market = preferences.getTrxId()
                    printer.log("preferences.getProofId() = " + preferences.getProofId())
                    // In the LOCAL environment no proofId is obtained, so the body's proofId keeps
                    // its default.
                    if (!"LOCAL".equals(environment, ignoreCase = true)) {
                        proofId = preferences.getProofId()
                    }
                    // `this.` is needed because the local val publicKey shadows the SetupBody
                    // property inside apply.
                    this.publicKey = publicKey
                    encAlg = JwtHelper.rsaJweAlgorithm
                    encMethod = JwtHelper.rsaJweMethod
                    appName = Const.sdkName
                    // Sends the token type chosen in initialize, which tells the server which push
                    // service issued the proofId.
                    serviceApiAvailability = secretKey
                    isPn = true
                    // Upper-cases only the brand. For example, brand "acme" and model "X1" give
                    // "ACME X1".
                    val deviceName = Build.BRAND
                            .uppercase(Locale.getDefault()) + " " + Build.MODEL
                    printer.log("Device name from build api: $deviceName")
                    this.deviceName = deviceName

                    printer.log("SDK currentVersion :" + "1.0.60")
                    // The same literal version string is logged, stored and sent.
                    // callSetupCompleteApi later stores it again with setSavedSdkVersion.
                    preferences.setSdkCurrentVersion("1.0.60")
                    sdkVersion = "1.0.60"

                    firebaseProjectNumber = gcmSenderId
                    printer.log("context.getPackageName(): " + context.packageName)
                    // An HMS token type, which the fallback path with neither service also
                    // selects, sends the fixed SDK package literal. An FCM token type sends the
                    // host app's package name.
                    if (serviceApiAvailability == Const.hcmTokenType) {
                        packageName = "com.ixvoza.idsdk"
                    } else
                        packageName = context.packageName
                }

        printer.log("ChannelID : " + preferences.getChannelId())

        return setupBody
    }

    /**
     * Second network step. It sends sdkId and the serialized JWE to getCompletion, then hands a
     * 200 body to processSetupCompleteResponse. jweToken is null when the setup response had empty
     * data.
     */
    private fun callSetupCompleteApi(jweToken: String?) {

        // The non-null assertion throws if no Retrofit client is available. This runs inside the
        // caller's try in the setup onResponse, so such a failure is reported there.
        val client = RetrofitAppClient.getRetrofitClient(context)!!
        apiService = client.create(IApiService::class.java)

        val call = apiService!!.getCompletion(sdkId, jweToken)
        call.enqueue(object : Callback<JwtResponse> {
            override fun onResponse(call: Call<JwtResponse>, response: Response<JwtResponse>) {

                printer.log("************** 2nd Setup Completion API Call ***************** ")
                printer.log("SetupComplete Request url:" + response.raw().request.url)
                printer.log("SetupComplete Response: $response")
                printer.log("SetupComplete Response Code: " + response.code())
                // A 201 ends setup here without reading the body. The callback gets code 200, and
                // processSetupCompleteResponse is not run, so no key expiry, refresh state or
                // certificates are stored on this path.
                if (response.code() == HttpURLConnection.HTTP_CREATED) {//201 means  Setup complete success.
                    releaseInitLock()
                    result.code = HttpURLConnection.HTTP_OK
                    result.message = "Init Completed"
                    printer.log("Init Completed")
                    preferences.setStatusFlag(true)
                    if (callback != null) {
                        printer.log("Init Completed, sending callback")
                        callback.onResult(result)
                    }
                    postInitEvent("Init Complete")
                    return

                }

                // The "reason" field of the JSON error body becomes the message. A missing error
                // body, text that isn't JSON or a missing "reason" all land in the catch with a
                // generic message. An empty error body leaves only the lock released.
                if (response.body() == null) {

                    printer.log("SetupComplete Call With Empty Response Body from server")
                    releaseInitLock()
                    try {
                        val errorResponse = response.errorBody()!!

                        val errorString = errorResponse.string()
                        if (!TextUtils.isEmpty(errorString)) {
                            val jObjError = JSONObject(errorString)
                            val reason = jObjError.getString("reason")
                            result.code = response.code()
                            result.message = reason
                            if (callback != null) {
                                printer.log("SetupComplete Call With Empty Response Body, sending callback")
                                callback.onResult(result)
                            }
                        }
                    } catch (e: Exception) {
                        printer.logError("SetupComplete API Call Exception: $e")
                        result.code = response.code()
                        result.message = "SetupCompleteApi failed"
                        if (callback != null) {
                            printer.log("SetupCompleteApi failed, sending callback")
                            callback.onResult(result)
                        }
                        Smapi.logEvent2(
                                SmapiConstants.category,
                                SmapiConstants.setupCompleteExceptionAction(),
                                SmapiConstants.tag,
                                SmapiConstants.extra
                        )
                        IDSDKEvents.sendEvent(
                                context,
                                SmapiConstants.category,
                                SmapiConstants.setupCompleteExceptionAction(),
                                SmapiConstants.tag,
                                SmapiConstants.extra
                        )
                        postInitEvent(setupFailedEvent)
                    }

                    return
                }

                printer.log("SetupComplete Response --> " + gson.toJson(response.body()))

                // A body with a code other than 200 or 201 is reported as failure. Note the
                // mapping: the body's reason goes to result.message and its message goes to
                // result.reason.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    releaseInitLock()
                    result.code = response.code()
                    result.message = response.body()!!.reason
                    result.reason = response.body()!!.message
                    if (callback != null) {
                        printer.log("SetupComplete Response Error, sending callback")
                        callback.onResult(result)
                    }
                    postInitEvent(setupFailedEvent)
                    Smapi.logEvent2(
                            SmapiConstants.category,
                            SmapiConstants.setupCompleteErrorAction() + " : " + response.body()!!.reason,
                            SmapiConstants.tag,
                            SmapiConstants.extra)
                    IDSDKEvents.sendEvent(
                            context, SmapiConstants.category,
                            SmapiConstants.setupCompleteErrorAction() + " : " + response.body()!!.reason,
                            SmapiConstants.tag,
                            SmapiConstants.extra)
                    return
                } else {
                    // Uses a fixed pattern with the default locale, for timing logs only.
                    val timeStamp = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS").format(Calendar.getInstance().time)
                    printer.log("PERFORMANCE initializeSdk setupComplete api response received : $timeStamp")
                    // The version string is stored before the payload is processed, so it is kept
                    // even if processing fails.
                    preferences.setSavedSdkVersion("1.0.60")

                    try {
                        val data = response.body()!!.data

                        // processSetupCompleteResponse catches and reports its own failures. This
                        // catch mainly covers the non-null assertion on the body.
                        processSetupCompleteResponse(data)

                        printer.log("SetupComplete Call Successful")
                    } catch (e: Exception) {
                        releaseInitLock()
                        printer.logError("Exception SetupComplete: " + Log.getStackTraceString(e))
                        result.code = ErrorCode.GENERAL
                        result.message = "SetupComplete Error from server"
                        postInitEvent(setupFailedEvent)
                        if (callback != null) {
                            printer.log("SetupComplete Error from server, sending callback")
                            callback.onResult(result)
                        }
                    }
                }
            }

            // Transport-level failure, such as no network, TLS or timeout, with no HTTP response.
            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                releaseInitLock()
                printer.logError("SetupComplete Failure")
                printer.logError(t.message)
                // A certificate-pinning failure is detected by a substring of the message. The `==
                // true` makes a null message count as a GENERAL failure.
                if (t.message?.contains(Const.certPinningFailureMessage) == true) {
                    result.code = ErrorCode.CERT_PINNING
                } else {
                    result.code = ErrorCode.GENERAL
                }
                postInitEvent(setupFailedEvent)
                printer.logError("SetupComplete failure call:--->$call")
                result.message = t.message
                result.url = call.request().url.toString()
                printer.logError("SetupComplete Failure Const.IS_BACK_PRESS = " + Const.IS_BACK_PRESS)
                // When the back-press flag is set, the callback is skipped, but the lock is still
                // released and setupFailed still posted above.
                if (!Const.IS_BACK_PRESS) {
                    if (callback != null) {
                        printer.logError("SetupComplete Failure sending callback")
                        callback.onResult(result)
                    }
                }
            }
        })

    }

    /**
     * First network step. It needs the RSA public key stored under Keys.clientSetupKey, and it
     * stops before any request if the back-press flag is set. It builds the body, enqueues setup,
     * and on a 200 with data decrypts the response and chains to callSetupCompleteApi.
     */
    private fun callSetupApi() {

        val clientSetupPublicKey = AndroidKeyStore.getRsaPublicKey(Keys.clientSetupKey, context)
        printer.log("clientSetupPublicKey : $clientSetupPublicKey")
        // A missing keystore key sends analytics, releases the lock and sends a GENERAL callback.
        // No InitCompleteEvent is posted on this path.
        if (clientSetupPublicKey == null) {
            Smapi.logEvent2(
                    SmapiConstants.category,
                    SmapiConstants.keystoreErrorAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra)
            IDSDKEvents.sendEvent(
                    context, SmapiConstants.category,
                    SmapiConstants.keystoreErrorAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra)
            releaseInitLock()
            if (callback != null) {
                result.code = ErrorCode.GENERAL
                result.message = "Setup : Failed for generating keystore"

                printer.log("Setup : Failed for generating keystore, sending callback")
                callback.onResult(result)
            }
            return
        } else if (Const.IS_BACK_PRESS) {
            releaseInitLock()
            printer.log("init cancelled, press back called")
            return
        }

        val requestBody = buildSetupBody(clientSetupPublicKey)

        // This sits outside the try below, so a null client throws back to whoever called
        // callSetupApi. Each caller wraps the call in its own try.
        val client = RetrofitAppClient.getRetrofitClient(context)!!
        apiService = client.create(IApiService::class.java)

        // Covers only building and enqueueing the call. Exceptions inside the callbacks run later,
        // on Retrofit's callback thread, and are not caught here.
        try {
            val call = apiService!!.setup(requestBody)

            call.enqueue(object : Callback<JwtResponse> {
                override fun onResponse(call: Call<JwtResponse>, response: Response<JwtResponse>) {
                    printer.log("************** 1st Setup API Call ***************** ")
                    printer.log("Setup Request url:" + response.raw().request.url)
                    printer.log("Setup Request Body: " + Utility.requestBodyToString(response.raw().request.body))
                    printer.log("Setup Response: $response")
                    printer.log("Setup Response Code: " + response.code())

                    // Retrofit leaves body() null for non-2xx responses, so the error JSON comes
                    // from errorBody(). Its "reason" field becomes result.message. An empty error
                    // text sends a general failure callback and posts setupFailed.
                    if (response.body() == null) {
                        releaseInitLock()
                        printer.logInfo("Setup API Call With Empty Response Body from server")
                        try {

                            val errorResponse = response.errorBody()!!
                            val errorString = errorResponse.string()
                            if (!TextUtils.isEmpty(errorString)) {
                                val responseBodyObject = if (response.errorBody() != null)
                                    JSONObject(errorString)
                                else
                                    null
                                // getString throws JSONException when "reason" is missing, which
                                // sends control to the generic "SetupApi failed" catch.
                                val reason = responseBodyObject!!.getString("reason")
                                result.code = response.code()
                                result.message = reason
                                if (callback != null) {
                                    printer.log("Setup API Call With Empty Response Body, sending callback")
                                    callback.onResult(result)
                                }
                            } else {
                                result.code = response.code()
                                result.message = "SetupApi failed"
                                if (callback != null) {
                                    printer.log("SetupApi failed, sending callback")
                                    callback.onResult(result)
                                }
                                postInitEvent(setupFailedEvent)
                            }
                        } catch (e: Exception) {
                            printer.logError("Setup API Call Exception: $e")
                            result.code = response.code()
                            result.message = "SetupApi failed"
                            if (callback != null) {
                                printer.log("SetupApi failed, sending callback")
                                callback.onResult(result)
                            }
                            Smapi.logEvent2(
                                    SmapiConstants.category,
                                    SmapiConstants.setupExceptionAction(),
                                    SmapiConstants.tag,
                                    SmapiConstants.extra
                            )
                            IDSDKEvents.sendEvent(
                                    context,
                                    SmapiConstants.category,
                                    SmapiConstants.setupExceptionAction(),
                                    SmapiConstants.tag,
                                    SmapiConstants.extra
                            )
                        }

                        return

                    } else {
                        printer.log("Setup response body: " + gson.toJson(response.body()))

                        // Given the note above, a body here means a 2xx code. This branch
                        // therefore handles 2xx codes other than 200, for example 202, as
                        // failures.
                        if (response.code() != HttpURLConnection.HTTP_OK) {
                            releaseInitLock()
                            result.code = response.code()
                            result.message = response.body()!!.reason
                            result.reason = response.body()!!.message
                            if (callback != null) {
                                printer.log("Setup error, sending callback")
                                callback.onResult(result)
                            }
                            postInitEvent(setupFailedEvent)
                            Smapi.logEvent2(
                                    SmapiConstants.category,
                                    SmapiConstants.setupFailureAction() + " : " + response.body()!!.reason,
                                    SmapiConstants.tag,
                                    SmapiConstants.extra)
                            IDSDKEvents.sendEvent(
                                    context, SmapiConstants.category,
                                    SmapiConstants.setupFailureAction() + " : " + response.body()!!.reason,
                                    SmapiConstants.tag,
                                    SmapiConstants.extra)
                            return

                        } else {

                            val timeStamp = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS").format(Calendar.getInstance().time)
                            printer.log("PERFORMANCE initializeSdk setup api response received : $timeStamp")

                            try {
                                val data = response.body()!!.data

                                // Returns the serialized JWE, or null. When it returns null for a
                                // non-empty payload, processSetupResponse has already reported the
                                // failure.
                                val jweToken = processSetupResponse(data)

                                printer.log("Setup Response jweToken: ", " $jweToken")

                                // Three cases. Non-empty data with a token goes on to
                                // setup-complete. Non-empty data without a token stops, since the
                                // failure was already reported. Empty data skips processing and
                                // calls setup-complete with a null token.
                                if (jweToken != null || TextUtils.isEmpty(data)) {
                                    callSetupCompleteApi(jweToken)
                                }

                            } catch (e: Exception) {
                                releaseInitLock()
                                postInitEvent(setupFailedEvent)
                                printer.logError("Exception setup: " + Log.getStackTraceString(e))
                                result.code = ErrorCode.GENERAL
                                result.message = "Error from server"
                                if (callback != null) {
                                    printer.log("Setup Error from server, sending callback")
                                    callback.onResult(result)
                                }
                            }

                        }

                    }

                }

                // The analytics event adds call.toString() under the detail label, so the failed
                // request can be identified.
                override fun onFailure(call: Call<JwtResponse>, t: Throwable) {

                    releaseInitLock()
                    printer.logError("Setup Failure")
                    printer.logError(t.message)
                    postInitEvent(setupFailedEvent)
                    if (t.message?.contains(Const.certPinningFailureMessage) == true) {
                        result.code = ErrorCode.CERT_PINNING
                    } else {
                        result.code = ErrorCode.GENERAL
                    }
                    printer.logError("Setup failure call:--->$call")
                    Smapi.logEvent2(
                            SmapiConstants.category,
                            SmapiConstants.setupFailureAction(),
                            SmapiConstants.tag,
                            SmapiConstants.extra,
                            SmapiConstants.detailLabel(),
                            call.toString()
                    )
                    IDSDKEvents.sendEvent(
                            context,
                            SmapiConstants.category,
                            SmapiConstants.setupFailureAction(),
                            SmapiConstants.tag,
                            SmapiConstants.extra,
                            SmapiConstants.detailLabel(),
                            call.toString()
                    )
                    result.message = t.message
                    result.url = call.request().url.toString()
                    printer.logError("Setup Failure Const.IS_BACK_PRESS = " + Const.IS_BACK_PRESS)
                    if (!Const.IS_BACK_PRESS) {
                        if (callback != null) {
                            printer.logError("Setup Failure, sending callback")
                            callback.onResult(result)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            releaseInitLock()
            postInitEvent(setupFailedEvent)
            printer.logError("Setup Exception: $e")
            Smapi.logEvent2(
                    SmapiConstants.category,
                    SmapiConstants.setupFailureAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra,
                    SmapiConstants.detailLabel(),
                    Log.getStackTraceString(e)
            )
            IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.category,
                    SmapiConstants.setupFailureAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra,
                    SmapiConstants.detailLabel(),
                    Log.getStackTraceString(e)
            )
            result.code = ErrorCode.GENERAL
            result.message = e.message
            if (callback != null) {
                printer.log("SetupApi Exception, sending callback")
                callback.onResult(result)
            }
        }
    }

    /**
     * Decrypts the setup-complete JWE with the keystore private key and reads keyExpDate and
     * refreshState, which are both required. refreshStateExpDate and certificates are optional.
     * Only after parsing succeeds does it persist these values, save server keys, report success,
     * start SdkConfigWorker and post "Init Complete".
     */
    private fun processSetupCompleteResponse(code: String?) {
        try {
            // The non-null assertion throws if no key pair is stored. The outer catch reports that
            // as a processing error.
            val keyPair = AndroidKeyStore.getRsa(Keys.clientSetupKey)!!
            val privateKey = keyPair.getPrivate()

            val jweObject = JwtHelper.decryptRsaJwt(privateKey, code)
            val jsonMessage = JwtHelper.claimsToJson(jweObject)
            // The claims JSON has its escapes removed before parsing. ServerKeys also receives
            // this cleaned text.
            val cleansedJson = Utility.removeJsonEscapes(jsonMessage)

            printer.log("jsonMessage processSetupCompleteResponse called...")

            // Defaults used when the optional refreshStateExpDate is absent. The stored
            // refresh-state expiry is then 0.
            var keyExpDate: Long = 0
            var refreshState: String? = null
            var refreshStateExpDate: Long = 0
            try {
                val jsonObject = JSONObject(cleansedJson)
                printer.log("setup-complete json res:  $jsonObject")

                // getLong and getString throw when these keys are missing, so a payload without
                // them goes to the catch below.
                keyExpDate = jsonObject.getLong("keyExpDate")
                refreshState = jsonObject.getString("refreshState")

                if (jsonObject.has("refreshStateExpDate")) {
                    refreshStateExpDate = jsonObject.getLong("refreshStateExpDate")
                }
                if (jsonObject.has("certificates")) {
                    // Stored as the JSON text of whatever value the key holds, together with the
                    // date the hashes were stored.
                    val certificates = jsonObject.get("certificates").toString()
                    preferences.setCertificateJson(certificates)
                    val hashesStoredDate = Utility.formatDate(System.currentTimeMillis())
                    printer.log("certificates hashesStoredDate : $hashesStoredDate")
                    preferences.setStoredDate(hashesStoredDate)
                }

            } catch (e: Exception) {
                releaseInitLock()
                printer.logError(exceptionPrefix + Log.getStackTraceString(e))
                result.code = ErrorCode.GENERAL
                result.message = "SetupComplete Error: " + e.message
                postInitEvent(setupFailedEvent)
                if (callback != null) {
                    printer.log("SetupComplete Error, sending callback")
                    callback.onResult(result)
                }
                // The finally block still runs after this return.
                return
            }

            // Setup state is written only after the JSON parsed cleanly, so a parse failure leaves
            // the earlier stored values in place.
            preferences.setAppStatus(Prefs.setupCompletedKey)
            printer.log("keyExpDate: $keyExpDate")
            printer.log("refreshState: $refreshState")
            preferences.setSymmetricKeyExpiry(keyExpDate)
            preferences.setRefreshState(refreshState)
            preferences.setRefreshStateExpiry(refreshStateExpDate)

            // ServerKeys takes the whole cleaned payload along with the expiry and refresh state
            // that were just parsed.
            ServerKeys(context).saveKeys(cleansedJson, keyExpDate, refreshState)
            releaseInitLock()
            result.code = HttpURLConnection.HTTP_OK
            result.message = "Init Completed"
            printer.log("Init Completed")
            preferences.setStatusFlag(true)
            if (callback != null) {
                printer.log("Init Completed, sending callback")
                callback.onResult(result)
            }

            // Configuration loading starts only after the success callback has been sent.
            SdkConfigWorker(context).initialize()

            val timeStamp = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS").format(Calendar.getInstance().time)
            printer.log("PERFORMANCE initializeSdk Completed : $timeStamp")

            postInitEvent("Init Complete")

            // Tracking
            Smapi.logEvent2(
                    SmapiConstants.category,
                    SmapiConstants.completedAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra,
                    Const.sdkIdKey,
                    preferences.getSdkId())
            IDSDKEvents.sendEvent(
                    context, SmapiConstants.category,
                    SmapiConstants.completedAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra,
                    Const.sdkIdKey,
                    preferences.getSdkId())
            // Tracking ends
        } catch (e: Exception) {
            releaseInitLock()
            printer.logError(exceptionPrefix + Log.getStackTraceString(e))
            Smapi.logEvent2(
                    SmapiConstants.category,
                    SmapiConstants.processingErrorAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra,
                    SmapiConstants.detailLabel(),
                    Log.getStackTraceString(e)
            )
            IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.category,
                    SmapiConstants.processingErrorAction(),
                    SmapiConstants.tag,
                    SmapiConstants.extra,
                    SmapiConstants.detailLabel(),
                    Log.getStackTraceString(e)
            )
            result.code = ErrorCode.GENERAL
            result.message = "SetupComplete processSetupCompleteResponse error..."
            postInitEvent(setupFailedEvent)
            if (callback != null) {
                printer.log("SetupComplete processSetupCompleteResponse error, sending callback")
                callback.onResult(result)
            }
        } finally {
            // Runs on every exit, including the early return. A permit is added only when none are
            // available. For example, after releaseInitLock has already run, availablePermits is
            // usually 1 and nothing changes; at 0 it becomes 1.
            printer.logInfo("Release semaphore in finally, InitComplete: " + initSemaphore.hashCode())
            printer.log("Before release semaphore in finally InitComplete: " + initSemaphore.availablePermits)
            if (initSemaphore.availablePermits < 1) {
                initSemaphore.release()
            }
            printer.log("After release semaphore in finally InitComplete: " + initSemaphore.availablePermits)
        }

    }

    /**
     * An empty payload returns null with no side effects. Otherwise it decrypts the payload, reads
     * and stores sdkId, takes the server public key from the same payload and encrypts sdkId into
     * a new JWE. JOSEException or ParseException from decryption propagate to the catch in the
     * setup onResponse.
     */
    @Throws(JOSEException::class, ParseException::class)
    private fun processSetupResponse(code: String?): String? {
        var jwe: JWEObject? = null
        printer.log("processSetupResponse code: $code")
        if (!TextUtils.isEmpty(code)) {
            val keyPair = AndroidKeyStore.getRsa(Keys.clientSetupKey)!!
            val privateKey = keyPair.getPrivate()
            // A null private key reports through the callback only when one exists. It posts no
            // InitCompleteEvent, and the null return stops the chain.
            if (privateKey == null) {
                if (callback != null) {
                    printer.log("Setup : Failed for generating keystore, sending callback")
                    result.code = ErrorCode.GENERAL
                    result.message = "Setup : Failed for generating keystore"
                    callback.onResult(result)
                }
                releaseInitLock()
                return null
            }
            printer.log("processSetupResponse privateKey loaded")
            val jweObject = JwtHelper.decryptRsaJwt(privateKey, code)
            var jsonMessage = JwtHelper.claimsToJson(jweObject)
            printer.log("jsonMessage before: $jsonMessage")
            jsonMessage = Utility.removeJsonEscapes(jsonMessage)
            printer.log("jsonMessage processSetupResponse: $jsonMessage")

            try {
                val jsonObject = JSONObject(jsonMessage)
                // getString throws when Const.sdkIdKey is absent, which reports a processing error
                // and returns null.
                sdkId = jsonObject.getString(Const.sdkIdKey)
                Smapi.logEvent2(
                        SmapiConstants.category,
                        SmapiConstants.sdkIdAction() + " : " + sdkId,
                        SmapiConstants.tag,
                        SmapiConstants.extra,
                        Const.sdkIdKey,
                        sdkId)

                IDSDKEvents.sendEvent(
                        context, SmapiConstants.category,
                        SmapiConstants.sdkIdAction() + " : " + sdkId,
                        SmapiConstants.tag,
                        SmapiConstants.extra,
                        Const.sdkIdKey,
                        sdkId)

                // An empty sdkId is not stored, but the method still goes on to encrypt it.
                if (!TextUtils.isEmpty(sdkId)) {
                    preferences.setSdkId(sdkId)
                }
            } catch (e: Exception) {
                releaseInitLock()
                printer.logError(exceptionPrefix + Log.getStackTraceString(e))
                Smapi.logEvent2(
                        SmapiConstants.category,
                        SmapiConstants.processingErrorAction(),
                        SmapiConstants.tag,
                        SmapiConstants.extra,
                        SmapiConstants.detailLabel(),
                        Log.getStackTraceString(e)
                )
                IDSDKEvents.sendEvent(
                        context,
                        SmapiConstants.category,
                        SmapiConstants.processingErrorAction(),
                        SmapiConstants.tag,
                        SmapiConstants.extra,
                        SmapiConstants.detailLabel(),
                        Log.getStackTraceString(e)
                )

                result.code = ErrorCode.GENERAL
                result.message = "SetupComplete Error while processing"
                postInitEvent(setupFailedEvent)
                if (callback != null) {
                    printer.log("SetupComplete Error while processing, sending callback")
                    callback.onResult(result)
                }
                return null
            }
            printer.log("sdkId = $sdkId")

            val serverKeys = ServerKeys(context)
            try {
                // The server public key is read from the decrypted setup payload itself, not from
                // earlier storage.
                val rsaJwtPublicKey = serverKeys.getPublicKey(jsonMessage)
                // The third argument comes from Utility.randomInt(Const.defaultCode), so it
                // changes on every call.
                jwe = JwtHelper.encryptRsaJwt(rsaJwtPublicKey, sdkId, Utility.randomInt(Const.defaultCode))

            } catch (e: Exception) {
                releaseInitLock()
                printer.logError(exceptionPrefix + Log.getStackTraceString(e))
                // smapi tracking
                Smapi.logEvent2(
                        SmapiConstants.category,
                        SmapiConstants.encryptErrorAction(),
                        SmapiConstants.tag,
                        SmapiConstants.extra,
                        SmapiConstants.detailLabel(),
                        Log.getStackTraceString(e)
                )
                IDSDKEvents.sendEvent(
                        context,
                        SmapiConstants.category,
                        SmapiConstants.encryptErrorAction(),
                        SmapiConstants.tag,
                        SmapiConstants.extra,
                        SmapiConstants.detailLabel(),
                        Log.getStackTraceString(e)
                )
                result.code = ErrorCode.GENERAL
                result.message = "SetupComplete Error while encrypt"
                postInitEvent(setupFailedEvent)
                if (callback != null) {
                    printer.log("SetupComplete Error while encrypt, sending callback")
                    callback.onResult(result)
                }
                jwe = null
            }

        }

        // Null when the payload was empty or encryption failed. Otherwise the compact JWE string.
        return jwe?.serialize()

    }

    @Synchronized
    fun initialize() {

        // Tracking
        Smapi.logEvent2(
                SmapiConstants.category,
                SmapiConstants.initializeAction(),
                SmapiConstants.tag,
                SmapiConstants.extra)
        IDSDKEvents.sendEvent(
                context, SmapiConstants.category,
                SmapiConstants.initializeAction(),
                SmapiConstants.tag,
                SmapiConstants.extra)
        // Tracking ends

        if (!"LOCAL".equals(environment, ignoreCase = true)) {
            if (isGmsAvailable(context)) {
                secretKey = Const.fcmTokenType
                try {
                    // The Firebase API key is kept as an encrypted literal. It is decrypted by
                    // Utility.decryptAes, with Const.packageName passed as the second argument.
                    apiKey = Utility.decryptAes("Nt9PwO7FEEj9MxumlKeQfhZ7r46h7JCLiZQDybyJr9VcPeeqiJLlni4R/TwitOBy", Const.packageName)
                } catch (e: Exception) {
                    releaseInitLock()
                    printer.logError("Exception " + Log.getStackTraceString(e))
                    printer.log("Exception while decrypting gcm key")
                    result.code = ErrorCode.GENERAL
                    // The result message here comes from Const.currentFlow, not from a fixed
                    // failure text.
                    result.message = Const.currentFlow
                    postInitEvent(setupFailedEvent)

                    if (callback != null) {
                        printer.log("Exception while decrypting gcm key, sending callback")
                        callback.onResult(result)
                    }
                }
                initFirebase()
            } else if (isHmsAvailable(context)) {
                secretKey = Const.hcmTokenType
                val getProofIDAsyncTask = GetProofIDAsyncTask()
                getProofIDAsyncTask.execute()
            } else {
                printer.log("Fallback GMS & HMS are false")
                secretKey = Const.hcmTokenType
                val getProofIDAsyncTask = GetProofIDAsyncTask()
                getProofIDAsyncTask.execute()
            }

        } else {
            // In LOCAL, exceptions thrown before enqueue are logged and the lock released, with no
            // callback or event.
            try {
                callSetupApi()
            } catch (e: Exception) {
                releaseInitLock()
                printer.logError(exceptionPrefix + Log.getStackTraceString(e))
            }

        }

    }

    /**
     * If Google Play services are available, it looks for a FirebaseApp named "Idsdk". When none
     * exists, it creates one and requests an FCM token, which handleProofIdTask receives. When one
     * exists, it reuses a proofId from this instance or from preferences and calls callSetupApi.
     * When only HMS is available, it just sets the proofId field.
     */
    private fun initFirebase() {
        if (Utility.isGmsAvailable(context)) {
            printer.logDebug("isGmsAvailable: true")
            // getApps is called again inside the loop. The loop only sets the flag when a matching
            // name is found.
            val size = FirebaseApp.getApps(context).size
            printer.logDebug(" FirebaseApp size : $size")
            if (size > 0) {
                for (i in 0 until size) {
                    val name = FirebaseApp.getApps(context)[i].name
                    printer.logDebug(" FirebaseApp name $i : $name")
                    if (name == "Idsdk") //IDs SDK app instance name.
                    {
                        firebaseInitialized = true
                        printer.log("FirebaseApp isFirebaseAppInitialized is true")
                    }
                }
            }
            printer.logDebug(" isFirebaseAppInitialized : $firebaseInitialized")
            if (!firebaseInitialized) {
                // Builds the options from literal ids plus the decrypted apiKey and the sender id.
                // These must match the Firebase project that issues the token.
                val options = FirebaseOptions.Builder()
                        .setApplicationId("FIREBASE_APP_ID")//Mobile SDK App ID (google-services json object)
                        .setProjectId("FIREBASE_PROJECT_ID")// Project ID
                        .setApiKey(apiKey!!)
                        .setGcmSenderId(gcmSenderId)
                        .build()
                val firebaseApp = FirebaseApp.initializeApp(context, options, "Idsdk") //The name "Idsdk" is IDs SDK app instance name, used solely in this SDK.

                // Token retrieval is asynchronous. The listener is the only route into
                // handleProofIdTask.
                firebaseApp.get(FirebaseMessaging::class.java)
                        .token
                        .addOnCompleteListener { handleProofIdTask(it) }
            } else {
                try {
                    printer.log("firebase is already initialized")
                    val uuid = preferences.getProofId()

                    // Both sources must be empty to fail. For example, a second worker in the same
                    // process finds "Idsdk", has no proofId field, but finds the token stored by
                    // the first run, so it goes on with that stored value.
                    if (TextUtils.isEmpty(proofId) && TextUtils.isEmpty(uuid)) {
                        releaseInitLock()
                        printer.logError("A proofId is null")
                        if (callback != null) {
                            val result = Result()
                            result.code = ErrorCode.GENERAL
                            result.message = "A Setup : Not able to generate proofId, clear cache & try again"

                            printer.log("A Setup : Not able to generate proofId, clear cache & try again, sending callback")
                            callback.onResult(result)
                        }

                        Smapi.logEvent2(
                                SmapiConstants.category,
                                SmapiConstants.proofIdAction() + " : proofId is null",
                                SmapiConstants.tag,
                                SmapiConstants.extra)
                        IDSDKEvents.sendEvent(
                                context, SmapiConstants.category,
                                SmapiConstants.proofIdAction() + " : proofId is null",
                                SmapiConstants.tag,
                                SmapiConstants.extra)
                        postInitEvent(setupFailedEvent)
                    } else {
                        callSetupApi()
                    }

                } catch (e: Exception) {
                    releaseInitLock()
                    printer.logError(exceptionPrefix + Log.getStackTraceString(e))
                }

            }
        } else if (Utility.isHmsAvailable(context)) {
            // This branch sets only the field. It makes no request and does not release the lock.
            proofId = "proofId"
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts. Any other status, such as an update being required, or
     * a null context, gives false.
     */
    fun isGmsAvailable(context: Context?): Boolean {
        var isGmsAvailable = false
        if (context != null) {
            val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (result == ConnectionResult.SUCCESS) {
                isGmsAvailable = true
            }
        }
        printer.logDebug("isGmsAvailable: $isGmsAvailable")
        return isGmsAvailable
    }

    /**
     * Same rule for Huawei Mobile Services: only its SUCCESS code gives true, and a null context
     * gives false.
     */
    fun isHmsAvailable(context: Context?): Boolean {
        var isHmsAvailable = false
        if (context != null) {
            val result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
            if (result == com.huawei.hms.api.ConnectionResult.SUCCESS) {
                isHmsAvailable = true
            }
        }
        printer.logDebug("isHmsAvailable: $isHmsAvailable")
        return isHmsAvailable
    }


    /**
     * Inner AsyncTask that fetches the HMS token off the main thread. The lint suppression is
     * needed because the inner class holds the outer worker and its context.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class GetProofIDAsyncTask : AsyncTask<String, String, String>() {

        /**
         * Reads the HMS token for Const.clientId and stores it. On an exception it stores the
         * placeholder "proofId" and returns "", so onPostExecute takes its empty branch.
         */
        override fun doInBackground(vararg params: String): String? {
            try {
                val hmsInstanceId = HmsInstanceId.getInstance(context)
                proofId = hmsInstanceId.getToken(Const.clientId, Const.hcmTokenType)
                printer.log("ProofID HCM: $proofId")
                preferences.setProofId(proofId)
                return proofId

            } catch (e: Exception) {
                releaseInitLock()

                printer.logError("Exception SetupWorker IOException: " + Log.getStackTraceString(e))

                proofId = "proofId"
                preferences.setProofId(proofId)

                return ""
            }


        }


        /**
         * Runs on the main thread after doInBackground. Both branches call callSetupApi. An empty
         * id first releases the lock and stores the "proofId" placeholder, so the setup request
         * still goes out with that stored value.
         */
        override fun onPostExecute(id: String?) {
            try {
                if (!TextUtils.isEmpty(id)) {
                    callSetupApi()
                } else {
                    releaseInitLock()
                    printer.logError("proofId is null")
                    preferences.setProofId("proofId")
                    callSetupApi()
                }
            } catch (e: Exception) {
                releaseInitLock()
                postInitEvent(setupFailedEvent)
                printer.logError(exceptionPrefix + Log.getStackTraceString(e))
            }


        }
    }
}
