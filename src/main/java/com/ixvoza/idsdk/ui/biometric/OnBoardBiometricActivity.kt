/*
 * Runs the onboarding step that enrolls the user's biometric and reports the outcome to the
 * ISdkResult held in Const.sdkResult. onCreate reads stored values from AppSharedPreference into
 * an AccessToken and creates a keystore key. It then calls checkAndAddBiometrics, which either
 * opens the prompt through Biometric.enroll with SetupBiometricCallback or ends through one of
 * three failure helpers. The inner callback uses the activity's logger, sharedPreference and
 * accessToken, so onCreate must assign them before the prompt starts. Failure paths pass a Result
 * to onResult and finish, while a valid success starts BiometricSymmetricKeyWorker and finishes
 * without calling onResult here.
 */
package com.ixvoza.idsdk.ui.biometric

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt

import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.accesstoken.AccessToken
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.biometric.BiometricSymmetricKeyWorker
import com.ixvoza.idsdk.id.biometric.BiometricUtility
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.constants.Keys
import com.ixvoza.idsdk.id.exceptions.AesException
import com.ixvoza.idsdk.id.exceptions.RsaException
import com.ixvoza.idsdk.id.storage.AndroidKeyStore
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.Biometric
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.Printer

class OnBoardBiometricActivity : AppCompatActivity() {
    /**
     * The four fields stay null until onCreate assigns them, and every method reads them with !!,
     * so calling any method before onCreate throws a NullPointerException.
     */
    private var sharedPreference: AppSharedPreference? = null
    private var userIdentifier: String? = null
    private var accessToken: AccessToken? = null
    private var logger: Printer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard_biometrics)

        //lock screen to portrait mode only
        if (android.os.Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            // The portrait lock applies on every SDK level except exactly O; on O the orientation
            // is left unchanged.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        sharedPreference = AppSharedPreference.getInstance(this)
        // The value returned by getStoredDate is used as the last argument of the events sent from
        // the activity, while the callback methods read it again from sharedPreference each time.
        userIdentifier = sharedPreference!!.getStoredDate()

        logger = Printer.getInstance(this)
        // The global is read once and then passed down to the callback, so reassigning
        // Const.sdkResult later does not change who receives this activity's result.
        val sdkResult = Const.sdkResult

        logger!!.debug("OnBoardBiometricActivity setting Const.isFromBiometricsEnable = false")
        // The shared root-check flag is reset each time this activity is created.
        Const.isRootCheckDone = false
        try {
            logger!!.debug("generating biometric_auth_symmetric")
            // Only RsaException and AesException are caught and logged, and the flow then goes on
            // to the biometric checks; any other exception propagates out of onCreate.
            AndroidKeyStore.generateKey(Keys.fingerprintAuthSymmetricKey, false)
        } catch (e: RsaException) {
            logger!!.error("Error while generating keystore keys: $e")
        } catch (e: AesException) {
            logger!!.error("Error while generating keystore keys: $e")
        }

        val shareCode: String? = sharedPreference!!.getFirstKey()
        val refId: String? = sharedPreference!!.getPointer()
        val storedDate: String? = sharedPreference!!.getStoredDate()
        val pendingSetting: String? = sharedPreference!!.getPendingSetting()
        // Any of the four stored values may be null. This token is attached to the setup-failed
        // and CANCELLED results but not to the ACR_NOT_ALLOWED result.
        accessToken = AccessToken(shareCode, refId, storedDate, pendingSetting, "")
        logger!!.debug("accessToken obj created")
        checkAndAddBiometrics(sdkResult)
    }

    /**
     * Checks run in order: can the device authenticate, is the pending setting non-empty, is a
     * biometric enrolled. The first failed check picks the outcome; a null pending setting throws
     * at the !! instead of reaching failWithMessage.
     */
    private fun checkAndAddBiometrics(sdkResult: ISdkResult?) {
        logger!!.debug("checkAndAddBiometrics")
        if (BiometricUtility.canAuthenticate(this)) {
            if(sharedPreference!!.getPendingSetting()!!.isNotEmpty()) {
                logger!!.debug("OnBoard isBiometricSupported : true")
                if (BiometricUtility.isBiometricEnrolled(this)) {
                    logger!!.debug("OnBoard isBiometricEnrolled : true")
                    try {
                        // The six values go to the vararg through the spread operator in a fixed
                        // order: type key, event name, category, source, channel, then the user
                        // value.
                        IDSDKEvents.sendEvent(
                            this,
                            *arrayOf(
                                SmapiConstants.EVENT_TYPE, SmapiConstants.biometricSetupStarted(),
                                SmapiConstants.onboardingEventCategory(),
                                SmapiConstants.EVENT_SOURCE,
                                SmapiConstants.EVENT_CHANNEL,
                                userIdentifier
                            )
                        )

                        val resources = this.resources
                        val biometric: Biometric
                        // If resources are null, the prompt falls back to hard-coded English text
                        // instead of the string resources.
                        if (resources != null) {
                            biometric = Biometric(
                                this,
                                resources.getString(R.string.biometric_popup_app_title),
                                resources.getString(R.string.biometric_popup_setup_title),
                                resources.getString(R.string.biometric_popup_cancel_button)
                            )
                        } else {
                            logger!!.error("Resources are null. setting default biometric text")
                            biometric = Biometric(
                                this,
                                "App",
                                "To activate authentication with biometric data, please validate your fingerprint",
                                "Cancel"
                            )
                        }
                        // enroll receives the callback, and the prompt's outcome comes back to the
                        // activity through SetupBiometricCallback rather than as a return value.
                        biometric.enroll(this, SetupBiometricCallback(biometric, sdkResult))
                    } catch (e: Exception) {
                        // Any exception thrown while sending the event, building Biometric or
                        // calling enroll ends here as a setup failure that still carries the
                        // access token.
                        logger!!.debug("OnBoard BIOMETRICS_INIT_ENCRYPTION_ERROR")
                        IDSDKEvents.sendEvent(
                            this,
                            *arrayOf(SmapiConstants.EVENT_TYPE, SmapiConstants.biometricSetupFailed() + " : " + ErrorMessage.biometricsInitError,
                                SmapiConstants.onboardingEventCategory(),
                                SmapiConstants.EVENT_SOURCE,
                                SmapiConstants.EVENT_CHANNEL,
                                userIdentifier
                            )
                        )
                        failAndFinish(sdkResult, ErrorMessage.biometricsInitError + ". Returning access token")
                    }
                } else {
                    logger!!.debug("OnBoard BIOMETRICS_NOT_ENROLLED_MSG")
                    IDSDKEvents.sendEvent(
                        this,
                        *arrayOf(SmapiConstants.EVENT_TYPE, SmapiConstants.biometricSetupFailed()+" : "+ErrorMessage.biometricsNotEnrolledMessage,
                            SmapiConstants.onboardingEventCategory(),
                            SmapiConstants.EVENT_SOURCE,
                            SmapiConstants.EVENT_CHANNEL,
                            userIdentifier)
                    )
                    failAndFinish(sdkResult, ErrorMessage.biometricsNotEnrolledMessage + ". Returning access token")
                }
            } else {
                // This path sends no analytics event, and its result carries neither an access
                // token nor an error report.
                failWithMessage(sdkResult,ErrorMessage.acrNotAllowedMessage)
            }
        } else {
            logger!!.debug("OnBoard BIOMETRICS_NOT_SUPPORTED_MSG")
            IDSDKEvents.sendEvent(
                this,
                *arrayOf(SmapiConstants.EVENT_TYPE, SmapiConstants.biometricSetupFailed()+" : "+ErrorMessage.biometricsNotSupportedMessage,
                    SmapiConstants.onboardingEventCategory(),
                    SmapiConstants.EVENT_SOURCE,
                    SmapiConstants.EVENT_CHANNEL,
                    userIdentifier)
            )
            failAndFinish(sdkResult, ErrorMessage.biometricsNotSupportedMessage + ". Returning access token")
        }
    }

    /**
     * As an inner class it reads the activity's fields directly and keeps the Biometric so it can
     * call processResult or cancel on it.
     */
    inner class SetupBiometricCallback(private val biometric: Biometric, private val sdkResult: ISdkResult?) :
        BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            logger!!.debug("OnBoard onAuthenticationError : $errString")
            // baseContext is passed here, while the activity methods pass the activity itself.
            IDSDKEvents.sendEvent(
                baseContext, *arrayOf(
                    SmapiConstants.EVENT_TYPE,
                    SmapiConstants.biometricAuthError() + " : " + errString,
                    SmapiConstants.onboardingEventCategory(),
                    SmapiConstants.EVENT_SOURCE,
                    SmapiConstants.EVENT_CHANNEL,
                    sharedPreference!!.getStoredDate()
                )
            )
            // Each listed code reports CANCELLED with its own subCode and finishes. For CANCELED,
            // NEGATIVE_BUTTON, NO_BIOMETRICS and USER_CANCELED the flag is cleared only after
            // onResult has run, so a listener reading Const.isBiometricEnabled during onResult still
            // sees the old value.
            when (errorCode) {
                BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                    Const.isBiometricEnabled = false
                    failEnableBiometrics(sdkResult,ErrorCode.BIOMETRIC_LOCKOUT_PERMANENT, "$errString ERROR_LOCKOUT_PERMANENT")
                }
                BiometricPrompt.ERROR_CANCELED -> {
                    failEnableBiometrics(sdkResult,ErrorCode.BIOMETRIC_CANCELED, "$errString ERROR_CANCELED")
                    Const.isBiometricEnabled = false
                }
                BiometricPrompt.ERROR_LOCKOUT -> {
                    Const.isBiometricEnabled = false
                    failEnableBiometrics(sdkResult,ErrorCode.BIOMETRIC_LOCKOUT, "$errString ERROR_LOCKOUT")
                }
                BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                    failEnableBiometrics(sdkResult,ErrorCode.BIOMETRIC_NEGATIVE_BUTTON, "$errString ERROR_NEGATIVE_BUTTON")
                    Const.isBiometricEnabled = false
                }
                BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                    failEnableBiometrics(sdkResult,ErrorCode.BIOMETRIC_NO_BIOMETRICS, "$errString ERROR_NO_BIOMETRICS")
                    Const.isBiometricEnabled = false
                }
                BiometricPrompt.ERROR_USER_CANCELED -> {
                    failEnableBiometrics(sdkResult,ErrorCode.BIOMETRIC_USER_CANCELED, "$errString ERROR_USER_CANCELED")
                    Const.isBiometricEnabled = false
                }
                else -> {
                    logger!!.debug("BiometricPrompt disappeared due to app in background or device lock")
                    // Any unlisted code, for example ERROR_TIMEOUT or ERROR_HW_UNAVAILABLE, sets
                    // the flag to true but neither calls onResult nor finishes, so the activity
                    // stays open.
                    Const.isBiometricEnabled = true
                }
            }
        }

        /**
         * A rejected attempt only sends an event; the prompt stays up and no result is reported,
         * so the user can try again.
         */
        override fun onAuthenticationFailed() {
            logger!!.debug("OnBoard onAuthenticationFailed")
            IDSDKEvents.sendEvent(
                baseContext,
                *arrayOf(
                    SmapiConstants.EVENT_TYPE,
                    SmapiConstants.biometricAuthError()+" : Biometric OnBoard onAuthenticationFailed",
                    SmapiConstants.onboardingEventCategory(),
                    SmapiConstants.EVENT_SOURCE,
                    SmapiConstants.EVENT_CHANNEL,
                    sharedPreference!!.getStoredDate()
                )
            )
            super.onAuthenticationFailed()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            logger!!.debug("biometric success")
            IDSDKEvents.sendEvent(
                baseContext, *arrayOf(
                    SmapiConstants.EVENT_TYPE,
                    SmapiConstants.biometricAuthSuccess(),
                    SmapiConstants.onboardingEventCategory(),
                    SmapiConstants.EVENT_SOURCE,
                    SmapiConstants.EVENT_CHANNEL,
                    sharedPreference!!.getStoredDate()
                )
            )

            // processResult decides whether the authentication counts. True sets the shared
            // deep-link flag, starts the worker with this activity as its context and closes the
            // activity.
            if (biometric.processResult(result)) {
                Const.isDeepLink = true
                BiometricSymmetricKeyWorker(this@OnBoardBiometricActivity).start()
                finish()
            } else {
                logger!!.debug("OnBoard onAuthenticationSucceeded else : BIOMETRICS_INVALID_AUTH_MSG")
                // The result is reported before the prompt is cancelled. finish() only schedules
                // closing, so cancel still runs.
                failAndFinish(sdkResult, ErrorMessage.biometricInvalidAuthMessage + ". Returning access token")
                // cancel dismisses the prompt that is still showing after the rejected result.
                biometric.cancel()
            }
        }
    }

    /**
     * Builds a BIOMETRIC_SETUP_FAILED result with the access token. For example, the unsupported
     * path passes biometricsNotSupportedMessage plus ". Returning access token". The error is
     * reported before onResult, and the activity finishes even when sdkResult is null.
     */
    private fun failAndFinish(sdkResult: ISdkResult?, message: String) {
        logger!!.debug("OnBoard fail...")
        val result = Result()
        result.code = ErrorCode.BIOMETRIC_SETUP_FAILED
        result.message = message
        result.accessToken = accessToken
        ErrorReporter.reportError(
            this, ErrorCode.BIOMETRIC_SETUP_FAILED, message,
            "OnBoardBiometrics fail",
            Flow.authenticationFlow
        )
        logger!!.debug("OnBoardBiometricActivity sending onResult 1")
        sdkResult?.let {
            sdkResult.onResult(result)
        }
        finish()
    }

    /**
     * Builds a CANCELLED result whose subCode tells which prompt error occurred. For example,
     * ERROR_LOCKOUT gives subCode BIOMETRIC_LOCKOUT and subMessage "EnableBiometrics error
     * <errString> ERROR_LOCKOUT".
     */
    private fun failEnableBiometrics(sdkResult: ISdkResult?,subCode: Int, subMessage: String) {
        logger!!.debug("OnBoard failCancelInit... subCode: $subCode  subMessage:  $subMessage")
        val result = Result()
        result.code = ErrorCode.CANCELLED
        result.subCode = subCode
        result.message = ErrorMessage.cancelledMessage
        result.subMessage = "EnableBiometrics error $subMessage"
        result.accessToken = accessToken
        // The reported message joins cancelledMessage, "subCode: " and the number with no
        // separator before "subCode".
        ErrorReporter.reportError(this,ErrorCode.CANCELLED, ErrorMessage.cancelledMessage + "subCode: "+subCode,
            "EnableBiometrics error $subMessage", Flow.authenticationFlow)
        sdkResult?.let {
            sdkResult.onResult(result)
        }
        logger!!.debug("OnBoardBiometricActivity sending onResult 2")
        logger!!.debug("OnBoard failCancelInit finish called, closing onBoardBiometricActivity")
        finish()
    }

    /**
     * Unlike the other two helpers, this one calls no ErrorReporter and attaches no access token.
     */
    private fun failWithMessage(sdkResult: ISdkResult?, message: String) {
        logger!!.debug("OnBoard fail...")
        val result = Result()
        result.code = ErrorCode.ACR_NOT_ALLOWED
        result.message = message
        logger!!.debug("OnBoardBiometricActivity sending onResult 3")
        sdkResult?.let {
            sdkResult.onResult(result)
        }
        finish()
    }

    // Cover the screen contents while the activity is in the background
    override fun onPause() {
        logger!!.info("onPause")
        super.onPause()
        try {
            // The cast accepts null, and any ClassCastException is swallowed by the empty catch,
            // which leaves the screen uncovered.
            val frameLayout = findViewById<View>(android.R.id.content) as FrameLayout?
            if (frameLayout != null && frameLayout.findViewById<View?>(R.id.hide_contents) == null) {
                val layoutInflater = this.layoutInflater
                // The duplicate check above relies on layout_hide containing a view with id
                // hide_contents, so repeated onPause calls add only one cover.
                val view = layoutInflater.inflate(R.layout.layout_hide, null)
                // The cover gets the content frame's size at the moment of pausing as its layout
                // width and height.
                frameLayout.addView(view, frameLayout.width, frameLayout.height)
            }
        } catch (e: Exception) {
        }
    }

    // Remove the cover added in onPause
    override fun onResume() {
        super.onResume()
        logger!!.info("onResume")
        try {
            // Only the first view found with id hide_contents is removed, and any exception is
            // ignored so that resuming never fails.
            val parent: ViewGroup? = findViewById<View>(android.R.id.content) as FrameLayout?
            parent?.removeView(findViewById<View>(R.id.hide_contents))
        } catch (e: Exception) {
        }
    }
}
