package com.ixvoza.idsdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.ixvoza.idsdk.id.accesstoken.AuthenticateWorker
import com.ixvoza.idsdk.id.biometric.DeleteBiometricKeyWorker
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Prefs
import com.ixvoza.idsdk.id.logout.RemoveCookiesThread
import com.ixvoza.idsdk.id.logout.ResetSDKWorker
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.tokenexc.TokenSharedCodeWorker
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.SDKEnvironment
import com.ixvoza.idsdk.ui.SplashScreenActivity
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.EnvironmentType
import com.ixvoza.idsdk.utils.InitConfig
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Semaphore

/**
 * The identity SDK's entry point for the host app. Building it selects the identity server of the
 * environment; then initialize registers the device with the server, authenticate signs the user
 * in (login web view or biometrics), enableBiometrics/disableBiometrics switch biometric login,
 * getSharedCode hands a code for another client, logout and clearSession end the session. Each
 * call reports to the callback it is given. One authentication runs at a time; its AuthConfig is
 * kept in preferences for the workers that sign the user in again later (authorization details).
 *
 * @param debug turns the SDK's logs on.
 * @param sdkResult receives the results of the workers that run outside a call.
 */
class IDSdk(
    activity: Activity,
    environmentType: EnvironmentType,
    debug: Boolean,
    sdkResult: ISdkResult
) {
    private val context: Context = activity.applicationContext
    private val preferences: AppSharedPreference? = AppSharedPreference.getInstance(activity)

    init {
        Const.isDebug = debug
        preferences?.setLogsEnabled(debug)
        preferences?.setEnvironment(environmentType.name)
        SDKEnvironment(environmentType, activity).logEnvironment()
        Const.sdkResult = sdkResult
    }

    private fun register(action: String, sdkResult: ISdkResult) {
        val map = Const.requestMap ?: ConcurrentHashMap<String, ISdkResult>().also { Const.requestMap = it }
        map[action] = sdkResult
        Const.sdkResult = sdkResult
    }

    /** Wraps the callback of an authentication so the auth permit is given back with its result. */
    private fun authCall(sdkResult: ISdkResult): ISdkResult? {
        if (!authSemaphore.tryAcquire()) {
            val result = Result()
            result.code = ErrorCode.IDSDK_IN_PROGRESS
            result.message = "IdSdkInProgressException: Authentication already in progress."
            sdkResult.onResult(result)
            return null
        }
        return ISdkResult { result ->
            if (authSemaphore.availablePermits() < 1) authSemaphore.release()
            sdkResult.onResult(result)
        }
    }

    fun isLoggedIn(): Boolean = !preferences?.getFirstKey().isNullOrEmpty()

    fun isBiometricEnabled(): Boolean =
        preferences?.isBiometricOnboarded() == true && !preferences.isBiometricDisabled()

    /** Registers this device with the identity server (keys, sdkId); the splash screen runs it. */
    fun initialize(initConfig: InitConfig, activity: Activity, sdkResult: ISdkResult) {
        Const.IS_BACK_PRESS = false
        preferences?.putValue(Prefs.appClientIdKey, initConfig.clientId.orEmpty())
        preferences?.putValue(Prefs.scopesKey, initConfig.scopes.joinToString(" "))
        // The market ("IT"): the splash screen and the setup body read it with getTrxId until the
        // authorize call stores the transaction id there.
        preferences?.setTrxIdValue(initConfig.redirectUri)
        register(Const.initAction, sdkResult)
        activity.startActivity(Intent(activity, SplashScreenActivity::class.java))
    }

    fun authenticate(authConfig: AuthConfig, activity: Activity, sdkResult: ISdkResult) {
        val callback = authCall(sdkResult) ?: return
        register(Const.authAction, callback)
        preferences?.setAuthConfig(Gson().toJson(authConfig))
        AuthenticateWorker(authConfig, activity).authenticate(false)
    }

    fun enableBiometrics(authConfig: AuthConfig, activity: Activity, sdkResult: ISdkResult) {
        val callback = authCall(sdkResult) ?: return
        register(Const.authAction, callback)
        preferences?.setAuthConfig(Gson().toJson(authConfig))
        AuthenticateWorker(authConfig, activity).authenticate(true)
    }

    fun disableBiometrics(activity: Activity, sdkResult: ISdkResult) {
        register(Const.authAction, sdkResult)
        DeleteBiometricKeyWorker(activity).start()
    }

    fun getSharedCode(activity: Activity, targetClientId: String, exchangeType: String, sdkResult: ISdkResult) {
        register(Const.authAction, sdkResult)
        TokenSharedCodeWorker(activity).initiateExchange(targetClientId, exchangeType)
    }

    /** Ends the session at the server and wipes the SDK's data. */
    fun logout(activity: Activity, sdkResult: ISdkResult) {
        register(Const.logoutAction, sdkResult)
        ResetSDKWorker(activity).resetSdk(sdkResult)
    }

    /**
     * Removes the login web view's cookies on a thread of their own and reports at once; a WebView
     * failure is reported from that thread.
     */
    fun clearSession(activity: Activity, sdkResult: ISdkResult) {
        register(Const.logoutAction, sdkResult)
        RemoveCookiesThread(activity).start()
        val result = Result()
        result.code = HttpURLConnection.HTTP_OK
        result.message = "Session cleared"
        sdkResult.onResult(result)
    }

    companion object {
        /** One permit: held from the start of an authentication until its result. */
        @JvmField
        val authSemaphore = Semaphore(1)
    }
}
