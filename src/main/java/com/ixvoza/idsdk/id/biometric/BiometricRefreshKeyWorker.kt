/*
 * Refreshes a biometric symmetric key with the server once its stored expiry has passed.
 * checkBiometricSymmetricKeyExpiry releases the auth lock, then either returns a 200 "NotExpired"
 * result or calls refreshBiometricKey. refreshBiometricKey sends the stored refresh state in a
 * synchronous API call and passes a 200 payload to decryptAndStoreKeys. decryptAndStoreKeys
 * decrypts the JWE, saves the new expiry and refresh state, and hands the first LoA key to
 * processLoaGoldKey, which stores the key and marks biometrics enabled. Each outcome is returned,
 * and where a callback was registered under Const.initAction it is also sent to that ISdkResult.
 */
package com.ixvoza.idsdk.id.biometric

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.reqbody.DataRequestBody
import com.ixvoza.idsdk.id.network.resbody.BiometricSymmetricKeyResponse
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.LoaKeys
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import org.json.JSONObject

class BiometricRefreshKeyWorker(private val context: Context) {
    private val printer: Printer
    private val sharedPreference: AppSharedPreference?
    private var userId: String? = null
    private val gson = Gson()
    /**
     * Created once in init from the shared Retrofit client, so every refresh from this instance
     * uses the same service.
     */
    private var apiService: IApiService?
    private val serverKeys: ServerKeys
    /**
     * Looked up once at construction, so this instance never sees a callback added to
     * Const.requestMap after it was built.
     */
    private val sdkResultCallback: ISdkResult?
    private val failureResult = Result()
    fun checkBiometricSymmetricKeyExpiry(): Result {
        printer.logDebug("checkBiometricSymmetricKeyExpiry called")
        // The lock is released before the expiry check, so it is released whether or not a refresh
        // follows.
        releaseAuthLock()
        if (Utility.isBioSymmKeyExpiredNow(context)) {
            return refreshBiometricKey()
        }
        printer.logDebug("biometricSymmetricKey not expired")
        val result = Result()
        result.code = HttpURLConnection.HTTP_OK
        result.message = "NotExpired"
        printer.log("BiometricRefreshKeyWorker sending iSdkResult 1")
        return result
    }

    private fun releaseAuthLock() {
        printer.log("release auth lock: SymmetricKeyExpiryWorker")
        Lock.unlock(context)
    }

    fun refreshBiometricKey(): Result {
        printer.log("BiometricRefreshKeyWorker start")
        // Kept in a field so that decryptAndStoreKeys can attach the id to the key-refreshed
        // event.
        userId = sharedPreference!!.getSdkId()
        // This is the refresh state saved by the previous successful refresh in
        // decryptAndStoreKeys, so each refresh feeds the next.
        val biometricRefreshState = sharedPreference.getBiometricRefreshState()
        val body = DataRequestBody()
        val biometricRefreshKeyBody =
            Utility.generateBioRefreshKeyBody(context, biometricRefreshState)
        body.setData(biometricRefreshKeyBody)
        printer.log("BiometricRefreshKey body: " + gson.toJson(body))
        val authHeader = Utility.generateAuthHeaderFallback(context)
        printer.log("BiometricRefreshKey header generated")
        // execute() blocks the calling thread, and network exceptions are not caught here, so they
        // reach the caller without any callback.
        val response = apiService!!.refreshBiometricKey(
            userId,
            authHeader, body
        ).execute()
        printer.log("************** BiometricRefreshKey API Call ***************** ")
        printer.log("BiometricRefreshKey request:" + response.raw().request.url)
        printer.log(
            "BiometricRefreshKey Request Body: " + Utility
                .requestBodyToString(response.raw().request.body)
        )
        printer.log("BiometricRefreshKey Response:--> $response")
        printer.log("BiometricRefreshKey response.code(): " + response.code())
        val result = Result()
        // Retrofit gives a body only for 2xx responses, so another 2xx such as 201 is reported
        // with the server's code and texts instead of being decrypted.
        if (response.body() != null) {
            if (response.code() == HttpURLConnection.HTTP_OK) {
                printer.log("BiometricRefreshKey Response Body: " + gson.toJson(response.body()!!.data))
                return decryptAndStoreKeys(response.body()!!.data!!)
            }
            result.code = response.code()
            result.message = response.body()!!.reason
            result.reason = response.body()!!.message
            printer.log("BiometricRefreshKeyWorker sending iSdkResult 2")
            if (sdkResultCallback != null) {
                sdkResultCallback.onResult(result)
            }
            printer.log("return 2")
            // The callback and the caller both get the fresh result.
            return result
        }
        printer.logWarning("BiometricRefreshKey code API Call failed from server")
        // Without a body, the "reason" field of the JSON error body is used. If the error body is
        // empty or unparsable, the result keeps the defaults from Result(), yet the finally block
        // still sends it to the callback.
        try {
            val responseBody = response.errorBody()
            // The error body can only be read once
            val errorBody = responseBody!!.string()
            if (!TextUtils.isEmpty(errorBody)) {
                printer.logWarning("response.errorBody(): $errorBody")
                val jsonObject = JSONObject(errorBody)
                // getString throws if "reason" is absent, and the catch then leaves result.code
                // unset.
                val reason = jsonObject.getString("reason")
                printer.logWarning("Error message : $reason")
                result.code = response.code()
                result.message = reason
            }
        } catch (e: Exception) {
            printer.logError("BiometricRefreshKey Exception: $e")
        } finally {
            printer.log("BiometricRefreshKeyWorker sending iSdkResult 3")
            if (sdkResultCallback != null) {
                sdkResultCallback.onResult(result)
            }
            printer.log("return 1")
        }
        return result
    }

    private fun decryptAndStoreKeys(jweResponse: String): Result {
        try {
            // The stored server secret key must match the one the server used to encrypt the JWE,
            // or decryption throws and the 5001 failure path runs.
            val secretKey = serverKeys.getSecretKey()
            val jsonString =
                JwtHelper.decryptJwe(secretKey, jweResponse)
            printer.log("Access Decrypted json data received")
            // The event is sent before the JSON is parsed, so it still fires when parsing or key
            // processing later fails.
            IDSDKEvents.sendEvent(
                context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.keyRefreshedEvent(),
                SmapiConstants.biometricFlowName(),
                SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, userId
            )
            val loginResponse =
                gson.fromJson(jsonString, BiometricSymmetricKeyResponse::class.java)
            // These three values are saved before the key is processed, so they stay saved even if
            // processLoaGoldKey then reports LOA_KEY_ERROR.
            sharedPreference!!.setBiometricSymmetricKeyExpiry(loginResponse.keyExpDate)
            sharedPreference.setBiometricRefreshState(loginResponse.refreshState)
            sharedPreference.setBioRefreshStateExpiry(loginResponse.refreshStateExpDate)
            // Only the first LoA key is processed
            for (key in loginResponse.loaKeys!!) {
                return processLoaGoldKey(key!!.loaName, key)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            failureResult.code = 5001
            failureResult.message = "RefreshKey failed to decrypt: " + e.message
            printer.log("RefreshKey failed to decrypt: " + e.message)
            if (sdkResultCallback != null) {
                printer.log("Refresh key failure:, sending callback")
                printer.log("BiometricRefreshKeyWorker sending iSdkResult 4")
                sdkResultCallback.onResult(failureResult)
            }
            return failureResult
        }
        return failureResult
    }

    private fun processLoaGoldKey(loaName: String?, loaKeys: LoaKeys?): Result {
        val result = Result()
        try {
            // A null jwk throws here and is turned into LOA_KEY_ERROR by the catch below, before
            // anything is stored.
            printer.log("kid: " + loaKeys!!.jwk!!.kid)
            val key = loaKeys.jwk!!.k
            printer.log("processGoldPwdOtpKey key received")
            serverKeys.storeKey(key)
            // Biometrics are flagged enabled only after storeKey returns without throwing.
            sharedPreference!!.setBiometricEnabled(true)
            result.code = HttpURLConnection.HTTP_OK
            result.message = "Biometrics enabled"
            IDSDKEvents.sendEvent(
                context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.biometricEnabledEvent(),
                SmapiConstants.biometricFlowName(),
                SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, sharedPreference.getStoredDate()
            )
            // The global deep-link flag is cleared only on this success path.
            Const.isDeepLink = false
        } catch (e: Exception) {
            Log.getStackTraceString(e)
            printer.logError("processGoldPwdOtpKey Missing Loa Gold key: $e")
            result.code = ErrorCode.LOA_KEY_ERROR
            result.message = "Loa : " + "Error while processGoldKey"
            printer.log("BiometricRefreshKeyWorker sending iSdkResult 5")
            if (sdkResultCallback != null) {
                sdkResultCallback.onResult(result)
            }
            return result
        }
        // This callback fires on the success path.
        if (sdkResultCallback != null) {
            printer.log("BiometricRefreshKeyWorker sending iSdkResult 6")
            printer.log("Refresh key Completed, sending callback")
            sdkResultCallback.onResult(result)
        }
        return result
    }

    init {
        printer = Printer.getInstance(context)
        sharedPreference = AppSharedPreference.getInstance(context)
        // Construction throws a NullPointerException when no Retrofit client is available.
        val retrofit = RetrofitAppClient.getRetrofitClient(context)!!
        apiService = retrofit.create(IApiService::class.java)
        serverKeys = ServerKeys(context)
        // requestMap must be non-null. A missing entry gives a null callback, and results are then
        // only returned.
        sdkResultCallback = Const.requestMap!![Const.initAction] as ISdkResult?
    }
}
