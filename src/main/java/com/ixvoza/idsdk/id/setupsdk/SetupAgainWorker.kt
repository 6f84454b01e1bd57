/*
 * Runs a two-step device setup exchange with a server and reports the outcome. initialize picks a
 * push-service type from Google Play services or HMS availability. callSetup then posts a
 * SetupBody built from stored preferences and a keystore RSA public key. processSetupResponse
 * decrypts the reply, stores sdkId and returns a JWE token, which callSetupComplete sends. A 200
 * reply with a body from that call goes to processSetupComplete, which stores keys and
 * certificates and starts SdkConfigWorker. Outcomes go to an optional callback taken from
 * Const.requestMap, and many paths also post an InitCompleteEvent and release the init semaphore
 * and Lock; the shared result field and setupResponseFailed flag carry state between steps.
 */
package com.ixvoza.idsdk.id.setupsdk

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson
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
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.net.HttpURLConnection
import java.security.interfaces.RSAPublicKey
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Holds per-run state, so one instance drives one initialize call; the steps must run in order
 * setup, then setup-complete, because sdkId is only set by the first reply.
 */
class SetupAgainWorker(private val context: Context) {
    /**
     * Filled by processSetupResponse from the decrypted setup reply; callSetupComplete passes it
     * to getCompletion and it is also the payload of the JWE.
     */
    private var sdkId: String? = null
    /**
     * Set by initialize before callSetup; buildSetupBody sends it as serviceApiAvailability and
     * uses it to choose the packageName sent.
     */
    private var serviceType: String? = null
    /**
     * Sent unchanged as firebaseProjectNumber in every setup body.
     */
    private val senderId = "YOUR_FIREBASE_PROJECT_NUMBER"
    /**
     * Obtained once at construction; processSetupComplete releases it in its finally block, while
     * releaseInitLock fetches one again through the same factory call.
     */
    private val initSemaphore: InitSemaphore
    private val preferences: AppSharedPreference?
    private val gson : Gson
    /**
     * Shared by callSetup, processSetupResponse and processSetupComplete, so a failure recorded by
     * processSetupResponse is what callSetup returns when setupResponseFailed is set;
     * callSetupComplete builds its own local Result instead.
     */
    private val result : Result
    /**
     * Looked up under Const.initAction when the worker is built; it may be null, so every report
     * is guarded, but Const.requestMap itself must be non-null or the !! throws during
     * construction.
     */
    private val callback: ISdkResult?
    private val printer: Printer?
    private val failureMessage = "setupFailed"
    /**
     * Set to true only by processSetupResponse after it has already sent its own error callback,
     * telling callSetup to return without calling setup-complete.
     */
    private var setupResponseFailed = false

    /**
     * Rebuilt from the Retrofit client in both callSetup and callSetupComplete before each
     * request.
     */
    private var apiService: IApiService? = null
    /**
     * Runs in declaration order; getOrCreateInstance returning null makes the !! throw and
     * construction fails.
     */
    init {
        initSemaphore = InitSemaphore.getOrCreateInstance(1)!!
        preferences = AppSharedPreference.getInstance(context)
        gson = Gson()
        result = Result()
        callback = Const.requestMap!![Const.initAction] as ISdkResult?
        printer = Printer.getInstance(context)
    }

    /**
     * Fills the request from preferences, Device, Build and the given key, and as side effects
     * writes referenceId, channelId and the SDK version back to preferences. preferences must be
     * non-null, as the first access uses !!.
     */
    private fun buildSetupBody(clientSetupPublicKey: RSAPublicKey): SetupBody {
        val publicKey = SetupBody.PublicKey(clientSetupPublicKey)
        val data = SetupBody()
        // Always a one-element array; a null id group is sent as an empty string.
        data.supportedLoas = arrayOf(preferences!!.getIdGroup().orEmpty())
        data.referenceId = preferences.getReferenceId()
        printer!!.debug("referenceId: " + data.referenceId)
        preferences.setReferenceId(data.referenceId)
        data.deviceOSVersion = Device.osVersion
        // The same literal is stored in preferences and sent in the body, so the two stay equal.
        preferences.setChannelId("channelId")
        printer.debug("channelId = "+"channelId")
        data.channelId = "channelId"
        data.deviceModel = Device.model
        data.deviceType = Const.platformName
        data.market = preferences.getMarket()
        printer.debug("preferences.getProofId() = "+preferences.getProofId())
        data.proofId = preferences.getProofId()
        data.publicKey = publicKey
        data.encAlg = JwtHelper.rsaJweAlgorithm
        data.encMethod = JwtHelper.rsaJweMethod
        data.appName = Const.sdkName
        data.serviceApiAvailability = serviceType
        data.isPn = true
        // The brand is upper-cased with the default locale and joined to the model with one space,
        // for example brand "acme" and model "X1" give "ACME X1".
        val brandUpperCase = Build.BRAND.uppercase(Locale.getDefault())
        val deviceName = "$brandUpperCase ${Build.MODEL}"
        printer.debug("Device name from build api: $deviceName")
        data.deviceName = deviceName
        printer.debug("SDK currentVersion :"+ "1.0.60")
        // The same version literal is logged, stored in preferences and sent, so all three must be
        // changed together.
        preferences.setSdkCurrentVersion("1.0.60")
        data.sdkVersion = "1.0.60"
        data.firebaseProjectNumber = senderId
        // Please Set Package name here
        printer.debug("context.getPackageName(): "+ context.packageName)
        // When serviceType is the HMS type, which also happens as the fallback when neither
        // service is available, a fixed package name is sent instead of the host app's package
        // name.
        if (data.serviceApiAvailability == Const.hcmTokenType){
            data.packageName = "com.ixvoza.idsdk"
        } else {
            data.packageName = context.packageName
        }
        printer.debug("ChannelID : "+ preferences.getChannelId())
        return data
    }

    /**
     * Sends the JWE built by processSetupResponse together with sdkId; execute() blocks the caller
     * until the response arrives. Any exception from the request propagates to callSetup, whose
     * catch reports it.
     */
    private fun callSetupComplete(jweToken: String?): Result {
        val builder = RetrofitAppClient.getRetrofitClient(context)
        apiService = builder!!.create(
            IApiService::class.java
        )
        val result = Result()
        val response = apiService!!.getCompletion(sdkId, jweToken).execute()
        printer!!.debug("************** 2nd Setup Completion API Call ***************** ")
        printer.debug("SetupComplete Request url:" + response.raw().request.url)
        printer.debug("SetupComplete Response: $response")
        printer.debug("SetupComplete Response Code: " + response.code())

        // A 201 counts as success without reading the body; the result reports 200, the status
        // flag is set and the lock is released before the callback runs.
        if (response.code() == HttpURLConnection.HTTP_CREATED) {

            result.code = HttpURLConnection.HTTP_OK
            result.message = "Init Completed"
            printer.debug("Init Completed")
            preferences!!.setStatusFlag(true)
            releaseInitLock()
            if (callback != null){
                printer.debug("Init Completed, sending callback")
                callback.onResult(result)
            }
            postInitCompleteEvent("Init Complete")
            return result

        } else {
            // Any code other than 200 and 201 that still has a body is reported as is;
            // result.message takes the body's reason and result.reason takes its message.
            if (response.body() != null && response.code() != HttpURLConnection.HTTP_OK) {
                printer.info("SetupComplete Response Response: " + response.code())
                result.code = response.code()
                result.message = response.body()!!.reason
                result.reason = response.body()!!.message
                if (callback != null){
                    printer.debug("SetupComplete Response Error, sending callback")
                    callback.onResult(result)
                }
                return result
            } else if (response.body() != null) {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
                val currentTime = simpleDateFormat.format(Calendar.getInstance().time)
                printer.debug("PERFORMANCE initializeSdk setupComplete api response received : $currentTime")

                try {
                    return processSetupComplete(response.body()!!.data!!)
                } catch (e: Exception) {
                    releaseInitLock()
                    printer.error("Exception SetupComplete: " + Log.getStackTraceString(e))
                    result.code = ErrorCode.generic
                    result.message = "SetupComplete Error from server"
                    postInitCompleteEvent(failureMessage)
                    if (callback != null){
                        printer.debug("SetupComplete Error from server, sending callback")
                        callback.onResult(result)
                    }
                    return result
                }
            } else {
                // Retrofit leaves body() null for unsuccessful responses and puts the payload in
                // errorBody, which is parsed here.
                printer.debug("SetupComplete Call With Empty Response Body from server")
                releaseInitLock()
                try {
                    val errorString = response.errorBody()!!.string()
                    if (!TextUtils.isEmpty(errorString)) {
                        // Expects a JSON object with "reason" and "message"; for example
                        // {"reason":"Denied","message":"Expired"} gives the message "Denied.
                        // Expired" with the HTTP code. An empty error body sends no callback.
                        val jsonObject = JSONObject(errorString)
                        val reason = jsonObject.getString("reason")
                        val message = jsonObject.getString("message")
                        result.code = response.code()
                        result.message = "$reason. $message"
                        if (callback != null){
                            printer.debug("SetupComplete Call With Empty Response Body, sending callback")
                            callback.onResult(result)
                        }
                    }
                } catch (e: Exception) {
                    printer.error("SetupComplete API Call Exception: $e")
                    result.code = response.code()
                    result.message = "SetupCompleteApi failed"
                    if (callback != null){
                        printer.debug("SetupCompleteApi failed, sending callback")
                        callback.onResult(result)
                    }

                }
            }
        }
        return result
    }
    /**
     * First request of the exchange; it uses blocking execute() calls and hands the encrypted
     * reply to processSetupResponse, then calls callSetupComplete.
     */
    private suspend fun callSetup(): Result {

        // The public half of the keystore entry under Keys.clientSetupKey; processSetupResponse
        // and processSetupComplete later decrypt replies with its private half.
        val rsaPublic = AndroidKeyStore.getRsaPublicKey(Keys.clientSetupKey, context)
        printer!!.debug("clientSetupPublicKey : "+ rsaPublic)
        val setupBody = buildSetupBody(rsaPublic!!)
        val builder = RetrofitAppClient.getRetrofitClient(context)
        apiService = builder!!.create(
            IApiService::class.java
        )
        // A transport failure releases the lock and rethrows to the caller of initialize, with no
        // callback or event.
        val response = try {
            apiService!!.setup(setupBody).execute()
        } catch (e: Exception) {
            releaseInitLock()
            throw e
        }
        printer.debug("************** 1st Setup API Call ***************** ")
        printer.debug("Setup Request url:" + response.raw().request.url)
        printer.debug("Setup Request Body: " + Utility.requestBodyToString(response.raw().request.body))
        // Every code other than 200, including 201, is a failure here. Retrofit's body() is null
        // for non-2xx replies, so both fields usually fall back to the status message, for example
        // 500 gives message and reason "Internal Server Error".
        if (response.code() != HttpURLConnection.HTTP_OK) {
            printer.debug("Setup Response: " + response.code())
            releaseInitLock()
            result.code = response.code()
            result.message = response.body()?.reason ?: response.message()
            result.reason = response.body()?.message ?: response.message()
            if (callback != null){
                printer.debug("Setup error, sending callback")
                callback.onResult(result)
            }
            return result
            } else {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
                val currentTime = simpleDateFormat.format(Calendar.getInstance().time)
                printer.debug("PERFORMANCE initializeSdk setup api response received : $currentTime")
                var jweToken: String? = null
                try {
                    // A null body or data makes the !! throw into the catch below;
                    // processSetupResponse may also return null without throwing.
                    jweToken = processSetupResponse(response.body()!!.data!!)
                    // The flag means processSetupResponse already released the lock and sent its
                    // callback, so only the shared result is returned.
                    if (setupResponseFailed) {
                        return result
                    }
                    printer.debug("Setup Response jweToken: ", " $jweToken")
                    printer.info("return from here 1")
                    // call setup complete here
                    return callSetupComplete(jweToken)
                } catch (e: Exception) {
                    releaseInitLock()
                    postInitCompleteEvent(failureMessage)
                    printer.error("Exception setup: " + Log.getStackTraceString(e))
                    result.code = ErrorCode.generic
                    result.message = "Error from server"
                    if (callback != null){
                        printer.debug("Setup Error from server, sending callback")
                        callback.onResult(result)
                    }
                    return result
            }
        }

    }

    /**
     * Decrypts the setup-complete reply with the clientSetupKey private key, stores the expiry,
     * refresh state, optional certificates and the key material through ServerKeys, reports
     * success, then starts SdkConfigWorker and logs the success event.
     */
    private fun processSetupComplete(code: String): Result {
        try {
            val privateKey =
                AndroidKeyStore.getRsa(Keys.clientSetupKey)!!.private
            val decryptedData = JwtHelper.decryptRsaJwt(privateKey, code)
            val jsonMessage = Utility.removeJsonEscapes(JwtHelper.claimsToJson(decryptedData))
            printer!!.debug("jsonMessage processSetupCompleteResponse called...")
            // These defaults are never used: either both fields are parsed or the inner catch
            // returns.
            var keyExpDate: Long = 0
            var refershStatus: String? = null
            try {
                val jsonRes = JSONObject(jsonMessage)
                printer.debug("setup-complete json res received")
                // Both keyExpDate and refreshState are required; if either is missing, getLong or
                // getString throws JSONException and the inner catch reports it.
                keyExpDate = jsonRes.getLong("keyExpDate")
                refershStatus = jsonRes.getString("refreshState")
                // Certificates are optional; when present their JSON text is stored with the
                // current date formatted by Utility.formatDate.
                if (jsonRes.has("certificates")) {
                    val certStr = jsonRes.get("certificates").toString()
                    preferences!!.setCertificateJson(certStr)
                    val hashesStoredDate: String = Utility.formatDate(System.currentTimeMillis())
                    printer.debug("certificates hashesStoredDate : $hashesStoredDate")
                    preferences.setStoredDate(hashesStoredDate)
                }
            } catch (e: Exception) {
                // Returning here still passes through the outer finally, so the semaphore is
                // released on this path too.
                printer.error(exceptionPrefix + Log.getStackTraceString(e))
                result.code = ErrorCode.generic
                result.message = "SetupComplete Error: " + e.message
                postInitCompleteEvent(failureMessage)
                if (callback != null){
                    printer.debug("SetupComplete Error, sending callback")
                    callback.onResult(result)
                }
                Lock.unblock(context)
                return result
            }
            // App status and expiry are stored before ServerKeys.storeKeys receives the full
            // decrypted JSON.
            preferences!!.setAppStatus(Prefs.setupCompletedKey)
            printer.debug("keyExpDate: $keyExpDate")
            printer.debug("refreshState: $refershStatus")
            preferences.setSymmetricKeyExpiry(keyExpDate)
            val serverKeys = ServerKeys(context)
            serverKeys.storeKeys(jsonMessage, keyExpDate, refershStatus)
            // The Lock is unblocked before the callback and event are sent.
            Lock.unblock(context)
            result.code = HttpURLConnection.HTTP_OK
            result.message = "Keys refreshed, please perform authenticate again."
            printer.debug("Keys refreshed, please perform authenticate again.")
            preferences.setStatusFlag(true)
            if (callback != null){
                printer.debug("Re-Init Completed, sending callback")
                callback.onResult(result)
            }
            val sdkConfigWorker = SdkConfigWorker(context)
            sdkConfigWorker.initialize()
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS")
            val currentTime = simpleDateFormat.format(Calendar.getInstance().time)
            printer.debug("PERFORMANCE initializeSdk Completed : $currentTime")
            postInitCompleteEvent("Init Complete")
            Smapi.logEvent2(
                SmapiConstants.tag, SmapiConstants.getInitSuccessEvent(), SmapiConstants.category,
                SmapiConstants.label, Const.sdkIdKey, preferences.getSdkId()
            )
            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.tag, SmapiConstants.getInitSuccessEvent(),
                SmapiConstants.category, SmapiConstants.label,
                Const.sdkIdKey, preferences.getSdkId()
            )
        } catch (e: Exception) {
            Lock.unblock(context)
            printer!!.error(exceptionPrefix + Log.getStackTraceString(e))
            Smapi.logEvent2(
                SmapiConstants.tag,
                SmapiConstants.getInitErrorEvent(),
                SmapiConstants.category,
                SmapiConstants.label,
                SmapiConstants.getErrorKey(),
                Log.getStackTraceString(e)
            )
            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.tag,
                SmapiConstants.getInitErrorEvent(),
                SmapiConstants.category,
                SmapiConstants.label,
                SmapiConstants.getErrorKey(),
                Log.getStackTraceString(e)
            )
            result.code = ErrorCode.generic
            result.message = "SetupComplete processSetupCompleteResponse error..."
            postInitCompleteEvent(failureMessage)
            if (callback != null){
                printer.debug("SetupComplete processSetupCompleteResponse error, sending callback")
                callback.onResult(result)
            }
        } finally {
            // release semaphore
            printer!!.info("Release semaphore, Init complete: " + initSemaphore.hashCode())
            // Runs on every exit from this method, whether it succeeds, returns early from the
            // inner catch or fails in the outer catch.
            initSemaphore.release()
        }
        return result
    }

    /**
     * The server's reply is decrypted with the client setup private key, and sdkId is read and
     * saved. A JWE is then built for setup-complete with the server public key taken from the same
     * message. Returns null when code is empty, when the private key is missing, when sdkId
     * cannot be read, or when encryption fails.
     */
    @Throws(JOSEException::class, ParseException::class)
    private fun processSetupResponse(code: String): String? {
        var jwe: JWEObject? = null
        printer!!.debug("processSetupResponse code: $code")
        // An empty code skips every step and the method returns null.
        if (!TextUtils.isEmpty(code)) {
            val privateKey =
                AndroidKeyStore.getRsa(Keys.clientSetupKey)!!.private
            // Sets the flag so callSetup returns the shared result instead of calling
            // setup-complete.
            if (privateKey == null) {
                if (callback != null) {
                    printer.debug("Setup : Failed for generating keystore, sending callback")
                    result.code = ErrorCode.generic
                    result.message = "Setup : Failed for generating keystore"
                    callback.onResult(result)
                }
                releaseInitLock()
                setupResponseFailed = true
                return null
            }
            printer.debug("processSetupResponse privateKey: $privateKey")
            // Decryption and claim parsing errors are not caught here; they propagate, as the
            // throws clause declares, to the catch in callSetup.
            val decryptedData = JwtHelper.decryptRsaJwt(privateKey, code)
            val jsonMessage = JwtHelper.claimsToJson(decryptedData)
            printer.debug("jsonMessage before: $jsonMessage")
            val securedMessage = Utility.removeJsonEscapes(jsonMessage)
            printer.debug("jsonMessage processSetupResponse: $securedMessage")
            try {
                val jsonRes = JSONObject(securedMessage)
                // getString throws when the key is absent, which is handled by the catch below; an
                // empty sdkId is not stored but is still used to build the JWE.
                sdkId = jsonRes.getString(Const.sdkIdKey)
                Smapi.logEvent2(
                    SmapiConstants.tag, SmapiConstants.getSdkIdEvent() + " : " + sdkId,
                    SmapiConstants.category, SmapiConstants.label, Const.sdkIdKey, sdkId
                )
                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.tag, SmapiConstants.getSdkIdEvent() + " : " + sdkId,
                    SmapiConstants.category, SmapiConstants.label,
                    Const.sdkIdKey, sdkId
                )
                if (!TextUtils.isEmpty(sdkId)) {
                    preferences!!.setSdkId(sdkId)
                }

            } catch (e: Exception) {
                releaseInitLock()
                printer.error(exceptionPrefix + Log.getStackTraceString(e))
                Smapi.logEvent2(
                    SmapiConstants.tag, SmapiConstants.getInitErrorEvent(),
                    SmapiConstants.category, SmapiConstants.label,
                    SmapiConstants.getErrorKey(), Log.getStackTraceString(e)
                )
                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.tag,
                    SmapiConstants.getInitErrorEvent(),
                    SmapiConstants.category,
                    SmapiConstants.label,
                    SmapiConstants.getErrorKey(),
                    Log.getStackTraceString(e)
                )
                result.code = ErrorCode.generic
                result.message = "SetupComplete Error while processing"
                postInitCompleteEvent(failureMessage)
                if (callback != null){
                    printer.debug("SetupComplete Error while processing, sending callback")
                    callback.onResult(result)
                }
                setupResponseFailed = true
                return null
            }
            printer.debug("sdkId = $sdkId")
            val serverKeys = ServerKeys(context)
            try {
                // The server public key is read by ServerKeys from the same decrypted message that
                // carried sdkId.
                val publicKey = serverKeys.getPublicKey(securedMessage)
                // The payload is sdkId plus a value from Utility.randomInt(Const.defaultCode).
                jwe = JwtHelper.encryptRsaJwt(
                    publicKey,
                    sdkId, Utility.randomInt(
                        Const.defaultCode
                    )
                )
            } catch (e: Exception) {
                releaseInitLock()
                printer.error(exceptionPrefix + Log.getStackTraceString(e))
                Smapi.logEvent2(
                    SmapiConstants.tag,
                    SmapiConstants.getEncryptErrorEvent(),
                    SmapiConstants.category,
                    SmapiConstants.label,
                    SmapiConstants.getErrorKey(),
                    Log.getStackTraceString(e)
                )
                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.tag,
                    SmapiConstants.getEncryptErrorEvent(),
                    SmapiConstants.category,
                    SmapiConstants.label,
                    SmapiConstants.getErrorKey(),
                    Log.getStackTraceString(e)
                )
                result.code = ErrorCode.generic
                result.message = "SetupComplete Error while encrypt"
                postInitCompleteEvent(failureMessage)
                if (callback != null){
                    printer.debug("SetupComplete Error while encrypt, sending callback")
                    callback.onResult(result)
                }
                // jwe stays null here, so the method returns null and the flag stops callSetup
                // from going on.
                setupResponseFailed = true
            }
        }
        // Serializes the JWE to its compact string form, or returns null when no JWE was built.
        return jwe?.serialize()
    }

    /**
     * Releases a semaphore from InitSemaphore.getOrCreateInstance(1) and the Lock. Every failure path
     * outside processSetupComplete calls this before reporting; processSetupComplete unblocks the
     * Lock itself and releases the semaphore in its finally block.
     */
    private fun releaseInitLock() {
        printer!!.debug("release init lock")
        val semaphore = InitSemaphore.getOrCreateInstance(1)!!
        semaphore.release()
        Lock.unblock(context)

    }

    companion object {
        /**
         * Prefix of the error logs written by processSetupComplete and processSetupResponse.
         */
        private const val exceptionPrefix = "Exception SetupWorker: "
    }

    /**
     * Posts to the default EventBus; subscribers tell success from failure by the message, "Init
     * Complete" or failureMessage.
     */
    private fun postInitCompleteEvent(message: String) {
        EventBus.getDefault().post(InitCompleteEvent(message))
    }
    /**
     * Returns false for a null context; otherwise true only when Play services reports SUCCESS.
     * The result is logged at warn level.
     */
    fun isGmsAvailable(context: Context?): Boolean {
        var isAvl = false
        if (context != null){
            isAvl = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                    ConnectionResult.SUCCESS
        }
        printer!!.warn("isGmsAvailable: $isAvl")
        return isAvl
    }
    /**
     * Same check as isGmsAvailable, using HMS availability; a null context gives false.
     */
    fun isHmsAvailable(context: Context?): Boolean {
        var isAvl = false
        if (context != null){
            isAvl = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) ==
                    com.huawei.hms.api.ConnectionResult.SUCCESS
        }
        printer!!.warn("isHmsAvailable: $isAvl")
        return isAvl
    }

    /**
     * Entry point; it chooses serviceType and then runs the whole setup and setup-complete
     * sequence, returning its Result or rethrowing a transport failure from the setup request.
     */
    suspend fun initialize(): Result {

        // Play services is checked first, so a device offering both services is given the FCM type
        // and HMS is not checked.
        if(isGmsAvailable(context)){
            serviceType = Const.fcmTokenType
            //gms available
        } else if (isHmsAvailable(context)){
            serviceType = Const.hcmTokenType
            // hms available
        } else {
            // With neither service available the HMS type is still chosen, which also makes
            // buildSetupBody send the fixed package name.
            printer!!.debug("Fallback GMS & HMS are false")
            serviceType = Const.hcmTokenType
            // Force call HMS
            // fallback
        }
        return callSetup()
    }
}
