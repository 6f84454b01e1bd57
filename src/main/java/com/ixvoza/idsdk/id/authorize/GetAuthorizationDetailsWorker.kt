/*
 * Gets the authorization details for the stored SDK and client ids, then either approves the
 * biometric challenge directly or opens the biometric screen. start first checks the biometric
 * refresh state. If it has not expired, the symmetric key check runs on the IO dispatcher, and
 * only an HTTP 200 from it leads to the details request. If the key check fails, or the state has
 * expired, the SDK is reset and set up again, and then the authorize-URL flow restarts. The
 * details response is decrypted with the server secret key and parsed; every failure along the way
 * becomes a Result delivered to the listener captured at construction.
 */
package com.ixvoza.idsdk.id.authorize

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.ixvoza.idsdk.id.biometric.BiometricRefreshKeyWorker
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.Flow
import com.ixvoza.idsdk.id.network.IApiService
import com.ixvoza.idsdk.id.network.RetrofitAppClient
import com.ixvoza.idsdk.id.network.resbody.AuthorizationDetails
import com.ixvoza.idsdk.id.network.resbody.JwtHelper
import com.ixvoza.idsdk.id.network.resbody.JwtResponse
import com.ixvoza.idsdk.id.setupsdk.SetupAgainWorker
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.storage.ServerKeys
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.ui.biometric.BiometricAuthScreenActivity
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import javax.crypto.SecretKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * When biometricAlreadyShown is true and the user is biometric-onboarded, decrypted details go
 * straight to ApproveAuthChallengeWorker instead of opening the biometric screen.
 */
class GetAuthorizationDetailsWorker(private val context: Context, private val biometricAlreadyShown: Boolean) {
    private val printer: Printer = Printer.getInstance(context)

    /**
     * The non-null assertion makes construction throw if getRetrofitClient returns null.
     */
    private val apiService: IApiService = RetrofitAppClient.getRetrofitClient(context)!!
        .create(IApiService::class.java)
    /**
     * Declared nullable, but the init block and requestAuthDetails both assert it non-null, so a
     * null instance makes this worker unusable.
     */
    private val appPreference: AppSharedPreference? = AppSharedPreference.getInstance(context)
    private val gson: Gson = Gson()
    private val serverKeys: ServerKeys = ServerKeys(context)
    /**
     * Assigned once in init from Const.sdkResult, so later changes to that global do not reach
     * this instance. Only failures are reported through it here; success hands off to other
     * workers or the screen.
     */
    private val sdkResult: ISdkResult?
    private var authConfig: AuthConfig = AuthConfig()

    /**
     * Entry point. Every branch runs on new coroutines and returns immediately, so callers get no
     * result from this call itself.
     */
    fun start() {
        printer.debug("check isBiometricRefreshStateExpired first")
        // A refresh state that has not expired still needs the key expiry check before the details
        // request; an expired one skips straight to re-initialisation.
        if (!Utility.isBioRefreshStateExpired(context)) {
            printer.debug("isBiometricRefreshStateExpired Not Expired")
            CoroutineScope(Dispatchers.Default).launch {
                // withContext suspends until the key check returns, so the result code is
                // available before branching.
                val result: Result = withContext(Dispatchers.IO) {
                    val biometricRefreshKeyWorker = BiometricRefreshKeyWorker(context)
                    biometricRefreshKeyWorker.checkBiometricSymmetricKeyExpiry()
                }
                printer.info("Continue nextCall result: ${result.code}")
                // Any code other than 200, including error codes from the key worker, is treated
                // as a key refresh failure.
                if (result.code == HttpURLConnection.HTTP_OK) {
                    requestAuthDetails()
                } else {
                    printer.debug("Refresh key failed. Perform authenticate again")
                    // This recovery sequence matches the expired-state branch below.
                    CoroutineScope(Dispatchers.Default).launch {
                        val initResult: Result = withContext(Dispatchers.IO) {
                            // Reset SDK state on key refresh failure
                            Utility.resetSdkOnKeyRefreshFailure(context)

                            // Re-run SetupAgainWorker to trigger a fresh init
                            val setupAgain = SetupAgainWorker(context)
                            setupAgain.initialize()
                        }
                        printer.info("GetAuthDetailsWorker: continue nextCall after re-init1: ${initResult.code}")
                        if (initResult.code == HttpURLConnection.HTTP_OK) {
                            // The ready flag is set before GetAuthorizeUrlWorker starts, so that
                            // worker sees the SDK as initialised.
                            Const.isSdkReady = true
                            // Uses the AuthConfig loaded from preferences in init.
                            GetAuthorizeUrlWorker(authConfig, context).startDirect(true)
                        } else {
                            // Unlike the API error paths, this asserts the listener non-null, so a
                            // missing listener throws here.
                            sdkResult!!.onResult(initResult)
                        }
                    }
                }
            }
        } else {
            printer.debug("Refresh state expired, Authenticate again")
            CoroutineScope(Dispatchers.Default).launch {
                val initResult: Result = withContext(Dispatchers.IO) {
                    // Reset SDK state on key refresh failure
                    Utility.resetSdkOnKeyRefreshFailure(context)

                    // Re-run SetupAgainWorker to trigger a fresh init
                    val setupAgain = SetupAgainWorker(context)
                    setupAgain.initialize()
                }
                printer.info("GetAuthDetailsWorker: continue nextCall after re-init2: ${initResult.code}")
                if (initResult.code == HttpURLConnection.HTTP_OK) {
                    Const.isSdkReady = true
                    GetAuthorizeUrlWorker(authConfig, context).startDirect(true)
                } else {
                    sdkResult!!.onResult(initResult)
                }
            }
        }
    }

    /**
     * Enqueues the call asynchronously; all outcomes are handled in the callback below, and
     * nothing is returned.
     */
    private fun requestAuthDetails() {
        // Request the authorization details for this SDK id and client id
        val header: String? = Utility.generateAuthHeader(context)
        val transactionId: String? = appPreference!!.getSdkId()
        val clientId: String? = appPreference.getAuthClientId()
        printer.debug("biometricAlreadyShown: $biometricAlreadyShown")
        printer.debug("header: <redacted>")
        printer.debug("appPref.getSDKId(): $transactionId")
        printer.debug("clientId: $clientId")
        // The two trailing arguments are always sent as empty strings.
        val call: Call<JwtResponse> = apiService.getAuthDetails(transactionId, header, clientId, "", "")
        call.enqueue(object : Callback<JwtResponse> {
            override fun onResponse(
                call: Call<JwtResponse>, response: Response<JwtResponse>
            ) {
                printer.debug("************** GetAuthDetails API Call ***************** ")
                printer.debug("GetAuthDetails request:" + response.raw().request.url.toString())
                printer.debug("GetAuthDetails Response:--> $response")

                val result = Result()
                // Retrofit fills body only for 2xx responses, so this branch covers 2xx codes, and
                // the non-200 check catches codes such as 201.
                if (response.body() != null) {
                    //200 expected
                    if (response.code() != HttpURLConnection.HTTP_OK) {
                        result.code = response.code()
                        // The body's reason goes into message and its message into reason.
                        result.message = response.body()!!.reason
                        result.reason = response.body()!!.message
                        ErrorReporter.reportError(
                            context,
                            response.code(),
                            "GetAuthorizationDetails api failed : " + response.body()!!.reason,
                            "GetAuthorizationDetails api failed : " + response.body()!!.message,
                            Flow.authenticationFlow
                        )
                        printer.debug("GetAuthDetails sending iSdkResult 1")
                        sdkResult?.onResult(result)
                    } else {
                        printer.debug("GetAuthDetails Response Body: " + gson.toJson(response.body()!!.data))
                        // Only a 200 with a body reaches decryption; the data field is asserted
                        // non-null.
                        decryptAndProcess(response.body()!!.data!!)
                    }
                } else {
                    //handle other response code
                    printer.warning("GetAuthDetails API Call With Empty response Body from server")
                    // Covers non-2xx responses. A null errorBody, malformed JSON or a missing
                    // reason key all throw and fall into the catch below, which sends a generic
                    // result.
                    try {
                        val errorBody = response.errorBody()!!
                        val errorString = errorBody.string()
                        if (!TextUtils.isEmpty(errorString)) {
                            val errBodyObj = JSONObject(errorString)
                            printer.warning("Error : $errorString")
                            // getString throws when the key is absent, so an error body like
                            // {"error":"x"} ends up in the catch branch.
                            val errStr = errBodyObj.getString("reason")
                            result.code = response.code()
                            result.message = errStr
                            ErrorReporter.reportError(
                                context,
                                response.code(),
                                "GetAuthorizationDetails api failed : $errStr",
                                "GetAuthorizationDetails api failed : $errorString",
                                Flow.authenticationFlow
                            )
                            printer.debug("GetAuthDetails sending iSdkResult 2")
                            sdkResult?.onResult(result)
                        } else {
                            // An empty error body still reports the HTTP code, without calling
                            // ErrorReporter.
                            result.code = response.code()
                            result.message = "GetAuthDetails empty error body"
                            printer.debug("GetAuthDetails sending iSdkResult 2")
                            sdkResult?.onResult(result)
                        }
                    } catch (e: Exception) {
                        printer.error("GetAuthDetails Exception: $e")
                        result.code = response.code()
                        result.message = "GetAuthDetails Exception"
                        ErrorReporter.reportError(
                            context,
                            response.code(),
                            "GetAuthorizationDetails api Exception",
                            "GetAuthorizationDetails api Exception : " + (e.message ?: "").replace(
                                "[\\r\\n]".toRegex(), ""
                            ),
                            Flow.authenticationFlow
                        )
                        printer.debug("GetAuthDetails sending iSdkResult 3")
                        sdkResult?.onResult(result)
                    }
                }
            }

            // Reached when no HTTP response exists at all, for example on network errors or a
            // failed conversion, so the code is ErrorCode.UNKNOWN rather than an HTTP status.
            override fun onFailure(call: Call<JwtResponse>, t: Throwable) {
                printer.error("GetAuthDetails onFailure: $t")

                val result = Result()
                result.code = ErrorCode.UNKNOWN
                result.message = t.message
                ErrorReporter.reportError(
                    context,
                    result.code,
                    "GetAuthorizationDetails onFailure",
                    "GetAuthorizationDetails onFailure : " + (t.message ?: "").replace(
                        "[\\r\\n]".toRegex(), ""
                    ),
                    Flow.authenticationFlow
                )
                printer.debug("GetAuthDetails sending iSdkResult 4")
                sdkResult?.onResult(result)
            }
        })
    }

    /**
     * Decrypts the JWE payload, stores its challenge and routes to approval or the biometric
     * screen. Any exception, for example from the key lookup, decryption or JSON parsing, becomes
     * an UNKNOWN result.
     */
    private fun decryptAndProcess(data: String) {
        try {
            val secretKey: SecretKey = serverKeys.getSecretKey()
            // The key comes from ServerKeys, so decryption depends on keys stored for this device.
            val decryptedData = JwtHelper.decryptJweLogged(secretKey, data)

            printer.debug("AuthDetails Decrypted json data: $decryptedData")
            val authorizationDetails: AuthorizationDetails? = gson.fromJson<AuthorizationDetails>(
                decryptedData,
                AuthorizationDetails::class.java
            )
            // When Gson yields null, for example for empty decrypted text, nothing is stored, no
            // screen opens and no result is sent.
            if (authorizationDetails != null) {
                // The challenge is saved before either branch runs.
                appPreference!!.setChallenge(authorizationDetails.biometricAuthChallenge)

                printer.debug("processResponse biometricAlreadyShown: $biometricAlreadyShown")
                printer.debug("processResponse appPref.isBiometricOnBoarded: " + appPreference.isBiometricOnboarded())

                // Both conditions must hold. For example, already shown but not onboarded still
                // opens the screen.
                if (biometricAlreadyShown && appPreference.isBiometricOnboarded()) {
                    printer.debug("Calling approveAuth")
                    ApproveAuthChallengeWorker(context).start()
                } else {
                    printer.debug("Show Biometric, Normal flow")
                    val openCustomScreenIntent =
                        Intent(context, BiometricAuthScreenActivity::class.java)
                    // NEW_TASK lets startActivity work when the context is not an Activity, as can
                    // happen with an application context.
                    openCustomScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Marks the screen as started by the deep-link authorisation action and passes
                    // the parsed details along with it.
                    openCustomScreenIntent.putExtra(Const.authTypeKey, Const.authWithDeepLinkAction)
                    openCustomScreenIntent.putExtra("authorizationDetails", authorizationDetails)
                    context.startActivity(openCustomScreenIntent)
                }
            }
        } catch (t: Exception) {
            Log.getStackTraceString(t)
            printer.warning("GetAuthDetails onFailure: $t")
            val result = Result()
            result.code = ErrorCode.UNKNOWN
            result.message = t.message
            printer.debug("GetAuthDetails sending iSdkResult 5")
            sdkResult?.onResult(result)
        }
    }

    /**
     * Runs after the property initializers above, so appPreference and gson already exist. The
     * AuthConfig created at declaration is replaced by the one stored in preferences.
     */
    init {
        sdkResult = Const.sdkResult
        authConfig = gson.fromJson<AuthConfig>(appPreference!!.getAuthConfig(), AuthConfig::class.java)
    }
}
