/*
 * Holds process-wide SDK state as mutable properties of a singleton, together with shared string
 * constants for flow names, request parameter keys, action names and messages. Every caller reads
 * and writes the same flags. No locking is shown apart from the concurrent map of pending
 * callbacks.
 */
package com.ixvoza.idsdk.id.constants

import com.ixvoza.idsdk.id.utils.ISdkResult
import java.util.concurrent.ConcurrentHashMap

internal object Const {
    // region const vars
    var isLoading = false
    var isLoggedIn = false
    var isAuthenticating = false
    var isDebug = false
    var isBiometricEnabled = false
    var isDeepLink = false
    /**
     * The callback of each pending call, by action (initAction, authAction, logoutAction).
     */
    var requestMap : ConcurrentHashMap<String, ISdkResult>? = null
    /**
     * A plain flag that starts false; it resets only when the process restarts or some code
     * assigns it.
     */
    var isRootCheckDone = false
    var isSdkReady = false
    var sdkResult : ISdkResult? = null
    /**
     * Set when the user leaves the splash screen with back; setup failures are then not reported.
     */
    var IS_BACK_PRESS = false
    var currentFlow = ""
    val explicitLoginFlow = "explicit login"
    val biometricsFlow = "biometrics"
    val refreshTokenFlow = "refresh token"
    val existingAccessTokenKey = "existing_access_token"
    const val authTypeKey = "auth_type"
    val sdkName = "IdSdk"
    val platformName = "Android"
    val sdkIdKey = "sdkId"
    val nonceKey = "nonce"
    val stateKey = "state"
    val redirectUriKey = "redirect_uri"
    val packageName = "com.ixvoza.idsdk"
    /**
     * These action names are compile-time constants, unlike the plain val keys above, so they can
     * be used where a constant expression is required, such as annotation arguments.
     */
    const val authWithDeepLinkAction = "authWithDeepLink"
    const val initAction = "init"
    const val authAction = "auth"
    const val logoutAction = "logout"
    val certPinningFailureMessage = "Certificate pinning failure!"
    val clientId = "YOUR_CLIENT_ID"
    val hcmTokenType = "HCM"
    val fcmTokenType = "FCM"
    // endregion const vars

    private const val transifexFileName = "transifex.json"
    private const val transifexKey = "transifex"
    /**
     * Same text as ErrorMessage.backPressedMessage. The two are separate properties, so editing
     * one leaves the other unchanged.
     */
    val backPressedMessage = "User pressed back button. Login cancelled."
    private const val rootedState = "rooted"
    private const val nonRootedState = "nonRooted"
    private const val appName = "App"
    private const val biometricPromptTitle = "Authentication with biometric data"
    private const val biometricPromptDescription = "To activate authentication with biometric data, please validate your fingerprint"
    private const val cancelButtonText = "Cancel"
    val defaultCode = 999999
    const val noInternetMessage = "No internet connection"
    const val alreadyInitializedMessage = "SDK already initialized"
    const val biometricsAlreadyEnabledMessage = "Biometrics already enabled"
    const val biometricsAlreadyDisabledMessage = "Biometrics already disabled"
}
