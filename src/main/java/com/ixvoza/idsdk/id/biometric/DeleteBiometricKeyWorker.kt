/*
 * Disables biometric sign-in for the stored SDK user in three steps: authenticate the user with a
 * biometric prompt, ask the server to delete the biometric key, then reset local biometric
 * preferences and report through the shared ISdkResult callback. Construction captures the
 * callback, the API service and the user id, and sends a start event. start() runs the full path.
 * onSubMismatch() skips the prompt and calls the API with a marker string, which on success clears
 * tokens and opens OnBoardBiometricActivity instead of reporting success. Each step reads and
 * writes global flags on Const.
 */
package com.ixvoza.idsdk.id.biometric

import android.content.Context
import android.content.Intent
import android.security.keystore.KeyPermanentlyInvalidatedException
import androidx.biometric.BiometricPrompt
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.Biometric
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.ui.biometric.OnBoardBiometricActivity
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance serves one disable attempt. The callback and user id are fixed at construction, and
 * every analytics event it sends is tagged with the disable-biometric flow and that user id.
 */
class DeleteBiometricKeyWorker(private val context: Context) {
    /**
     * Built once in init from the shared Retrofit client; used only for the delete-key request.
     */
    private val apiService: IApiService
    private val printer: Printer
    /**
     * Copied from Const.sdkResult at construction, so a callback registered there later is not
     * seen by this instance. All result delivery is skipped while it is null.
     */
    private val sdkResult: ISdkResult?
    private var biometric: Biometric? = null
    private val preferences: AppSharedPreference
    /**
     * Sent with every analytics event and used as the path key of the delete request. It falls
     * back to an empty string when getSdkId returns null.
     */
    private val userId: String


    /**
     * Starts the disable biometric flow by showing the biometric prompt.
     */
    fun start() {
        // No network call happens here; the delete API is reached only from
        // onAuthenticationSucceeded after the result validates.
        showBiometricPrompt()
    }


    /**
     * --------------------   Methods to Disable Biometric Process ( Starting with showBiometricPrompt() ) -------------------
     * showBiometricPrompt() -> callDeleteBiometricApi() -> notify success ( clearBiometricKeys(), also updates the biometric status on shared preference. )
     */
    private fun showBiometricPrompt() {
        // Called again from the error callback's fallback branch, so this can run several times
        // for one start() call.
        printer.logDebug("showing biometric screen")
        try {
            val res = context.resources
            // Null resources fall back to fixed English prompt texts, so the prompt can still be
            // shown.
            if (res != null) {
                biometric = Biometric(
                    context,
                    res.getString(R.string.biometric_popup_app_title),
                    res.getString(R.string.biometric_popup_auth_title),
                    res.getString(R.string.biometric_popup_cancel_button)
                )
            } else {
                printer.logError("Resources are null. setting default biometric text")
                biometric = Biometric(
                    context, "App",
                    "Authentication with biometric data",
                    "Cancel"
                )
            }
            // The !! holds because biometric was assigned on one of the two branches just above.
            // Any exception thrown while setting up the prompt is handled by the catch at the
            // bottom of this method.
            biometric!!.authenticateContext(context, object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // Each error is first logged and sent as an analytics event, with
                        // errString appended to the auth-error label, before the code is mapped to
                        // a result.
                        printer.logDebug("BiometricPrompt onAuthenticationError $errorCode : errString : $errString")
                        //Add analytics event

                        IDSDKEvents.sendEvent(
                            context,
                            SmapiConstants.eventType, SmapiConstants.instance.authError + " : " + errString,
                            SmapiConstants.instance.disableBiometricFlow,
                            SmapiConstants.eventSource, SmapiConstants.platformName, userId
                        )


                        // Each listed code ends the flow with a failure Result. Each branch's
                        // subMessage appends errString and the code name; for example,
                        // ERROR_LOCKOUT with errString "Too many attempts" gives
                        // "DisableBiometrics error Too many attempts ERROR_LOCKOUT". Any other
                        // code restarts the prompt.
                        when (errorCode) {
                            BiometricPrompt.ERROR_LOCKOUT -> {
                                Const.isBiometricEnabled = false
                                notifyFailure(
                                    sdkResult,
                                    ErrorMessage.biometricInvalidAuthMessage,
                                    ErrorCode.BIOMETRIC_LOCKOUT,
                                    "$errString ERROR_LOCKOUT"
                                )
                            }
                            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                Const.isBiometricEnabled = false
                                notifyFailure(
                                    sdkResult,
                                    ErrorMessage.biometricInvalidAuthMessage,
                                    ErrorCode.BIOMETRIC_LOCKOUT_PERMANENT,
                                    "$errString ERROR_LOCKOUT_PERMANENT"
                                )
                            }
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                notifyFailure(
                                    sdkResult, ErrorMessage.biometricInvalidAuthMessage, ErrorCode.BIOMETRIC_NEGATIVE_BUTTON,
                                    "$errString ERROR_NEGATIVE_BUTTON"
                                )
                                Const.isBiometricEnabled = false
                            }
                            BiometricPrompt.ERROR_USER_CANCELED -> {
                                notifyFailure(
                                    sdkResult,
                                    ErrorMessage.biometricInvalidAuthMessage,
                                    ErrorCode.BIOMETRIC_USER_CANCELED,
                                    "$errString ERROR_USER_CANCELED"
                                )
                                Const.isBiometricEnabled = false
                            }
                            BiometricPrompt.ERROR_CANCELED -> {
                                notifyFailure(
                                    sdkResult, ErrorMessage.biometricInvalidAuthMessage, ErrorCode.BIOMETRIC_CANCELED,
                                    "$errString ERROR_CANCELED"
                                )
                                Const.isBiometricEnabled = false
                            }
                            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                                notifyFailure(
                                    sdkResult, ErrorMessage.biometricInvalidAuthMessage,
                                    ErrorCode.BIOMETRIC_NO_BIOMETRICS, "$errString ERROR_NO_BIOMETRICS"
                                )
                                Const.isBiometricEnabled = false
                            }
                            // Both hardware codes share one sub code, BIOMETRIC_SETUP_ERROR, and
                            // one subMessage suffix, so callers cannot tell them apart.
                            BiometricPrompt.ERROR_HW_UNAVAILABLE, BiometricPrompt.ERROR_HW_NOT_PRESENT -> {
                                notifyFailure(
                                    sdkResult, ErrorMessage.biometricInvalidAuthMessage,
                                    ErrorCode.BIOMETRIC_SETUP_ERROR, "$errString ERROR_HW_UNAVAILABLE_OR_NOT_PRESENT"
                                )
                                Const.isBiometricEnabled = false
                            }
                            else -> {
                                // Prompt was dismissed by the system, show it again
                                printer.logDebug("BiometricPrompt disappeared due to app in background or device lock")
                                // Any code not listed above, such as a timeout, leaves the flow
                                // open. The flag is set to true and a fresh prompt is built by
                                // calling this method again.
                                Const.isBiometricEnabled = true
                                showBiometricPrompt()
                            }
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        printer.logDebug("BiometricPrompt onAuthenticationSucceeded")
                        // The global flag is cleared before the result is checked, so it is false
                        // on both the valid and the invalid path.
                        Const.isBiometricEnabled = false
                        // Only a result that processResult accepts leads to the delete API call.
                        // The empty argument selects the normal (non-mismatch) branch later in
                        // clearBiometricKeys.
                        if (biometric!!.processResult(result)) {
                            //API call here
                            callDeleteBiometricApi("")
                        } else {
                            printer.logDebug("BiometricPrompt onAuthenticationSucceeded result not valid")
                            // In this branch the prompt is cancelled and no Result is sent from
                            // here.
                            biometric!!.cancel()
                        }
                    }

                    // Fires for a single unrecognised attempt while the prompt stays open, so the
                    // attempt is only logged and tracked and no Result is sent.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Const.isBiometricEnabled = false

                        //Add analytics event
                        IDSDKEvents.sendEvent(
                            context,

                            SmapiConstants.instance.authError + " : Biometric not recognized",
                            SmapiConstants.instance.disableBiometricFlow,
                            SmapiConstants.eventSource, SmapiConstants.platformName, userId
                        )

                        printer.logError("BiometricPrompt onAuthenticationFailed : Biometric not recognized")
                    }
                })
        } catch (e: Exception) {
            // Only the exception's cause is checked, so a KeyPermanentlyInvalidatedException
            // thrown directly goes to the generic branch. Both branches report
            // BIOMETRIC_SETUP_ERROR and differ only in the event text and subMessage.
            if (e.cause is KeyPermanentlyInvalidatedException) {
                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.eventType,
                    SmapiConstants.instance.setupError + " : KeyPermanentlyInvalidatedException: " + e,
                    SmapiConstants.instance.disableBiometricFlow,
                    SmapiConstants.eventSource, SmapiConstants.platformName, userId
                )

                printer.logError("KeyPermanentlyInvalidatedException: ", e)
                notifyFailure(
                    sdkResult,
                    ErrorMessage.biometricInvalidAuthMessage,
                    ErrorCode.BIOMETRIC_SETUP_ERROR,
                    "KeyPermanentlyInvalidatedException"
                )
            } else {
                IDSDKEvents.sendEvent(
                    context,
                    SmapiConstants.eventType,
                    SmapiConstants.instance.setupError + " : Error setting up Biometric prompt: " + e,
                    SmapiConstants.instance.disableBiometricFlow,
                    SmapiConstants.eventSource, SmapiConstants.platformName, userId
                )

                printer.logError("Error setting up Biometric prompt", e)
                notifyFailure(
                    sdkResult,
                    ErrorMessage.biometricInvalidAuthMessage,
                    ErrorCode.BIOMETRIC_SETUP_ERROR,
                    "Error setting up Biometric prompt"
                )
            }
        }
    }

    // Call Disable Biometric API
    private fun callDeleteBiometricApi(isFromSubMismatch: String) {
        // isFromSubMismatch acts as a marker: only the exact string "isFromSubMismatch" selects
        // the mismatch branch in clearBiometricKeys; any other value, including the empty string
        // from the prompt path, takes the normal branch.
        printer.logDebug("DeleteBiometricKey callDeleteBiometricApi : isFromSubMismatch:--> $isFromSubMismatch")
        // The header may be null and is passed unchanged to deleteBiometricKey.
        val authHeader: String? =
            Utility.generateAuthHeaderFallback(context)
        // Only a successful HTTP response clears local biometric state; an error status is
        // reported as a failure. Only transport-level failures reach onFailure.
        apiService.deleteBiometricKey(userId, authHeader).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    printer.logDebug("************** DeleteBiometricKey API Call ***************** ")
                    // The URL is read from the raw OkHttp request, so it shows the final path with
                    // userId filled in.
                    printer.logDebug("DeleteBiometricKey request:" + response.raw().request.url)
                    printer.logDebug("DeleteBiometricKey Response:--> $response")

                    // For a non-2xx status, local preferences are left untouched and the caller
                    // gets FAILURE with the HTTP reason phrase as the message. No subCode is set
                    // on this path.
                    if (!response.isSuccessful) {
                        val result = Result()
                        result.code = ErrorCode.FAILURE
                        result.message = response.message()
                        IDSDKEvents.sendEvent(
                            context,
                            SmapiConstants.eventType,
                            SmapiConstants.instance.deleteBiometricApiFailed + " : " + response.code(),
                            SmapiConstants.instance.disableBiometricFlow,
                            SmapiConstants.eventSource, SmapiConstants.platformName, userId
                        )
                        sdkResult?.onResult(result)
                        return
                    }

                    //Add analytics event
                    IDSDKEvents.sendEvent(
                        context,
                        SmapiConstants.eventType,
                        SmapiConstants.instance.deleteBiometricApiSuccess, SmapiConstants.instance.disableBiometricFlow,
                        SmapiConstants.eventSource, SmapiConstants.platformName, userId
                    )


                    // Local state is reset only after the server confirms deletion, so a failed
                    // request keeps biometrics enabled on the device.
                    clearBiometricKeys(isFromSubMismatch)
                }

                // Reached for transport errors such as no connectivity or a timeout. The Result
                // carries the throwable's message, which may be null.
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    printer.logError("DeleteBiometricKey onFailure: $t")
                    val result = Result()
                    result.code = ErrorCode.FAILURE
                    result.message = t.message
                    //Add analytics event

                    IDSDKEvents.sendEvent(
                        context,
                        SmapiConstants.eventType,
                        SmapiConstants.instance.deleteBiometricApiFailed + " : " + t,
                        SmapiConstants.instance.disableBiometricFlow,
                        SmapiConstants.eventSource,
                        SmapiConstants.platformName,
                        userId
                    )
                    sdkResult?.onResult(result)
                }
            })
    }

    //To clear biometric keys and tokens.
    private fun clearBiometricKeys(isFromSubMismatch: String) {
        try {
            printer.logDebug("clear biometrics keys")

            // These three preference writes mark biometrics as disabled and not onboarded. The two
            // Const flags are then reset so that later checks and deep-link handling start fresh.
            preferences.putValue(Prefs.biometricDisabledKey, true)
            preferences.setBiometricEnabled(false)
            preferences.putValue(Prefs.biometricOnboardedKey, false)
            Const.isRootCheckDone = false
            Const.isDeepLink = false
            // The mismatch path clears only the tokens and opens onboarding without calling
            // notifySuccess. FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an
            // Activity.
            if (isFromSubMismatch == "isFromSubMismatch") {
                printer.logDebug("clearBiometricKeys")
                preferences.clearTokens()
                val intent = Intent(context, OnBoardBiometricActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                printer.logDebug("clearBiometricKeyAndTokens")
                // The normal path wipes all stored preferences and then reports success with code
                // 200.
                preferences.clearAll()
                notifySuccess(sdkResult, "Biometric disabled")
            }

        } catch (e: Exception) {
            // An exception in any step above is only printed, so the caller receives no Result
            // from this method in that case.
            e.printStackTrace()
        }
    }

    //Notify Success.
    private fun notifySuccess(sdkResult: ISdkResult?, msg: String) {
        printer.logDebug("success: $msg")
        val result = Result()
        result.code = HttpURLConnection.HTTP_OK
        result.message = msg
        sdkResult?.onResult(result)
    }

    // -------------------------Common API fail. -------------------------
    private fun notifyFailure(sdkResult: ISdkResult?, msg: String, errorCode: Int, errorMsg: String) {
        printer.logDebug("fail: $msg, subCode: $errorCode, subMessage: $errorMsg")
        val result = Result()
        result.code = ErrorCode.FAILURE
        result.message = msg
        result.subCode = errorCode
        result.subMessage = "DisableBiometrics error $errorMsg"
        sdkResult?.onResult(result)
    }



    /**
     *       ---------------------- Sub Mismatch flow ----------------------
     */
    fun onSubMismatch() {
        //Add analytics event

        IDSDKEvents.sendEvent(
            context,
            SmapiConstants.eventType,
            SmapiConstants.instance.subMismatchStarted,
            SmapiConstants.instance.disableBiometricFlow,
            SmapiConstants.eventSource,
            SmapiConstants.platformName,
            userId
        )

        // No biometric prompt is shown in this flow; on a successful delete, clearBiometricKeys
        // clears the tokens and starts OnBoardBiometricActivity.
        callDeleteBiometricApi("isFromSubMismatch")
    }

    /**
     * Kotlin runs this after the property initializers, and it must assign every val declared
     * without an initializer. A null Retrofit client or preference instance makes the !! throw, so
     * the worker is never built in that case.
     */
    init {
        printer = Printer.getInstance(context)
        val retrofitAppClient = RetrofitAppClient.getRetrofitClient(context)
        apiService = retrofitAppClient!!.create(
            IApiService::class.java
        )
        sdkResult = Const.sdkResult
        preferences = AppSharedPreference.getInstance(context)!!
        // Read once, so every event and the delete request use the id stored at construction time.
        userId = preferences.getSdkId().orEmpty()

        //Add analytics event here
        IDSDKEvents.sendEvent(
            context,
            SmapiConstants.eventType,
            SmapiConstants.instance.disableBiometricStarted,
            SmapiConstants.instance.disableBiometricFlow,
            SmapiConstants.eventSource,
            SmapiConstants.platformName,
            userId
        )
    }
}
