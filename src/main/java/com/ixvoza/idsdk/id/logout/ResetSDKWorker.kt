/*
 * Resets the SDK by sending a logout request and then wiping local state, whatever the server
 * answers. resetSdk takes an IDSdk.authSemaphore permit without blocking and enqueues the request.
 * Both Retrofit callbacks run logoutWithClearData, then releaseAuthLock, then report a Result to
 * the caller. Progress and failures are logged through Smapi and mirrored to IDSDKEvents.
 */
package com.ixvoza.idsdk.id.logout

import android.content.Context
import android.util.Log
import com.ixvoza.idsdk.IDSdk
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import java.security.KeyStoreException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetSDKWorker(private val context: Context) {
    private val apiService: IApiService
    private val preferences: AppSharedPreference?
    private val printer: Printer?

    init {
        // Because the Retrofit client is force-unwrapped, construction throws if getRetrofitClient
        // returns null.
        apiService =
            RetrofitAppClient.getRetrofitClient(context)!!.create(IApiService::class.java)
        preferences = AppSharedPreference.getInstance(context)
        printer = Printer.getInstance(context)
    }

    /**
     * Both outcomes clear local data and release the auth lock before invoking callback, so the
     * reset completes locally even when the server is unreachable.
     */
    private fun callResetApi(callback: ISdkResult) {
        Smapi.logEvent(
            SmapiConstants.LOG_TAG,
            SmapiConstants.resetSdkStarted,
            SmapiConstants.resetSdkFlow,
            SmapiConstants.LOG_LEVEL,
            SmapiConstants.SUB_ID_LABEL,
            preferences!!.getSdkId()
        )
        // The request sends the stored SDK id, a header from generateAuthHeaderFallback and the
        // app client id, and enqueue returns at once.
        apiService.logout(
            preferences.getSdkId(),
            Utility.generateAuthHeaderFallback(context),
            preferences.getAppClientId()
        )
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    printer!!.debug("ResetSDK failure call:--->$call")
                    logoutWithClearData()
                    releaseAuthLock()

                    // The caller receives ErrorCode.API_FAILURE with the message "Reset SDK
                    // failed", while the text of t goes only to the logs.
                    val result = Result()
                    result.message = "ResetSDK: API call failed"
                    result.code = ErrorCode.API_FAILURE
                    result.message = "Reset SDK failed"

                    Smapi.logEvent(
                        SmapiConstants.LOG_TAG,
                        SmapiConstants.resetSdkFailed + " : " + t.message,
                        SmapiConstants.resetSdkFlow,
                        SmapiConstants.LOG_LEVEL
                    )
                    IDSDKEvents.sendEvent(
                        context,
                        SmapiConstants.LOG_TAG,
                        SmapiConstants.resetSdkFailed + " : " + t.message,
                        SmapiConstants.resetSdkFlow,
                        SmapiConstants.LOG_LEVEL
                    )
                    callback.onResult(result)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    printer!!.debug("************** ResetSDKWorker API Call ***************** ")
                    printer.debug("ResetSDK Request url: " + response.raw().request.url)
                    printer.debug("ResetSDK Response: $response")
                    printer.debug("ResetSDK response.code(): " + response.code())
                    // Any HTTP status, including error codes, lands here, and the caller is told
                    // HTTP_OK regardless of response.code().
                    logoutWithClearData()
                    releaseAuthLock()

                    val result = Result()
                    result.code = HttpURLConnection.HTTP_OK
                    result.message = "Reset SDK success"

                    Smapi.logEvent(
                        SmapiConstants.LOG_TAG,
                        SmapiConstants.resetSdkSuccess,
                        SmapiConstants.resetSdkFlow,
                        SmapiConstants.LOG_LEVEL
                    )
                    IDSDKEvents.sendEvent(
                        context,
                        SmapiConstants.LOG_TAG,
                        SmapiConstants.resetSdkSuccess,
                        SmapiConstants.resetSdkFlow,
                        SmapiConstants.LOG_LEVEL
                    )
                    callback.onResult(result)
                }
            })
    }

    /**
     * Releasing only when no permit is free keeps the count from climbing: 0 available becomes 1,
     * while 1 available stays 1. Lock.unlock then runs unconditionally.
     */
    private fun releaseAuthLock() {
        printer!!.debug("release auth lock: ResetSDKWorker")
        printer.debug("Before release in ResetSDKWorker: " + IDSdk.authSemaphore.availablePermits())

        if (IDSdk.authSemaphore.availablePermits() < 1) {
            IDSdk.authSemaphore.release()
        }

        printer.debug("After release in ResetSDKWorker: " + IDSdk.authSemaphore.availablePermits())
        Lock.unlock(context)
    }

    /**
     * An exception other than the keystore one stops the remaining steps and is logged, not
     * rethrown, so the Retrofit callbacks still go on to release the lock and report.
     */
    private fun logoutWithClearData() {
        try {
            preferences!!.clearAll()
            printer!!.debug("ResetSDK Clearing all data from preferences")

            Smapi.logEvent(
                SmapiConstants.LOG_TAG,
                SmapiConstants.clearDataStarted,
                SmapiConstants.resetSdkFlow,
                SmapiConstants.LOG_LEVEL
            )
            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.LOG_TAG,
                SmapiConstants.clearDataStarted,
                SmapiConstants.resetSdkFlow,
                SmapiConstants.LOG_LEVEL
            )

            preferences.clearKeepProof()
            // These are in-memory Const fields rather than preferences, so clearAll does not touch
            // them and they are reset here by hand.
            Const.isRootCheckDone = false
            Const.isDeepLink = false

            try {
                // A KeyStoreException on the fingerprint key is logged and skipped, so the reset
                // flag, cookie removal and key init still run.
                AndroidKeyStore.deleteKey(Keys.fingerprintAuthSymmetricKey)
            } catch (e: KeyStoreException) {
                printer.error("Exception KeyStoreException " + Log.getStackTraceString(e))
            }

            // The cookie thread below is started without being joined. A WebView failure there
            // goes to the logout entry of Const.requestMap, not to the callback given to resetSdk.
            preferences.setResetFlag(true)

            // Destroy above first, and then below
            RemoveCookiesThread(context).start()
            initAppKeys()
        } catch (e: Exception) {
            Smapi.logEvent(
                SmapiConstants.LOG_TAG,
                SmapiConstants.clearDataFailed + " : " + e.message,
                SmapiConstants.resetSdkFlow,
                SmapiConstants.LOG_LEVEL
            )
            IDSDKEvents.sendEvent(
                context,
                SmapiConstants.LOG_TAG,
                SmapiConstants.clearDataFailed + " : " + e.message,
                SmapiConstants.resetSdkFlow,
                SmapiConstants.LOG_LEVEL
            )
            printer!!.error("Exception: LogoutWithClearData : " + Log.getStackTraceString(e))
        }
    }

    private fun initAppKeys() {
        printer!!.debug("Calling SDK Init Keys from Logout.")
        try {
            // Any exception from setBasicInit is logged and swallowed, so the reset never fails at
            // this last step.
            preferences!!.setBasicInit(Prefs.basicInitDoneKey)
        } catch (e: Exception) {
            printer.error("Cannot init app keys from logout." + e)
        }
    }

    /**
     * The request is asynchronous, so the auth lock is taken here and released from the callback
     * once local data has been cleared.
     */
    fun resetSdk(logoutResult: ISdkResult) {
        // tryAcquire does not block and its result is ignored, so the request is sent even when no
        // permit was free.
        IDSdk.authSemaphore.tryAcquire()
        callResetApi(logoutResult)
    }
}
