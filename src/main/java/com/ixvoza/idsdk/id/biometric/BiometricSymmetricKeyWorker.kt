/*
 * Requests a biometric symmetric key from the server, decrypts the returned payload and stores the
 * key material, then reports the outcome through the shared ISdkResult callback. start() loads the
 * SDK id into userId, sends an event and enqueues the asynchronous request. An HTTP 200 body goes
 * to processEncryptedData, which decrypts it with the currently stored symmetric key and passes
 * each LOA key to processLoaKey. processLoaKey stores the new key and either issues an access
 * token through generateAccessToken when Const.isSdkReady is set, or reports "Biometrics enabled".
 * Each failure path builds a Result with a code and message and passes it to the callback when one
 * is set.
 */
package com.ixvoza.idsdk.id.biometric

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.accesstoken.AccessToken
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.BiometricSymmetricKeyResponse
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.network.resbody.LoaKeys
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
import javax.crypto.SecretKey

internal class BiometricSymmetricKeyWorker(private val context: Context) {
    private val printer = Printer.instance(context)
    private val apiService: IApiService
    private val sharedPreference: AppSharedPreference? = AppSharedPreference.getInstance(context)
    private val gson: Gson = Gson()
    private val serverKeys: ServerKeys = ServerKeys(context)
    private var userId: String? = null
    /**
     * Read once at construction, so a callback assigned to Const.sdkResult after this worker is
     * built is never notified by this instance.
     */
    private val sdkResultCallback: ISdkResult? = Const.sdkResult

    init {
        // The !! makes construction throw a NullPointerException if RetrofitAppClient returns no
        // client.
        apiService = RetrofitAppClient.getRetrofitClient(context)!!.create(IApiService::class.java)
    }

    /**
     * Builds the request body from the stored biometric key challenge, adds the fallback auth
     * header, and enqueues the call. It returns at once, and every outcome reaches the caller only
     * through sdkResultCallback. It relies on start() having set userId first.
     */
    private fun requestBiometricSymmetricKey() {
        printer.info("callBiometricSymmetricKeyApi called")

        val sdkPublicKey = sharedPreference!!.getBiometricKeyChallenge()
        val body = DataRequestBody()
        body.setData(
            Utility.generateBiometricSymKeyBody(
                context,
                sdkPublicKey,
            ),
        )

        printer.debug("BiometricSymKey body:" + gson.toJson(body))
        val authFlow = Utility.generateAuthHeaderFallback(context)
        printer.debug("BiometricSymKey header:$authFlow")

        val call =
            apiService.registerBiometricKey(
                body,
                userId,
                authFlow,
            )

        call.enqueue(object : Callback<JwtResponse?> {
            override fun onFailure(
                call: Call<JwtResponse?>,
                t: Throwable,
            ) {
                printer.error("BiometricSymKey onFailure: $t")

                val result: Result = Result()
                result.code = ErrorCode.GENERIC_ERROR
                result.message = t.message

                // CR and LF are stripped so the reported message stays on a single line.
                ErrorReporter
                    .reportError(
                        context,
                        result.code,
                        "BiometricSymmetricKey onFailure",
                        "BiometricSymmetricKey onFailure :" +
                            t.message.orEmpty().replace("[\\r\\n]".toRegex(), ""),
                        Flow.authenticationFlow,
                    )
                printer.debug("BiometricSymKey sending iSdkResult 4")
                if (sdkResultCallback != null) sdkResultCallback.onResult(result)
            }

            override fun onResponse(
                call: Call<JwtResponse?>,
                response: Response<JwtResponse?>,
            ) {
                printer.debug("************** BiometricSymmetricKey API Call ***************** ")
                printer.debug("BiometricSymKey request:" + response.raw().request.url)
                printer.debug(
                    "BiometricSymKey Request Body: " +
                        Utility.requestBodyToString(
                            response.raw().request.body,
                        ),
                )
                printer.debug("BiometricSymKey Response:--> $response")
                val responseBody: JwtResponse? = response.body()
                printer.debug("BiometricSymKey response.code(): " + response.code())
                val result: Result = Result()

                // Retrofit leaves body() null for non-2xx responses, so only 2xx codes reach the
                // first branch. A 200 is decrypted, and another 2xx with a parsed body, such as
                // 201, is reported from its message and reason. Everything else goes to the
                // error-body branch below.
                if (responseBody != null) {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        val bearerToken: String = gson.toJson(responseBody.data)
                        printer.debug("BiometricSymKey Response Body: $bearerToken")
                        // No result is sent here; the success result comes later from
                        // processLoaKey or generateAccessToken.
                        processEncryptedData(responseBody.data)
                    } else {
                        result.code = response.code()
                        result.message = responseBody.message
                        result.reason = responseBody.reason
                        IDSDKEvents.sendEvent(
                            context,
                            SmapiConstants.EVENT_CATEGORY,
                            SmapiConstants.biometricSymKeyFailed() + " : " + responseBody.message,
                            SmapiConstants.sdkVersion(),
                            SmapiConstants.EVENT_SOURCE,
                            SmapiConstants.EVENT_CHANNEL,
                            userId,
                        )
                        ErrorReporter
                            .reportError(
                                context,
                                response.code(),
                                SmapiConstants.biometricSymKeyFailed() + " : " + responseBody.message,
                                SmapiConstants.biometricSymKeyFailed() + " : " + responseBody.reason,
                                Flow.authenticationFlow,
                            )
                        printer.debug("BiometricSymKey sending iSdkResult 1")
                        if (sdkResultCallback != null) sdkResultCallback.onResult(result)
                    }
                } else {
                    printer.warn("BiometricSymKey API Call With Empty Body")
                    try {
                        // Without a parsed body the failure reason comes from the error body
                        val errorBody = response.errorBody()!!.string()
                        // If the error body is empty, a result with the HTTP status is sent.
                        if (!TextUtils.isEmpty(errorBody)) {
                            val jObjError: JSONObject =
                                JSONObject(errorBody)
                            val reason: String = jObjError.getString("reason")
                            result.code = response.code()
                            result.message = reason
                            IDSDKEvents.sendEvent(
                                context,
                                SmapiConstants.EVENT_CATEGORY,
                                SmapiConstants.biometricSymKeyFailed() + " : " + reason,
                                SmapiConstants.sdkVersion(),
                                SmapiConstants.EVENT_SOURCE,
                                SmapiConstants.EVENT_CHANNEL,
                                userId,
                            )
                            ErrorReporter
                                .reportError(
                                    context,
                                    response.code(),
                                    SmapiConstants.biometricSymKeyFailed() + " : " + result.message,
                                    SmapiConstants.biometricSymKeyFailed() + " : " + errorBody,
                                    Flow.authenticationFlow,
                                )
                            printer.debug("BiometricSymKey sending iSdkResult 2")
                            if (sdkResultCallback != null) sdkResultCallback.onResult(result)
                        } else {
                            result.code = response.code()
                            result.message = "BiometricSymKey API Call With Empty Body"
                            printer.debug("BiometricSymKey sending iSdkResult 2")
                            if (sdkResultCallback != null) sdkResultCallback.onResult(result)
                        }
                    } catch (exp: Exception) {
                        printer.error("BiometricSymKey Exception: $exp")
                        result.code = response.code()
                        result.message = "BiometricSymKey Exception"
                        ErrorReporter
                            .reportError(
                                context,
                                result.code,
                                "BiometricSymmetricKey Exception",
                                "BiometricSymmetricKey Exception :" +
                                    exp.message.orEmpty().replace("[\\r\\n]".toRegex(), ""),
                                Flow.authenticationFlow,
                            )
                        printer.debug("BiometricSymKey sending iSdkResult 3")
                        if (sdkResultCallback != null) sdkResultCallback.onResult(result)
                    }
                }
            }
        })
    }

    /**
     * Stores the key's jwk.k value through serverKeys, enables biometrics, and then sends a
     * result. Because processEncryptedData calls it once per LOA key, one result is sent per key.
     * Example: with two keys and isSdkReady true, the first call sends an access token and
     * generateAccessToken clears the flag, so the second call sends "Biometrics enabled".
     */
    private fun processLoaKey(
        loa: String?,
        loaKey: LoaKeys?,
    ) {
        val result: Result = Result()
        try {
            // A missing jwk or loaKey throws here, and the catch reports it as a missing Loa key.
            printer.debug("kid: " + loaKey!!.jwk!!.kid)
            printer.debug("processLoaKey key received")
            serverKeys.storeSymmetricKey(loaKey.jwk!!.k)
            sharedPreference!!.setBiometricEnabled(true)
            printer.debug("processLoaKey: Const.isFromBiometricRefreshChannel = " + Const.isSdkReady)
            if (Const.isSdkReady) {
                generateAccessToken()
            } else {
                Const.isSdkReady = false
                result.code = HttpURLConnection.HTTP_OK
                result.message = "Biometrics enabled"
                printer.debug("BiometricSymKey sending iSdkResult 6")
                if (sdkResultCallback != null) sdkResultCallback.onResult(result)
            }

            Const.isDeepLink = false

            // These flags are written after onResult has already run, so code reacting
            // synchronously inside the callback still sees their previous values.
            sharedPreference
                .putValue(Prefs.biometricOnboardedKey, true)
            sharedPreference
                .putValue(Prefs.biometricDisabledKey, false)

            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.EVENT_CATEGORY,
                SmapiConstants.biometricSymKeyStored(),
                SmapiConstants.sdkVersion(),
                SmapiConstants.EVENT_SOURCE,
                SmapiConstants.EVENT_CHANNEL,
                sharedPreference.getStoredDate(),
            )
        } catch (exp: Exception) {
            Log.getStackTraceString(exp)
            printer.error("Missing Loa key: $exp")
            result.code = ErrorCode.GENERIC_ERROR
            result.message = "Loa : Error while processLoaKey"

            ErrorReporter
                .reportError(
                    context,
                    result.code,
                    "Missing Loa key",
                    "Missing Loa key : " +
                        exp.message.orEmpty().replace("[\\r\\n]".toRegex(), ""),
                    Flow.authenticationFlow,
                )
            printer.debug("BiometricSymKey sending iSdkResult 5")
            if (sdkResultCallback != null) sdkResultCallback.onResult(result)
        }
    }

    /**
     * Decryption must use the key held before this response, so it happens before processLoaKey
     * stores the new one. If the loop finds no LOA keys, no result is sent at all, but the expiry
     * and refresh state are still saved. processLoaKey catches its own errors, so one bad key does
     * not stop the loop.
     */
    private fun processEncryptedData(data: String?) {
        try {
            val keySpec: SecretKey = serverKeys.getSymmetricKey()
            val json: String? = JwtHelper.decryptJwe(keySpec, data)
            printer.debug("BiometricSymKey Access Decrypted json data received")

            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.EVENT_CATEGORY,
                SmapiConstants.biometricSymKeyReceived(),
                SmapiConstants.sdkVersion(),
                SmapiConstants.EVENT_SOURCE,
                SmapiConstants.EVENT_CHANNEL,
                userId,
            )

            // Gson returns null for a null json string, so the loaKeys access below throws and
            // falls into the generic error path.
            val responseData = gson.fromJson(json, BiometricSymmetricKeyResponse::class.java)
            for (key in responseData.loaKeys!!) {
                processLoaKey(key!!.loaName, key)
            }
            // These values are saved only after every LOA key has been processed and its callback
            // sent.
            sharedPreference!!.setBiometricSymmetricKeyExpiry(responseData.keyExpDate)
            sharedPreference.setRefreshState(responseData.refreshState)
            sharedPreference.setBioRefreshStateExpiry(responseData.refreshStateExpDate)
        } catch (ex: Exception) {
            ex.printStackTrace()
            val result: Result = Result()
            result.code = ErrorCode.GENERIC_ERROR
            result.message = "BiometricSymKey Exception"
            if (sdkResultCallback != null) sdkResultCallback.onResult(result)
        }
    }

    /**
     * Builds an AccessToken from the stored preference values under the biometrics flow and
     * returns it in a 200 result. It clears Const.isSdkReady so that later LOA keys in the same
     * response don't issue another token.
     */
    private fun generateAccessToken() {
        val accessToken =
            AccessToken(
                sharedPreference!!.getFirstKey(),
                sharedPreference.getPointer(),
                sharedPreference.getStoredDate(),
                sharedPreference.getPendingSetting(),
                Const.biometricsFlow,
            )

        val result: Result = Result()
        result.code = HttpURLConnection.HTTP_OK
        result.message = "AccessToken generated: ${sharedPreference.getFirstKey()}"
        result.accessToken = accessToken
        Const.isSdkReady = false
        printer.debug("BiometricSymKey sending iSdkResult 7")
        if (sdkResultCallback != null) sdkResultCallback.onResult(result)
    }

    /**
     * Public entry point. It must run before the request because it sets userId, which the request
     * and the events use. It throws if the shared preference instance is null.
     */
    fun start() {
        userId = sharedPreference!!.getSdkId()
        IDSDKEvents.sendEvent(
            context,
            SmapiConstants.EVENT_CATEGORY,
            SmapiConstants.biometricSymKeyRequested(),
            SmapiConstants.sdkVersion(),
            SmapiConstants.EVENT_SOURCE,
            SmapiConstants.EVENT_CHANNEL,
            userId,
        )

        requestBiometricSymmetricKey()
    }
}
