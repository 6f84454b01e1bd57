/*
 * Drives the login web view for an OAuth-style authorization flow. It watches every navigation,
 * decides whether a URL is the expected redirect, and then either starts the code-for-token
 * exchange or ends the flow with an error or cancellation result. setRedirectParams must be called
 * before the redirect arrives, because without the stored redirect URI, state and nonce no
 * redirect is recognised. Failures and cancellations go through releaseAuthLock, deliver a result
 * to the shared callback in Const.sdkResult, post an InitCompleteEvent and finish the host
 * activity. It also injects an SMS code into the login validation page, either when the SMS event
 * arrives or after a delay from page finish, and pushes utag data into every page as it starts.
 */
package com.ixvoza.idsdk.id.webviewelements

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.ixvoza.idsdk.id.accesstoken.AccessTokenWorker
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.constants.ErrorMessage
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.eventbus.SmsRetrieveEvent
import com.ixvoza.idsdk.id.network.HttpApi
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.tealium.TealiumConst
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.Smapi
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * WebViewClient that handles the ID gateway login pages and the authorization redirect.
 */
class IdGatewayWebViewClient(context: Context, activity: Activity?, isFromEnableBiometric: Boolean,
    autoOtpFlow: Boolean, otpFlowTimeInMillis: Long, authconfig: AuthConfig
) :
    CertificatePinnerWebViewClient(context, activity) {
    private val printer: Printer
    /**
     * Host activity, finished by each close-event path and each path that ends the flow here.
     */
    private val activity: Activity?
    private val context: Context?
    private var fromEnableBiometric = false
    private val autoOtpFlow: Boolean
    /**
     * Delay in milliseconds before the injection check posted by onPageFinished runs; zero still
     * posts it to the main looper rather than running it inline.
     */
    private var otpFlowTimeInMillis: Long
    private val preference: AppSharedPreference?
    private var nonce: String? = null
    /**
     * State and nonce from the authorization request. checkRedirectAuthorized requires both to be
     * non-empty but compares only the state against the redirect's state parameter.
     */
    private var state: String? = null
    /**
     * Most recent result delivered through Const.sdkResult. It is rebuilt on each failure, and
     * sendErrorCallback reads it back when reporting.
     */
    private var result: Result? = null
    /**
     * Latest WebView seen in onPageStarted or onPageFinished, kept so an SMS event can inject into
     * the page outside a page callback.
     */
    private var webView: WebView? = null
    private var otp: String? = null
    /**
     * True only when the latest SMS event did not time out.
     */
    private var otpReceived = false
    /**
     * Latched true once any finished URL contains the validation path; nothing in this class
     * resets it.
     */
    private var pageLoaded = false
    /**
     * Guards both injection paths so the OTP is written into the page at most once.
     */
    private var smsAlreadyFilled = false
    /**
     * Matched as a substring of the whole URL, so any URL containing it counts as the validation
     * page.
     */
    private val loginValidatePath = "loginvalidate"
    /**
     * Passed to AccessTokenWorker on a successful redirect.
     */
    private var authConfig: AuthConfig? = null

    init {
        printer = Printer.getInstance(context)
        printer.log("IdGatewayWebViewClient constructor")
        this.activity = activity
        this.context = context
        this.fromEnableBiometric = isFromEnableBiometric
        this.autoOtpFlow = autoOtpFlow
        this.otpFlowTimeInMillis = otpFlowTimeInMillis
        this.authConfig = authconfig
        preference = AppSharedPreference.getInstance(context)
        // Pulls the result callback from the shared request map under Const.authAction. A missing
        // key sets Const.sdkResult to null, while a null map leaves its earlier value. Every
        // result path later reads this shared field and skips the callback when it is null.
        val requestMap: Map<String, Any>? = Const.requestMap
        if(requestMap != null){
            Const.sdkResult= requestMap[Const.authAction] as ISdkResult?

        }
        // Registration lets onReceiveEvent and onReceiveSms receive posts from the default
        // EventBus.
        EventBus.getDefault().register(this)
    }

    /**
     * Returns true when the URL is consumed here, so the WebView does not load it, and false to
     * let navigation continue. Without redirect params, or for any URL that is not the redirect,
     * it intercepts only when an error query parameter is present, and turns that into an error
     * callback.
     */
    private fun checkRedirectAuthorized(uri: Uri): Boolean {
        printer.log("************** 2nd API Call(Http)- PART- 2 ::Redirect Authorization************** ")
        printer.log("RedirectAuthorized Uri output : $uri")
        printer.log("redirectUri  : $redirectUri")
        printer.log("state  : $state")
        printer.log("nonce  : $nonce")
        printer.log("redirectUri.getScheme()  : " + redirectUri?.scheme)
        printer.log("uri.getScheme()  : " + uri.scheme)
        printer.log("redirectUri.getPort()  : " + redirectUri?.port)
        printer.log("uri.getPort()  : " + uri.port)
        printer.log("redirectUri.getHost()  : " + redirectUri?.host)
        printer.log("uri.getHost()  : " + uri.host)
        printer.log("redirectUri.getPath()  : " + redirectUri?.path)
        printer.log("uri.getPath()  : " + uri.path)
        printer.log(
            "PERFORMANCE Webview redirects page: " + SimpleDateFormat(
                "dd/MM/yyyy HH:mm:ss:SSS"
            ).format(Calendar.getInstance().time)
        )
        // Without a redirect URI, state or nonce the response cannot be verified, so only a URL
        // that carries an error is acted on.
        if (redirectUri == null || TextUtils.isEmpty(state) || TextUtils.isEmpty(nonce)) {
            printer.log("else-part uri: $uri")
            printer.error(
                "else-part error if any: ",
                uri.getQueryParameter(ERROR_PARAM),
                ", Description 6 : " + uri.getQueryParameter(ERROR_DESCRIPTION_PARAM)
            )
            val error: String? = uri.getQueryParameter(ERROR_PARAM)
            if (TextUtils.isEmpty(error)) {
                return false
            }
            printer.log("error is not empty, sending callback...")
            val errorDescription: String? = uri.getQueryParameter(ERROR_DESCRIPTION_PARAM)
            sendErrorCallback(error + ", " + errorDescription, uri.toString())
            return true
        }
        // Scheme, host and path compare ignoring case, and the port compares exactly. Uri.getPort
        // returns -1 when no port is written, so a redirect that spells out port 443 does not
        // match a stored URI without one. A redirect whose host differs only in letter case does
        // match.
        if (redirectUri!!.scheme.equals(uri.scheme, ignoreCase = true) && redirectUri!!.port == uri.port && redirectUri!!.host.equals(
                uri.host,
                ignoreCase = true
            ) && redirectUri!!.path.equals(uri.path, ignoreCase = true)
        ) {
            val error: String? = uri.getQueryParameter(ERROR_PARAM)
            val errorDescription: String? = uri.getQueryParameter(ERROR_DESCRIPTION_PARAM)
            printer.log("error: $error")
            printer.log("errorDescription: $errorDescription")
            // No error parameter means a success response, which must echo the state value that
            // was sent.
            if (TextUtils.isEmpty(error)) {
                printer.log("Error uri: $uri")
                val stateParam: String? = uri.getQueryParameter(STATE_PARAM)
                val codeParam: String? = uri.getQueryParameter(CODE_PARAM)
                printer.log("UriState: $stateParam")
                printer.log("UriCode present: " + !TextUtils.isEmpty(codeParam))
                // TextUtils.equals treats two nulls as equal, but state is known to be non-empty
                // here, so a missing state parameter counts as a mismatch.
                if (TextUtils.equals(state, stateParam)) {
                    // A matching state without a code is a protocol error: it is logged to both
                    // event sinks and ends the flow.
                    if (TextUtils.isEmpty(codeParam)) {
                        printer.error("Redirect error: Missing Code parameter")
                        Smapi.logEvent2(
                            SmapiConstants.ERROR_EVENT,
                            SmapiConstants.errorPrefix() + " : Missing Code parameter",
                            SmapiConstants.errorLocation(),
                            SmapiConstants.URL_KEY, "redirectUri",
                            uri.toString(),
                            SmapiConstants.SESSION_KEY, preference!!.getTrxId()
                        )
                        IDSDKEvents.sendEvent(
                            context!!,
                            SmapiConstants.ERROR_EVENT, SmapiConstants.errorPrefix() + " : Missing Code parameter",
                            SmapiConstants.errorLocation(),
                            SmapiConstants.URL_KEY, "redirectUri",
                            uri.toString(),
                            SmapiConstants.SESSION_KEY, preference.getTrxId()
                        )
                        sendErrorCallback("Redirect error: Missing Code parameter ", uri.toString())
                    } else {
                        printer.info("Redirect successful with code")
                        // Hands the code to AccessTokenWorker for the token exchange. This branch
                        // neither releases the auth lock nor finishes the activity.
                        val accessTokenWorker = AccessTokenWorker(context!!, codeParam!!)
                        accessTokenWorker.start(fromEnableBiometric, authConfig!!)
                    }
                } else {
                    // Both the expected and the received state go into the message that is sent to
                    // logs, events and the callback.
                    val message =
                        "Redirect error: State parameter not matching, expected: $state, received: $stateParam"
                    printer.error(message)
                    Smapi.logEvent2(
                        SmapiConstants.ERROR_EVENT,
                        SmapiConstants.errorPrefix() + " " + message,
                        SmapiConstants.errorLocation(),
                        SmapiConstants.URL_KEY, "redirectUri",
                        uri.toString(),
                        SmapiConstants.SESSION_KEY, preference!!.getTrxId()
                    )
                    IDSDKEvents.sendEvent(
                        context!!,
                        SmapiConstants.ERROR_EVENT, SmapiConstants.errorPrefix() + " " + message,
                        SmapiConstants.errorLocation(),
                        SmapiConstants.URL_KEY, "redirectUri",
                        uri.toString(),
                        SmapiConstants.SESSION_KEY, preference.getTrxId()
                    )
                    sendErrorCallback(message, uri.toString())
                }
            } else if (error.equals(ACCESS_DENIED, ignoreCase = true)) {
                printer.error("Redirect error: ", error, ", Description 1: $errorDescription")
                sendErrorCallback("$error, $errorDescription", uri.toString())
            } else if (error.equals(LOGIN_REQUIRED, ignoreCase = true)) {
                printer.error("Redirect error: ", error, ", Description 2: $errorDescription")
                sendErrorCallback("$error, $errorDescription", uri.toString())
            } else if (error.equals(INVALID_SCOPE, ignoreCase = true)) {
                printer.error("Redirect error: ", error, ", Description 3: $errorDescription")
                sendErrorCallback("$error, $errorDescription", uri.toString())
            } else if (error.equals(CANCEL, ignoreCase = true)) {
                printer.error("Redirect error: ", error, ", Description 4: $errorDescription")

                // Only an error equal to cancel, ignoring case, is treated as a user cancellation.
                // Every other error value, the three named ones included, gives the same "error,
                // description" callback.
                sendCancelledResult(uri.toString())
            } else {
                printer.error("Redirect error: ", error, ", Description 5 : $errorDescription")
                sendErrorCallback("$error, $errorDescription", uri.toString())
            }
            printer.log("checkRedirectAuthorized returned true")
            printer.log("PERFORMANCE Webview ends: " + SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS").format(Calendar.getInstance().time))
            // Any URL that matches the redirect is consumed here whatever its outcome, so the
            // redirect target itself never loads.
            return true
        }
        // Non-redirect URLs load normally unless they carry an error parameter. For example,
        // error=server_error with no description produces the message "server_error, null".
        printer.log("else-part uri: $uri")
        printer.error(
            "else-part error if any: ",
            uri.getQueryParameter(ERROR_PARAM),
            ", Description 6 : " + uri.getQueryParameter(ERROR_DESCRIPTION_PARAM)
        )
        val error: String? = uri.getQueryParameter(ERROR_PARAM)
        if (TextUtils.isEmpty(error)) {
            return false
        }
        printer.log("error is not empty, sending callback...")
        val errorDescription: String? = uri.getQueryParameter(ERROR_DESCRIPTION_PARAM)
        sendErrorCallback(error + ", " + errorDescription, uri.toString())
        return true
    }

    /**
     * Expected redirect target; it stays null until setRedirectParams is called.
     */
    private var redirectUri: Uri? = null

    /**
     * Sets the expected redirect uri and the nonce and state sent with the authorization request.
     */
    fun setRedirectParams(redirectUri: Uri?, nonce: String?, state: String?) {
        // These values are read on every navigation by checkRedirectAuthorized; passing a null
        // redirectUri turns off redirect recognition.
        this.redirectUri = redirectUri
        this.nonce = nonce
        this.state = state
    }

    // Injects a received OTP after a delay once the login validation page has finished loading
    override fun onPageFinished(view: WebView, url: String) {
        // Cookie presence is only logged.
        val cookie = CookieManager.getInstance().getCookie(url)
        printer.log(TAG2, " onPageFinished called url: " + url)
        printer.log(TAG2, " url has cookies: " + !TextUtils.isEmpty(cookie))
        printer.log(TAG2, " otpFlowTimeInMillis: $otpFlowTimeInMillis")
        webView = view
        if (url.contains(loginValidatePath)) {
            pageLoaded = true
        }
        // A new delayed task is posted on every page finish and captures its own URL, so only
        // tasks for a URL containing the validation path can inject.
        val handler = Handler(Looper.getMainLooper())
        printer.log(TAG2, "onPageFinished otpReceived: $otpReceived")
        handler.postDelayed(Runnable {
            // The condition is checked when the task runs, not when it is posted, so an SMS that
            // arrives during the delay is still used if onReceiveSms has not injected first.
            if (otpReceived && !smsAlreadyFilled && url.contains(loginValidatePath)) {
                printer.log(TAG2, "onPageFinished starting injection")
                smsAlreadyFilled = true
                // JSONObject.quote turns the code into a JavaScript string literal, so an OTP of
                // 123456 calls injectOTPCode with the quoted string "123456".
                webView!!.evaluateJavascript(
                    "javascript:injectOTPCode(" + JSONObject.quote(otp) + ")"
                ) { value -> printer.info("injectOTPCode evaluateJavascript completed") }
            }
        }, otpFlowTimeInMillis)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView = view //set the view for delayed injection
        // Runs on every page start, so each page the flow navigates to receives the utag data.
        injectTealiumUtagData(view)
    }

    /**
     * Closes the web view activity when a message event is posted.
     */
    @Subscribe
    fun onReceiveEvent(message: String) {
        // Any String posted on the default bus closes the login screen, whatever its content.
        printer.log("accessTokenApiEvent: close webView: $message")
        activity!!.finish()
    }

    /**
     * Injects the received OTP right away if the login validation page is already loaded.
     */
    @Subscribe
    fun onReceiveSms(smsRetrieveEvent: SmsRetrieveEvent) {
        // The OTP is recorded before the timeout is checked; otpReceived only when no timeout was
        // reported, since the delayed check in onPageFinished looks only at otpReceived.
        otp = smsRetrieveEvent.message
        printer.info("smsOtp received")
        otpReceived = !smsRetrieveEvent.timedOut
        printer.info("pageisLoaded: $pageLoaded")
        printer.info("smsAlreadyFilled: $smsAlreadyFilled")
        // On timeout the stored OTP is not injected, and the delayed check skips it too because
        // otpReceived is false.
        if (!smsRetrieveEvent.timedOut) {
            // Injects at once only when the validation page has already finished loading.
            // Otherwise the delayed task posted when that page finishes picks up the code.
            if (pageLoaded && !smsAlreadyFilled) {
                smsAlreadyFilled = true
                printer.info("otpReceived: $otpReceived")
                webView!!.evaluateJavascript(
                    "javascript:injectOTPCode(" + JSONObject.quote(otp) + ")"
                ) { value -> printer.info("injectOTPCode evaluateJavascript...") }
            }
        } else {
            printer.warn("javascript:injectOTPCode failed...")
        }
    }

    override fun onReceivedError(
        view: WebView, errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // The lock is released, and the failure is logged and reported, for every error before the
        // code decides whether to end the flow.
        releaseAuthLock()
        printer.log("description: $description")
        Smapi.logEvent2(
            SmapiConstants.WEBVIEW_ERROR_EVENT,
            SmapiConstants.webViewErrorMessage(),
            SmapiConstants.errorLocation(),
            SmapiConstants.URL_KEY, "failingUrl",
            failingUrl,
            SmapiConstants.SESSION_KEY, preference!!.getTrxId(),
            SmapiConstants.descriptionKey(), description
        )
        IDSDKEvents.sendEvent(
            context!!,
            SmapiConstants.WEBVIEW_ERROR_EVENT, SmapiConstants.webViewErrorMessage(),
            SmapiConstants.errorLocation(),
            SmapiConstants.URL_KEY, "failingUrl",
            failingUrl,
            SmapiConstants.SESSION_KEY, preference.getTrxId(),
            SmapiConstants.descriptionKey(), description
        )
        ErrorReporter.reportError(context, errorCode, description, failingUrl, "webview")
        // A description containing ERR_NAME_NOT_RESOLVED leaves the screen open and sends no
        // result. Every other error ends the flow, with the WebView error code as the result code.
        if (!description.contains("ERR_NAME_NOT_RESOLVED")) {
            // When no callback is registered, nothing is delivered and the activity stays open.
            if (Const.sdkResult != null) {
                result = Result()
                result!!.code = errorCode
                result!!.message = description
                result!!.url = failingUrl
                postInitCompleteEvent("webViewFailed")
                Const.sdkResult!!.onResult(result!!)
                activity!!.finish()
            }

        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        printer.log("Loading url [dep] deprecated:$url")
        // This overload parses the URL as given. Percent-encoded state, code or error values are
        // decoded once when the query parameters are read.
        val uri = Uri.parse(url)
        return checkRedirectAuthorized(uri)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest
    ): Boolean {
        val url = request.url.toString()
        printer.log("shouldOverrideUrlLoading url :$url")
        // A URL containing trigger=refresh anywhere is treated as an authorization timeout; that
        // message holds no "cancel", so it ends the flow as AUTH_FAILED.
        if (url.contains("trigger=refresh")) {
            printer.log("shouldOverrideUrlLoading contains trigger=refresh, avoid loading url")
            sendErrorCallback("Authorization timeout",  url)
            return true
        }
        // URLs containing neither marker go through redirect checking. Those that contain
        // portal-pet or .pdf anywhere are handed to an external viewer and never loaded in the
        // WebView.
        if (!(url.contains("portal-pet") || url.contains(".pdf"))) {
            val uri = request.url
            return checkRedirectAuthorized(uri)
        }
        // Returns true even when no app can open the link, so the WebView stays on the current
        // page.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(request.url.toString())
            context!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            printer.warn("Activity not found")
        } catch (e: Exception) {
            printer.error("Exception while opening links")
        }
        return true
    }

    /**
     * Ends the flow as a user cancellation: it unlocks, logs to both event sinks and reports, then
     * delivers CANCELLED with the back-pressed message. Here the callback runs before the
     * InitCompleteEvent is posted, the opposite order from onReceivedError.
     */
    private fun sendCancelledResult(url: String?) {
        releaseAuthLock()

        Smapi.logEvent2(
            SmapiConstants.ERROR_EVENT,
            SmapiConstants.errorPrefix() + " " + ErrorMessage.backPressedMessage,
            SmapiConstants.errorLocation(),
            SmapiConstants.URL_KEY, "redirectUri",
            url,
            SmapiConstants.SESSION_KEY, preference!!.getTrxId()
        )
        IDSDKEvents.sendEvent(
            context!!,
            SmapiConstants.ERROR_EVENT, SmapiConstants.errorPrefix() + " " + ErrorMessage.backPressedMessage,
            SmapiConstants.errorLocation(),
            SmapiConstants.URL_KEY, "redirectUri",
            url, SmapiConstants.SESSION_KEY,
            preference.getTrxId()
        )
        ErrorReporter.reportError(context, ErrorCode.CANCELLED, ErrorMessage.backPressedMessage, SmapiConstants.errorPrefix() + " " + ErrorMessage.backPressedMessage, "authentication")
        // Flushing and finishing happen only when a callback is registered; otherwise the activity
        // stays open.
        if (Const.sdkResult != null) {
            result = Result()
            result!!.code = ErrorCode.CANCELLED
            result!!.message = ErrorMessage.backPressedMessage
            result!!.url = url
            Const.sdkResult!!.onResult(result!!)
            postInitCompleteEvent("webViewFailed")
            Utility.flushResult(TAG2, context!!)

            activity!!.finish()

        }


    }

    /**
     * Shared exit for authorization failures. Unlike sendCancelledResult, it flushes and finishes
     * even when no callback is registered.
     */
    private fun sendErrorCallback(errorMessage: String?, url: String) {
        releaseAuthLock()

            if (Const.sdkResult != null) {
                result = Result()
                printer.log("sendErrorCallback message: $errorMessage")
                // This is a substring test. "cancel, user closed" becomes CANCELLED with the
                // back-pressed message, while "access_denied, refused" keeps its text as an
                // AUTH_FAILED message.
                if (errorMessage!!.contains(CANCEL)) {
                    result!!.code = ErrorCode.CANCELLED
                    result!!.message = ErrorMessage.backPressedMessage

                } else {
                    result!!.code = ErrorCode.AUTH_FAILED

                    result!!.message = errorMessage

                }
                result!!.url = url
                Const.sdkResult!!.onResult(result!!)
            } else {
                printer.log("Const.iSdkResult is null...")
            }
            // With a callback, the report uses the code, message and URL just built. Without one,
            // result is not rebuilt, and the fallbacks to AUTH_FAILED, the raw message and the URL
            // apply only while result is still null.
            ErrorReporter.reportError(
                context!!,
                result?.code ?: ErrorCode.AUTH_FAILED,
                result?.message ?: errorMessage.orEmpty(),
                result?.url ?: url,
                "authentication"
            )
            // The InitCompleteEvent carries webViewFailed on every failure path.
            postInitCompleteEvent("webViewFailed")
        Utility.flushResult(TAG2, context!!)

        activity!!.finish()
    }

    /**
     * Posted on the default bus with a fixed reason string for any subscriber.
     */
    private fun postInitCompleteEvent(message: String) {
        EventBus.getDefault().post(InitCompleteEvent(message))
    }


    /**
     * Fetches the group identifier through HttpApi with a fixed organization string, saves it in
     * preferences and puts it into the utag object. It is called only from the background
     * coroutine in injectTealiumUtagData.
     */
    private fun setAecIdGroup(utagJsonObj: JSONObject) {
        val marketIdGroup: String =
            HttpApi.fetchAdobeId("AF0841B5546DC8790A4C98A7%40AdobeOrg",printer)
        preference!!.setIdGroup(marketIdGroup)
        printer.info("appPref.aecIdGroup: " + preference.getIdGroupValue())
        utagJsonObj.put("visitor_id_aecid_group", marketIdGroup)
    }

    /**
     * Picks a fixed organization string by the stored market code, lowercased with Locale.ROOT so
     * that IT and it match. A market outside the six listed leaves the value empty, and that empty
     * string is still saved and put into the object.
     */
    private fun setAecId(utagJsonObj: JSONObject) {
        var marketIdValue: String? = ""
        when (preference!!.getMarket()!!.lowercase(Locale.ROOT)) {
            "al" -> marketIdValue = HttpApi.fetchAdobeId(
                "C6A602BE532E6AF00A490D4C@AdobeOrg",printer
            )

            "gr" -> marketIdValue = HttpApi.fetchAdobeId(
                "C7061CFE532E6B720A490D45@AdobeOrg",printer
            )

            "it" -> marketIdValue = HttpApi.fetchAdobeId(
                "BB3412535131459F0A490D45@AdobeOrg",printer
            )

            "cz" -> marketIdValue = HttpApi.fetchAdobeId(
                "3E463FE452A647F00A490D45@AdobeOrg",printer
            )

            "pt" -> marketIdValue = HttpApi.fetchAdobeId(
                "3E3F3FE452A647E10A490D45@AdobeOrg",printer
            )

            "ie" -> marketIdValue = HttpApi.fetchAdobeId(
                "271422CE52785ABE0A490D4D@AdobeOrg",printer
            )
        }
        preference.setIdMarket(marketIdValue)
        utagJsonObj.put("visitor_id_aecid", marketIdValue)
    }

    /**
     * Injects the Tealium utag data into the page.
     */
    private fun injectTealiumUtagData(webView: WebView) {
        // Does nothing when no utag data has been set.
        if (!TextUtils.isEmpty(TealiumConst.utagDataBridge)) {
            printer.log(TAG2, "injecting TealiumUtagData")
            // Parsed on the calling thread, so malformed JSON throws here rather than inside the
            // coroutine.
            val utagJsonObj = JSONObject(TealiumConst.utagDataBridge)
            // Identifier lookup runs on the Default dispatcher. An existing non-empty value is
            // kept and only copied into preferences, while a missing or empty one is fetched.
            GlobalScope.launch(Dispatchers.Default) {
                if (utagJsonObj.has("visitor_id_aecid")) {
                    val aecIdValue: String = utagJsonObj.getString("visitor_id_aecid")
                    if (TextUtils.isEmpty(aecIdValue)) {
                        setAecId(utagJsonObj)
                    } else {
                        preference!!.setIdMarket(aecIdValue)
                    }
                } else {
                    setAecId(utagJsonObj)
                }


                if (utagJsonObj.has("visitor_id_aecid_group")) {
                    val aecIdGroupValue: String = utagJsonObj.getString("visitor_id_aecid_group")
                    if (TextUtils.isEmpty(aecIdGroupValue)) {
                        setAecIdGroup(utagJsonObj)
                    } else {
                        preference!!.setIdGroup(aecIdGroupValue)
                    }
                } else {
                    setAecIdGroup(utagJsonObj)
                }

                // The updated JSON is written back to the shared bridge string on the main thread,
                // so later page starts reuse identifiers that were filled in and do not fetch them
                // again.
                withContext(Dispatchers.Main) {
                    TealiumConst.utagDataBridge= utagJsonObj.toString()
                    // The injected script is the bridge prefix, then the JSON, then a semicolon.
                    val injection: String = (TealiumConst.utagDataBridgePrefix
                            + TealiumConst.utagDataBridge + ";")
                    printer.info("Tealium utagData: $injection")
                    webView.evaluateJavascript(injection, object : ValueCallback<String> {
                        override fun onReceiveValue(s: String) {
                            printer.info("Tealium evaluateJavascript onReceiveValue onPageFinished : $s")
                        }
                    })
                }
            }
        }

    }

    /**
     * Called first on each failure and cancellation path; the successful token branch does not
     * call it.
     */
    private fun releaseAuthLock(){
        printer.log("release auth lock: IdGatewayWebViewClient")
        Lock.unlock(context!!)
    }



    companion object {
        private val TAG2 = "VodafoneIDSDK : " +
                IdGatewayWebViewClient::class.java.simpleName
        /**
         * Query parameter names and error values of the OAuth 2.0 and OpenID Connect authorization
         * response. cancel is matched exactly in checkRedirectAuthorized and as a substring in
         * sendErrorCallback.
         */
        private const val STATE_PARAM = "state"
        private const val CODE_PARAM = "code"
        private const val ERROR_PARAM = "error"
        private const val ERROR_DESCRIPTION_PARAM = "error_description"
        private const val ACCESS_DENIED = "access_denied"
        private const val LOGIN_REQUIRED = "login_required"
        private const val INVALID_SCOPE = "invalid_scope"
        private const val CANCEL = "cancel"

    }

}
