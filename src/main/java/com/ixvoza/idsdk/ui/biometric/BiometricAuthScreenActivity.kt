/*
 * Runs a biometric prompt for a pending authentication challenge and reports the outcome through
 * an ISdkResult callback taken from the shared Const.requestMap. onCreate fetches the callback and
 * opens the prompt. A valid success goes through approveIfOnline to ApproveAuthChallengeWorker.
 * Errors go to cancelRequest or cancelBiometrics, which build a cancelled Result, send analytics,
 * report the error, call the callback and finish. The shared flag Const.isBiometricEnabled tells
 * onResume whether to reopen a prompt that was interrupted in the background. onPause covers the
 * screen with an overlay and onResume removes it.
 */
package com.ixvoza.idsdk.ui.biometric

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.Lifecycle
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.authorize.ApproveAuthChallengeWorker
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Loa
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.tealium.TealiumConst
import com.ixvoza.idsdk.id.tealium.TealiumTracker
import com.ixvoza.idsdk.id.utils.Biometric
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale

internal class BiometricAuthScreenActivity: AppCompatActivity() {
    /**
     * Looked up in onCreate under Const.authAction. Every cancel path dereferences it with !!, so
     * it must be set before any error or offline result arrives.
     */
    private var sdkResult: ISdkResult? = null

    /**
     * Reassigned on every showBiometricPrompt call, so a prompt reopened from onResume gets a new
     * instance.
     */
    private var biometric: Biometric? = null
    /**
     * Assigned in onCreate before showBiometricPrompt; every other method dereferences it with !!.
     */
    private var printer: Printer? = null

    /**
     * Builds a flat string map, converts it to JSON and sends it to Tealium only when the stored
     * analytics config enables it. The event name and login type are added only for a logged-in
     * status. Both callers in this class pass loggedOutValue, so here that branch is never taken.
     */
    private fun sendLoginAnalytics(loginStatus: String, visitorLoginStatus: String) {
        val appSharedPreference = AppSharedPreference.getInstance(this)

        val analyticsMap = HashMap<String, String>()
        analyticsMap[TealiumConst.eventTypeKey]             = "event"
        analyticsMap[TealiumConst.eventCategoryKey]         = "biometric_popup"
        analyticsMap[TealiumConst.eventLabelKey]            = "biometric"
        analyticsMap[TealiumConst.journeyNameKey]           = "login"
        analyticsMap[TealiumConst.journeyTypeKey]           = "login"
        analyticsMap[TealiumConst.pageChannelKey]           = "app"
        analyticsMap["event_action"]                        = "automatic"

        analyticsMap[TealiumConst.visitorLoginStatusKey]    = visitorLoginStatus
        analyticsMap[TealiumConst.loginStatusKey]           = loginStatus

        if (visitorLoginStatus == TealiumConst.loggedInValue) {
            analyticsMap[TealiumConst.eventNameKey]         = "visitor_login_complete"
            // The current level of assurance is lowercased with the device's default locale.
            analyticsMap[TealiumConst.visitorLoginTypeKey]  = Loa.current().lowercase(Locale.getDefault())
        }

        // The cast selects the JSONObject constructor that takes a Map.
        val analytics = JSONObject(analyticsMap as Map<*, *>)

        // The !! requires a non-null preference and analytics config; if either is null, a
        // NullPointerException is thrown instead of the send being skipped.
        if (appSharedPreference?.getAnalyticsConfig()?.tealium!!.enabled)
            TealiumTracker.track(analytics, printer, appSharedPreference!!)
    }

    /**
     * Creates the prompt with localized labels and starts authentication bound to this activity.
     * Every outcome that ends the screen clears Const.isBiometricEnabled, except an interruption
     * in the background. A setup exception becomes a biometricError cancel.
     */
    private fun showBiometricPrompt() {
        printer!!.debug("showing biometric screen")

        try {

            val resources = resources

            // If resources are unavailable, fixed English labels are used so the prompt can still
            // be built.
            if (resources != null) {
                biometric =
                    Biometric(this,
                        resources.getString(R.string.biometric_popup_app_title),
                        resources.getString(R.string.biometric_popup_auth_title),
                        resources.getString(R.string.biometric_popup_cancel_button))
            } else {
                printer!!.error("Resources are null. setting default biometric text")
                biometric =
                    Biometric(this, "App", "Authentication with biometric data", "Cancel")
            }


            // Each outcome is posted with runOnUiThread, so cancelRequest, cancelBiometrics and
            // approveIfOnline, and the finish() calls they lead to, run on the main thread.
            biometric!!.authenticateActivity(this, object: BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int,
                                                   errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    printer!!.debug("BiometricPrompt onAuthenticationError: $errorCode : errString : $errString")

                    // Cancel, user cancel, no biometrics and the negative button all go to
                    // cancelRequest, each with its own subCode. The two lockout codes go to
                    // cancelBiometrics instead, which also dismisses the prompt.
                    when (errorCode) {
                        BiometricPrompt.ERROR_CANCELED -> {
                            Const.isBiometricEnabled = false
                            runOnUiThread {
                                cancelRequest(
                                    ErrorCode.promptCanceled,
                                    "$errString ERROR_CANCELED"
                                )
                            }
                        }
                        BiometricPrompt.ERROR_USER_CANCELED -> {
                            Const.isBiometricEnabled = false
                            runOnUiThread {
                                cancelRequest(
                                    ErrorCode.userCanceled,
                                    "$errString ERROR_USER_CANCELED"
                                )
                            }
                        }
                        // Example: a temporary lockout gives subCode lockout and the subMessage
                        // "BiometricAuthentication error <errString> ERROR_LOCKOUT".
                        BiometricPrompt.ERROR_LOCKOUT -> {
                            Const.isBiometricEnabled = false
                            runOnUiThread {
                                cancelBiometrics(
                                    errorCode,
                                    ErrorCode.lockout,
                                    "$errString ERROR_LOCKOUT"
                                )
                            }
                        }
                        BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                            Const.isBiometricEnabled = false
                            runOnUiThread {
                                cancelBiometrics(
                                    errorCode,
                                    ErrorCode.lockoutPermanent,
                                    "$errString ERROR_LOCKOUT_PERMANENT"
                                )
                            }
                        }
                        BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                            Const.isBiometricEnabled = false
                            runOnUiThread {
                                cancelRequest(
                                    ErrorCode.noBiometrics,
                                    "$errString ERROR_NO_BIOMETRICS"
                                )
                            }
                        }
                        BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                            Const.isBiometricEnabled = false
                            runOnUiThread {
                                cancelRequest(
                                    ErrorCode.negativeButton,
                                    "$errString ERROR_NEGATIVE_BUTTON"
                                )
                            }
                        }
                        else -> {
                            // Any other code while the activity is in the background (for
                            // example, the device locked) is treated as an interruption. The flag
                            // is set so that onResume can show the prompt again. In the
                            // foreground the error is reported.
                            printer!!.debug("BiometricPrompt disappeared due to app in background or device lock")
                            // STARTED or RESUMED counts as foreground here. In CREATED, after
                            // onStop, only the flag is set and no result is sent yet.
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                Const.isBiometricEnabled = false
                                runOnUiThread {
                                    cancelRequest(
                                        ErrorCode.biometricError,
                                        "$errString $errorCode"
                                    )
                                }
                            } else {
                                Const.isBiometricEnabled = true
                            }
                        }
                    }
                }

                // A single unrecognised attempt does not end the prompt. No result is sent and the
                // user can try again; only the reopen flag is cleared.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Const.isBiometricEnabled = false
                    printer!!.debug("BiometricPrompt onAuthenticationFailed : Biometric not recognized")
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    printer!!.debug("BiometricPrompt onAuthenticationSucceeded")
                    Const.isBiometricEnabled = false

                    // processResult decides whether the success is usable. On false, the cancel is
                    // posted to the UI thread, while biometric.cancel() below runs right away on
                    // the callback's thread.
                    if (biometric!!.processResult(result)) {
                        runOnUiThread {
                            approveIfOnline()
                        }
                    } else {
                        printer!!.debug("BiometricPrompt onAuthenticationSucceeded result not valid")

                        runOnUiThread {
                            cancelRequest(
                                ErrorCode.biometricError,
                                "BiometricPrompt succeeded result not valid"
                            )
                        }

                        biometric!!.cancel()
                    }
                }
            })
        } catch (e: Exception) {
            // Only the exception's cause is checked. A KeyPermanentlyInvalidatedException thrown
            // directly, without wrapping, takes the generic branch.
            if (e.cause is KeyPermanentlyInvalidatedException) {
                printer!!.error("KeyPermanentlyInvalidatedException: ", e)
                // Sets the shared Const.isAuthenticating flag to true before the cancel is posted.
                Const.isAuthenticating = true
                runOnUiThread {
                    cancelRequest(ErrorCode.biometricError, "KeyPermanentlyInvalidatedException")
                }
            } else {
                printer!!.error("Error setting up Biometric prompt", e)
                runOnUiThread {
                    cancelRequest(ErrorCode.biometricError, "Error setting up Biometric prompt")
                }
            }
        }
    }

    /**
     * Starts the approval worker and finishes at once without waiting for it. The ISdkResult
     * callback is not called on this path.
     */
    private fun approveAuthChallenge() {
        val workerClass = ApproveAuthChallengeWorker(this)
        workerClass.start()
        finish()
    }

    private fun approveIfOnline() {
        // When offline, a SMAPI event is logged and the request is cancelled with a result.
        if (!Utility.isNetworkConnected(this)) {
            printer!!.debug("No internet connection")
            Smapi.logEvent2(SmapiConstants.errorType, SmapiConstants.noInternetConnection, "BiometricAuthScreen")
            cancelRequest(ErrorCode.biometricError, "No internet connection")
        } else {
            // With a connection, approval goes ahead; the callback is then left to the worker.
            approveAuthChallenge()
        }
    }

    /**
     * Differs from cancelRequest in two ways: it dismisses the prompt first, and it prefixes the
     * analytics status with loginFailedBiometricsMessage. Used for the two lockout errors.
     */
    private fun cancelBiometrics(errorCode: Int, subCode: Int, subMessage: String) {
        printer!!.debug("BiometricAuthScreenActivity cancelBiometrics subMessage  : $subMessage")

        sendLoginAnalytics(TealiumConst.loginFailedBiometricsMessage +"BiometricsPrompt failed", TealiumConst.loggedOutValue)
        biometric!!.cancel()
        val result = Result()
        result.code = ErrorCode.cancelled
        result.subCode = subCode
        result.message = ErrorMessage.cancelledMessage
        result.subMessage = "BiometricAuthentication error $subMessage"
        // The reported message joins cancelledMessage, "subCode: " and the number with no
        // separator. For example, a subCode of 5 ends in "subCode: 5".
        ErrorReporter.reportError(this,
                                    ErrorCode.cancelled,
                                    ErrorMessage.cancelledMessage + "subCode: " +
                                            subCode,
                                    "BiometricAuthentication error $subMessage",
                                    Flow.authenticationFlow)

        // The callback gets the result before finish(), so the caller is notified before the
        // screen closes.
        sdkResult!!.onResult(result)
        finish()
    }

    /**
     * Ends the screen with a cancelled Result for every non-lockout failure, offline state and
     * setup error. The caller learns the cause through subCode and subMessage.
     */
    private fun cancelRequest(subCode: Int, subMessage: String) {
        printer!!.debug("BiometricAuthScreenActivity cancelRequest subMessage  : $subMessage")

        val message = ErrorMessage.cancelledMessage

        // The status string contains the cancelled message, for example "BiometricsPrompt failed:
        // " followed by cancelledMessage.
        sendLoginAnalytics("BiometricsPrompt failed: $message", TealiumConst.loggedOutValue)
        val result = Result()
        result.code = ErrorCode.cancelled
        result.subCode = subCode
        result.message = message
        result.subMessage = "BiometricAuthentication error $subMessage"
        ErrorReporter.reportError(this,
            ErrorCode.cancelled,
            message + "subCode: " +
                    subCode,
            "BiometricAuthentication error $subMessage",
            Flow.authenticationFlow)

        sdkResult!!.onResult(result)
        finish()
    }

    /**
     * The layout must be set and printer assigned before showBiometricPrompt, because the prompt
     * callbacks log through printer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_biometric_auth_screen)
        // Portrait is forced on every API level except 26 (Build.VERSION_CODES.O).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        printer = Printer.getInstance(this)

        // If the map is null, sdkResult stays null, and a later cancel path throws at sdkResult!!.
        if (Const.requestMap != null) {
            sdkResult = Const.requestMap!![Const.authAction] as ISdkResult?
        }

        showBiometricPrompt()
    }

    /**
     * While paused, the activity's content is covered with layout_hide. The hide_contents check
     * stops repeated pauses from stacking more than one overlay. Any exception from the view work
     * is swallowed.
     */
    override fun onPause() {
        printer!!.verbose("onPause")
        super.onPause()

        try {
            val content = findViewById<FrameLayout>(android.R.id.content)

            if (content != null) {
                if (content.findViewById<View>(R.id.hide_contents) == null) {
                    val hideLayout = layoutInflater.inflate(R.layout.layout_hide, null)
                    // The overlay is sized to the content's current width and height in pixels.
                    content.addView(hideLayout, content.width, content.height)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        printer!!.verbose("onResume")

        printer!!.debug("BiometricAuthScreenActivity Const.wasShowingBiometricPrompt)  : " +
                "${Const.isBiometricEnabled})")

        // True only when the background-interruption branch set it. Every other outcome clears it,
        // so a finished or failed prompt is not reopened.
        if (Const.isBiometricEnabled) {
            showBiometricPrompt()
        }

        try {
            // Removes the overlay added in onPause so the content shows again. Any exception is
            // swallowed, matching onPause.
            val content = findViewById<FrameLayout>(android.R.id.content)
            if (content != null) {
                content.removeView(findViewById(R.id.hide_contents))
            }
        } catch (ignored: Exception) {
        }
    }
}
