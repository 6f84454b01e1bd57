/*
 * Decides how an SDK authenticate request is answered from token data kept in AppSharedPreference.
 * It either hands back a stored access token, starts a refresh, or starts a fresh authorize-URL
 * login, and may show a biometric prompt before making that choice. authenticate reads the stored
 * values and picks a branch, and most branches end in handleTokenState, which applies a
 * four-minute expiry margin and the Lock gate. Lock is shared state that keeps a second login or
 * refresh from starting: paths that start one take it, and paths that share a token, fail or find
 * no network release it. The biometric prompt runs on the main looper, re-enters handleTokenState
 * on success, and on failure clears the data and logs in again.
 */
package com.ixvoza.idsdk.id.accesstoken

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.text.TextUtils

import androidx.biometric.BiometricPrompt

import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.authorize.GetAuthorizationDetailsWorker
import com.ixvoza.idsdk.id.authorize.GetAuthorizeUrlWorker
import com.ixvoza.idsdk.id.biometric.BiometricUtility
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.logout.RemoveCookiesThread
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.Biometric
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer

/**
 * authenticate and forceAuthenticate are synchronized on the instance, but handleTokenState can
 * also run from the biometric callback, outside that monitor.
 */
class AuthenticateWorker(private val authConfig: AuthConfig, private val context: Context) {

    private val printer: Printer? = Printer.getInstance(context)
    private val preference: AppSharedPreference?
    private var cachedToken: String? = null //To differentiate between access tokens
    /**
     * Read from Const.sdkResult once, when the worker is built, and every result below goes to
     * this reference. When it is null, the safe calls drop every result without notice.
     */
    private val callback: ISdkResult? = Const.sdkResult
    /**
     * Set by authenticate on each call and passed on to GetAuthorizeUrlWorker and
     * RefreshTokenWorker. forceAuthenticate reuses whatever the last authenticate call left here,
     * or false if none ran.
     */
    private var fromEnableBiometric = false
    /**
     * When true and biometrics are onboarded and usable, a stored token is released only after a
     * biometric prompt. In that case the refresh path also goes through
     * GetAuthorizationDetailsWorker instead of RefreshTokenWorker.
     */
    private var showBiometricOnAppLaunch: Boolean
    /**
     * Rebuilt on each showBiometricOnLaunch call and read again inside the prompt callback to
     * check and cancel the result.
     */
    private var biometric: Biometric? = null
    private var autoOtpFlow: Boolean


    /**
     * Both flags are copied from authConfig once, so later changes to those authConfig properties
     * do not reach this worker.
     */
    init {
        preference = AppSharedPreference.getInstance(context)
        showBiometricOnAppLaunch = authConfig.isConsentGiven
        autoOtpFlow = authConfig.isMarketingEnabled
    }


    /**
     * Entry point for a normal authenticate request. It records authConfig.baseUrl under
     * Prefs.authClientIdKey and keeps authConfig.clientId in cachedToken for the comparison in
     * handleTokenState. It then branches on whether any token is stored and on the biometric
     * state. Any exception inside the try, including the RuntimeException that handleTokenState
     * rethrows, releases the lock and is reported as NO_CONNECTION.
     */
    @Synchronized
    fun authenticate(isFromEnableBiometric: Boolean) {
        // This !! sits outside the try, so a null baseUrl throws to the caller before any event is
        // logged or any result is sent.
        val authClientId = authConfig.baseUrl!!
        this.fromEnableBiometric = isFromEnableBiometric
        val cachedToken = authConfig.clientId
        this.cachedToken = cachedToken
        preference!!.putValue(Prefs.authClientIdKey, authClientId)

        val result = Result()
        // Every call is logged to both Smapi and IDSDKEvents before any check runs.
        Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.authenticateEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())
        IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.authenticateEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())

        printer!!.debug("showBiometricOnApplaunch: $showBiometricOnAppLaunch")
        printer.debug("autoOtpFlow: $autoOtpFlow")
        printer.debug("isFromEnableBiometric: $fromEnableBiometric")

        // An empty value ends the call here with a NO_CONNECTION result; the lock is neither taken
        // nor released on this path.
        if (TextUtils.isEmpty(authClientId)) {
            printer.error("authClientId is empty")
            result.code = ErrorCode.NO_CONNECTION
            result.message = "Authentication failed: AuthClientId is empty"
            callback?.onResult(result)
            Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.clientIdEmptyEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())
            IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.clientIdEmptyEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())
        } else {
            printer.debug("No issues with ClientId, proceeding further...")
            try {
                val accessTokenStr = preference.getFirstKey()
                val tokenType = preference.getPointer()

                val accessTokenSubNew = preference.getStoredDate()

                printer.debug("accessTokenSub : $accessTokenSubNew")

                val newSub = preference.getPendingState()
                printer.debug("newSub: $newSub")

                // Prefers the getStoredDate value and falls back to getPendingState only when that
                // value is empty. For example, "" and "abc" give "abc", while "xyz" and "abc" give
                // "xyz". A null from getStoredDate fails the !! and ends in the catch below.
                val accessTokenSub =
                    if (accessTokenSubNew!!.isEmpty()) {
                        preference.getPendingState()
                    } else {
                        accessTokenSubNew
                    }

                val acrStr = preference.getPendingSetting()
                val expireTime = preference.getCounter()

                val refreshTokenStr = preference.getLegacyValue()

                // Only whether each token is empty is logged, never the token itself.
                printer.debug("accessTokenString : " + (if (TextUtils.isEmpty(accessTokenStr)) "<empty>" else "<redacted>"))
                printer.debug("refreshTokenStr : " + (if (TextUtils.isEmpty(refreshTokenStr)) "<empty>" else "<redacted>"))

                // With neither token stored, a biometric user whose device can still authenticate
                // goes to GetAuthorizationDetailsWorker. A user whose biometrics are no longer
                // usable has biometric and token data cleared and starts a fresh login. Anyone
                // else goes through handleTokenState, which starts the login because the access
                // token is empty.
                if (TextUtils.isEmpty(accessTokenStr) && TextUtils.isEmpty(refreshTokenStr)) {
                    if (preference.isBiometricOnboarded()) {
                        if (BiometricUtility.canAuthenticate(context) && BiometricUtility.isBiometricEnrolled(context)) {
                            printer.debug("accessToken or refreshToken empty, but biometric was onboarded so calling authDetails")
                            GetAuthorizationDetailsWorker(context, false).start()
                        } else {
                            printer.debug("biometrics not enabled or enrolled: 1")
                            Utility.clearBiometricAndTokens(context)
                            GetAuthorizeUrlWorker(authConfig, context).startWithKeyCheck(false)

                        }
                    } else {
                        printer.debug("accessToken or refreshToken empty , also biometric not onboarded so calling webview")
                        handleTokenState(accessTokenStr, expireTime, tokenType, accessTokenSub, acrStr, result)
                    }
                } else {
                    printer.debug("accessToken or refreshToken is not empty")

                    printer.info("showBiometricForAuth: $showBiometricOnAppLaunch")

                    if (showBiometricOnAppLaunch) {
                        if (preference.isBiometricOnboarded()) {
                            if (BiometricUtility.canAuthenticate(context) && BiometricUtility.isBiometricEnrolled(context)) {
                                // Posting to the main looper shows the prompt on the main thread.
                                // authenticate returns at once, and the result arrives later from
                                // the prompt callbacks.
                                Handler(Looper.getMainLooper()).post {
                                    showBiometricOnLaunch()  //on app launch
                                }
                            } else {
                                printer.debug("biometrics not enabled or enrolled: 2")
                                Utility.clearBiometricAndTokens(context)
                                GetAuthorizeUrlWorker(authConfig, context).startWithKeyCheck(false)
                            }
                        } else {
                            printer.debug("biometrics not onBoarded, do  normal flow")
                            handleTokenState(accessTokenStr, expireTime, tokenType, accessTokenSub, acrStr, result)
                        }
                    } else {
                        // Without the launch flag, the stored token is judged on expiry alone,
                        // with no prompt.
                        handleTokenState(accessTokenStr, expireTime, tokenType, accessTokenSub, acrStr, result)
                    }
                }
            } catch (e: Exception) {
                // Releases the lock so a later call is not reported as in progress, then answers
                // with a generic NO_CONNECTION failure. The exception message is appended to the
                // logged event name.
                printer.debug("releaseAuthLock AuthenticationWorker 1")
                releaseAuthLock()
                e.printStackTrace()
                val result1 = Result()
                result1.code = ErrorCode.NO_CONNECTION
                result1.message = "Authentication failed"
                callback?.onResult(result1)
                Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.authenticateFailedEvent() + " : " + e.message, SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())
                IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.authenticateFailedEvent() + " : " + e.message, SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())
            }
        }
    }


    /*Handle Token State from Biometric Launch too*/
    private fun handleTokenState(
        accessTokenStr: String?,
        expireTime: Long,
        tokenType: String?,
        accessTokenSub: String?,
        acrStr: String?,
        result: Result
    ) {

        // A stored token equal to cachedToken (authConfig.clientId) counts as invalid, which both
        // blocks sharing it below and forces the refresh path. If both values are null the flag is
        // also true, but the log below is skipped.
        val isTokenInvalid = TextUtils.equals(accessTokenStr, cachedToken)
        if (cachedToken != null && isTokenInvalid) {
            printer!!.error("invalidated ...")
            Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenInvalidatedEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference!!.getSdkId())
            IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenInvalidatedEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference.getSdkId())
        }
        // This log uses the exact expiry with no margin, while the sharing check below needs four
        // minutes left, so a token can skip this log and still not be shared. Example: with
        // expireTime 1,000,000 and now 900,000, nothing is logged here, yet 900,000 is past
        // 1,000,000 - 240,000 = 760,000, so the token goes to the refresh branch.
        if (!TextUtils.isEmpty(accessTokenStr) && System.currentTimeMillis() >= expireTime) {
            printer!!.error("access token expired ...")
            printer.error("access token expired ...accessTokenString : <redacted>")
            printer.error("access token expired ...expireTime : $expireTime")
            printer.error("access token expired ...System.currentTimeMillis() : " + System.currentTimeMillis())
            Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenExpiredEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference!!.getSdkId())
            IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenExpiredEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference.getSdkId())
        }

        // Shares the token only if at least 4 * 60 * 1000 = 240,000 ms remain before expireTime.
        // Example: with expireTime 1,000,000, a current time of 700,000 passes, while 760,001
        // fails and falls to the else branch.
        if (!TextUtils.isEmpty(accessTokenStr) && System.currentTimeMillis() <= expireTime - 4 * 60 * 1000 && !isTokenInvalid) {
            // A fresh-enough token that lacks a stored type or sub is not handed out. Instead, all
            // stored data is dropped and a new login starts.
            if (!TextUtils.isEmpty(tokenType) && !TextUtils.isEmpty(accessTokenSub)) {
                printer!!.info("Access token still valid, sharing stored one")

                printer.debug("releaseAuthLock AuthenticationWorker 2")
                // The lock is released before answering, so a later authenticate call is not
                // reported as already in progress.
                releaseAuthLock()
                val token = AccessToken(accessTokenStr, tokenType, accessTokenSub, acrStr, Const.existingAccessTokenKey)
                result.code = 200
                result.message = "Valid access token"
                result.accessToken = token
                callback?.onResult(result)

                Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenValidEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference!!.getSdkId())
                IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenValidEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference.getSdkId())

            } else {
                printer!!.error(" Access Token valid,missing: Type=$tokenType :Sub=$accessTokenSub")
                logoutAndLoginAgain()
            }


        } else {
            // Reached when the token is empty, within the four-minute margin, already expired, or
            // equal to cachedToken.
            printer!!.info("Preparing data for authenticate")
            if (Utility.isNetworkConnected(context)) {
                if (TextUtils.isEmpty(accessTokenStr)) {
                    Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenEmptyEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference!!.getSdkId())
                    IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.tokenEmptyEvent(), SmapiConstants.eventDetail(), SmapiConstants.EVENT_SOURCE, preference.getSdkId())
                    printer.debug("Lock.isAuthLocked(context) 2: " + Lock.isLockedFor(context))
                    printer.debug("!Lock.isAuthLocked(context) 2: " + !Lock.isLockedFor(context))
                    // Only one login or refresh may run at a time: when Lock reports a lock, the
                    // caller gets IDSDK_IN_PROGRESS instead of a second flow. Here the login is
                    // started first and the lock is taken after.
                    if (!Lock.isLockedFor(context)) {
                        printer.debug("inside loop checkTokensAndCallAPI")
                        GetAuthorizeUrlWorker(authConfig, context).startWithKeyCheck(fromEnableBiometric)
                        Lock.lock(context)
                    } else {
                        printer.debug("outside loop checkTokensAndCallAPI")
                        printer.warn("Authentication in progress...")
                        val result1 = Result()
                        result1.code = ErrorCode.IDSDK_IN_PROGRESS
                        result1.message = "IdSdkInProgressException: Authenticate call already in progress."
                        callback?.onResult(result1)
                    }
                } else {

                    // isAccessTokenExpired re-reads the stored expiry instead of using expireTime,
                    // with the same four-minute margin. Because time only moves forward, the share
                    // branch below is reached only when the stored expiry differs from the
                    // expireTime passed in.
                    if (isAccessTokenExpired() || isTokenInvalid) {
                        printer.debug("Call refresh token api call.")
                        try {
                            printer.debug("Lock.isAuthLocked(context) 4: " + Lock.isLockedFor(context))
                            printer.debug("!Lock.isAuthLocked(context) 4: " + !Lock.isLockedFor(context))
                            if (!Lock.isLockedFor(context)) {
                                printer.debug("inside loop Call refresh token api")
                                // Here the lock is taken before the refresh or
                                // authorization-details worker starts. An exception in this block
                                // releases the lock again and is rethrown as a RuntimeException.
                                Lock.lock(context)

                                // With the launch flag and usable, enrolled biometrics, token data
                                // is cleared and GetAuthorizationDetailsWorker(context, true) runs
                                // instead of a token refresh. If biometrics are onboarded but no
                                // longer usable, biometric data and tokens are cleared and a fresh
                                // login starts.
                                if (showBiometricOnAppLaunch) {
                                    if (preference!!.isBiometricOnboarded()) {
                                        if (BiometricUtility.canAuthenticate(context) && BiometricUtility.isBiometricEnrolled(context)) {
                                            printer.debug("biometrics enabled and enrolled")
                                            clearLogoutData(context)
                                            GetAuthorizationDetailsWorker(context, true).start()
                                        } else {
                                            printer.debug("biometrics not enabled or enrolled: 3")
                                            Utility.clearBiometricAndTokens(context)
                                            GetAuthorizeUrlWorker(authConfig, context).startWithKeyCheck(false)
                                        }

                                    } else {
                                        RefreshTokenWorker(context).start(authConfig, fromEnableBiometric)
                                    }

                                } else {
                                    RefreshTokenWorker(context).start(authConfig, fromEnableBiometric)
                                }
                            } else {
                                printer.debug("outside loop refresh token api")
                                printer.warn("Authentication in progress...")
                                val result1 = Result()
                                result1.code = ErrorCode.IDSDK_IN_PROGRESS
                                result1.message = "IdSdkInProgressException: Authenticate call already in progress."
                                callback?.onResult(result1)
                            }
                        } catch (e: Exception) {
                            printer.debug("releaseAuthLock AuthenticationWorker 3")
                            releaseAuthLock()
                            printer.warn("RefreshToken exception: $e")
                            // When handleTokenState was called from authenticate, this exception
                            // is caught there and reported as NO_CONNECTION. When it was called
                            // from the biometric success callback, nothing catches it inside that
                            // callback.
                            throw RuntimeException(e)
                        }
                    } else {
                        printer.debug("releaseAuthLock AuthenticationWorker 4")
                        releaseAuthLock()
                        printer.info("Access token still valid, sharing stored one")
                        val token = AccessToken(accessTokenStr, tokenType, accessTokenSub, acrStr, Const.existingAccessTokenKey)
                        val result1 = Result()
                        result1.code = 200
                        result1.message = "Valid access token"
                        result1.accessToken = token
                        callback?.onResult(result1)
                    }
                }
            } else {
                // With no network, every state that cannot be shared ends here: the lock is
                // released and NO_CONNECTION is reported with Const.noInternetMessage.
                printer.debug("releaseAuthLock AuthenticationWorker 5")
                releaseAuthLock()
                val result1 = Result()
                result1.code = ErrorCode.NO_CONNECTION
                result1.message = Const.noInternetMessage
                callback?.onResult(result1)
                Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.NO_CONNECTION_EVENT, SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS)
                IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.NO_CONNECTION_EVENT, SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS)
            }
        }
    }

    /*Additional remove on pref*/
    private fun clearLogoutData(context: Context) {
        // Removes the stored access token, type, refresh token, expiry and refresh-time keys but
        // keeps the sub. Whichever sub value is present is written to Prefs.accessTokenSubKey,
        // preferring getPendingState over getStoredDate, which is the reverse of the order in
        // authenticate. Cookies are then removed on a separate RemoveCookiesThread.
        printer!!.debug("clearLogoutData called ...")
        preference!!.removeKeys(Prefs.accessTokenKey, Prefs.accessTokenTypeKey, Prefs.refreshTokenKey, Prefs.accessTokenExpireTimeKey, Prefs.refreshTokenGeneratedAtKey)
        var accessTokenSub: String?
        if (TextUtils.isEmpty(preference.getPendingState())) {
            accessTokenSub = preference.getStoredDate()!!
            preference.putValue(Prefs.accessTokenSubKey, accessTokenSub)
        } else {
            accessTokenSub = preference.getPendingState()!!
            preference.putValue(Prefs.accessTokenSubKey, accessTokenSub)
        }
        RemoveCookiesThread(context).start()
    }

    private fun handleBiometricFailure() {
        // Every biometric failure path ends in a full logout followed by a new login.
        printer!!.debug("biometrics failed: perform fresh login again")
        logoutAndLoginAgain()
    }


    /*Remove tokens and biometric data, then get auth fresh*/
    private fun logoutAndLoginAgain() {
        // Wipes all preferences and only then writes the biometric flags, so disabled = true,
        // onboarded = false and enabled = false survive the wipe. The Const root-check and
        // deep-link flags are reset before a new login is attempted behind the same Lock gate as
        // the other paths.
        printer!!.debug("logoutAndLoginAgain: remove tokens and biometric data...")
        if (preference != null) {
            preference.clearAll()
        }
        preference!!.putValue(Prefs.biometricDisabledKey, true)
        preference.putValue(Prefs.biometricOnboardedKey, false)
        preference.setBiometricEnabled(false)

        Const.isRootCheckDone = false
        Const.isDeepLink = false
        printer.debug("Ask customer to log in again")
        printer.debug("Lock.isAuthLocked(context) 5: " + Lock.isLockedFor(context))
        printer.debug("!Lock.isAuthLocked(context) 5: " + !Lock.isLockedFor(context))
        if (!Lock.isLockedFor(context)) {
            printer.debug("inside loop logoutAndLoginAgain")
            GetAuthorizeUrlWorker(authConfig, context).startWithKeyCheck(false)
            Lock.lock(context)

        } else {
            printer.debug("outside loop logoutAndLoginAgain")
            printer.warn("Authentication in progress...")
            val result1 = Result()
            result1.code = ErrorCode.IDSDK_IN_PROGRESS
            result1.message = "IdSdkInProgressException: Authenticate call already in progress."
            callback?.onResult(result1)
        }
    }

    /**
     * Called before a stored token is shared, after exceptions and when offline. Paths that start
     * a login or refresh leave the lock held.
     */
    private fun releaseAuthLock() {
        printer!!.debug("release auth lock: AuthenticateWorker")

        Lock.unlock(context)
    }


    /**
     * Skips all token checks and starts the authorize-URL login unless the lock is held, in which
     * case it reports IDSDK_IN_PROGRESS. Like authenticate, it first records authConfig.baseUrl
     * under Prefs.authClientIdKey, and it passes on fromEnableBiometric from the last authenticate
     * call.
     */
    @Synchronized
    fun forceAuthenticate() {
        printer!!.debug("starting webview login from forceAuthenticate")
        printer.debug("showBiometricOnApplaunch: $showBiometricOnAppLaunch")

        Smapi.logEvent2(SmapiConstants.EVENT_CATEGORY, SmapiConstants.forceAuthenticateEvent() + ":isForceAuth: true", SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference!!.getSdkId())
        IDSDKEvents.sendEvent(context, SmapiConstants.EVENT_CATEGORY, SmapiConstants.forceAuthenticateEvent() + ":isForceAuth: true", SmapiConstants.eventDetail(), SmapiConstants.EVENT_STATUS, SmapiConstants.EVENT_SOURCE, preference.getSdkId())

        val authClientId = authConfig.baseUrl!!
        preference.putValue(Prefs.authClientIdKey, authClientId)

        printer.debug("Lock.isAuthLocked(context) 1: " + Lock.isLockedFor(context))
        printer.debug("!Lock.isAuthLocked(context) 1: " + !Lock.isLockedFor(context))
        if (!Lock.isLockedFor(context)) {
            printer.debug("inside loop startWebViewLogin...")
            GetAuthorizeUrlWorker(authConfig, context).startWithKeyCheck(fromEnableBiometric)
            Lock.lock(context)

        } else {
            printer.debug("outside loop startWebViewLogin...")
            printer.warn("Authentication in progress...")
            val result1 = Result()
            result1.code = ErrorCode.IDSDK_IN_PROGRESS
            result1.message = "IdSdkInProgressException: Authenticate call already in progress."
            callback?.onResult(result1)
        }
    }


    /**
     * Checks the stored expiry with the same 240,000 ms margin as handleTokenState. Example: a
     * stored value of 1,000,000 gives a cutoff of 760,000, so any current time at or after 760,000
     * counts as expired.
     */
    fun isAccessTokenExpired(): Boolean {
        val getExpireTime = preference!!.getCounter() - 4 * 60 * 1000
        val currentTime = System.currentTimeMillis()
        if (currentTime >= getExpireTime) {
            printer!!.debug("AccessToken expired")
            return true
        }
        printer!!.debug("AccessToken not expired")
        return false
    }

    /*Biometric launch*/
    private fun showBiometricOnLaunch() {
        // Builds a Biometric from the app's string resources, falling back to fixed English text
        // when resources are null, and shows the prompt. A valid success re-reads the stored
        // tokens and passes them to handleTokenState with a fresh Result, which answers the
        // callback.
        printer!!.debug("showing biometric screen on launch")
        try {
            val resources = context.resources
            if (resources != null) {
                biometric = Biometric(
                    context,
                    resources.getString(R.string.biometric_popup_app_title),
                    resources.getString(R.string.biometric_popup_auth_title),
                    resources.getString(R.string.biometric_popup_cancel_button)
                )

            } else {
                printer.error("Resources are null. setting default biometric text")
                biometric = Biometric(context, "App", "Authentication with biometric data", "Cancel")

            }

            // The prompt callbacks run after this method has returned, so the catch below covers
            // only building and showing the prompt.
            biometric!!.authenticateContext(
                context,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        printer!!.debug("BiometricPrompt onAuthenticationError launch$errorCode : errString : $errString")
                        when (errorCode) {
                            // Lockout, cancel, the negative button, having no biometrics and
                            // hardware errors or a timeout all end the same way: biometrics are
                            // marked disabled and the user is logged out for a fresh login.
                            BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }

                            BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_CANCELED -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }

                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }

                            BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }

                            BiometricPrompt.ERROR_HW_UNAVAILABLE, BiometricPrompt.ERROR_HW_NOT_PRESENT, BiometricPrompt.ERROR_TIMEOUT -> {
                                Const.isBiometricEnabled = false
                                handleBiometricFailure()
                            }

                            else -> {
                                //if user goes into the background or the device gets locked, keep app state same and wait till the user is back again
                                printer.debug("BiometricPrompt disappeared due to app in background or device lock : launch")
                                // Each retry builds a new Biometric and a new callback, so every
                                // error outside the listed codes brings the prompt back.
                                Const.isBiometricEnabled = true
                                showBiometricOnLaunch() //try fingerprint scanner again
                            }
                        }
                    }

                    // A rejected attempt only clears the flag; the prompt stays open and no result
                    // is sent.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        Const.isBiometricEnabled = false
                        printer!!.debug("BiometricPrompt onAuthenticationFailed : Biometric not recognized")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        printer!!.debug("BiometricPrompt onAuthenticationSucceeded launch")
                        Const.isBiometricEnabled = false
                        // processResult decides whether the success counts. Only then are the
                        // stored values re-read, using the same sub fallback as authenticate.
                        val isValidResult = biometric!!.processResult(result)
                        if (isValidResult) {
                            printer.debug("BiometricPrompt onAuthenticationSucceeded launch, ready to give token")

                            val accessTokenSubNew = preference!!.getStoredDate()
                            printer.debug("onAuthenticationSucceeded accessTokenSub : $accessTokenSubNew")
                            val newSub = preference.getPendingState()
                            printer.debug("onAuthenticationSucceeded newSub: $newSub")
                            val accessTokenSubNewAlt =
                                if (accessTokenSubNew!!.isEmpty()) {
                                    preference.getPendingState()
                                } else {
                                    accessTokenSubNew
                                }

                            // Here the acr argument comes from getIdGroup, whereas authenticate
                            // passes getPendingSetting. handleTokenState fills the fresh Result
                            // and sends it to the callback.
                            handleTokenState(preference.getFirstKey(), preference.getCounter(), preference.getPointer(), accessTokenSubNewAlt, preference.getIdGroup(), Result())

                        } else {
                            printer.debug("BiometricPrompt onAuthenticationSucceeded result not valid launch")
                            handleBiometricFailure()
                            // The prompt is cancelled only after the logout and the new login have
                            // been started.
                            biometric!!.cancel()
                        }
                    }
                })
        } catch (e: Exception) {
            // A permanently invalidated key is recognised only when it is the cause of the thrown
            // exception. That case also sets Const.isAuthenticating to true, then gets the same
            // failure handling as any other setup error.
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
}
