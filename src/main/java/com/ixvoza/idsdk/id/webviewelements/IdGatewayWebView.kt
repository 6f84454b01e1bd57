/*
 * Builds the identity gateway WebView: the init block sets up storage, JavaScript, a custom user
 * agent, console logging and an IdGatewayWebViewClient, and takes the result callback from
 * Const.requestMap into Const.sdkResult. Every load goes through the two-argument loadUrl, which
 * reads redirect URI, nonce and state from the URL's query. When all three are present, it hands
 * them to the client before loading. When any is missing and a callback exists, it reports a 400
 * result, posts an InitCompleteEvent, flushes the result and finishes the activity instead of
 * loading.
 */
package com.ixvoza.idsdk.id.webviewelements

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.pm.PackageInfoCompat
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import java.net.HttpURLConnection
import org.greenrobot.eventbus.EventBus

/**
 * WebView class to make webview with all required things
 */
class IdGatewayWebView(context: Context, private var activity : Activity?, sdkAuthTrxId : String?, url : String?, isFromEnableBiometric : Boolean,autoOtpFlow: Boolean, otpFlowTimeInMillis: Long, authconfig : AuthConfig) : WebView(context) {
    private val context: Context
    private var printer : Printer
    private var sharedPreference: AppSharedPreference
    private var authConfig : AuthConfig
    private var webViewClient : IdGatewayWebViewClient

    @SuppressLint("LogNotTimber")
    override fun loadUrl(url: String) {
        loadUrl(url, HashMap<String, String>())
    }

    init {
        this.context = context
        printer = Printer.getInstance(context)
        printer.log(TAG, "IdGatewayWebView constructor")
        sharedPreference = AppSharedPreference.getInstance(context)
        this.authConfig = authconfig
        val mWebChromeClient = WebChromeClient()
            webViewClient = IdGatewayWebViewClient(
                context,
                activity,
                isFromEnableBiometric,
                autoOtpFlow,
                otpFlowTimeInMillis = otpFlowTimeInMillis,
                authconfig = authConfig
            )

        this.setWebChromeClient(mWebChromeClient)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true // Enable DOM storage
        settings.databaseEnabled = true // Enable database storage
        val customUserAgent = customUserAgent
        settings.userAgentString = customUserAgent
        printer.log("customUserAgent: " + settings.userAgentString)
        webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                printer.log(
                    "IDSDK WebLogs : Message : ",
                    consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of sourceId : "
                        + consoleMessage.sourceId() + " : Level :" + consoleMessage.messageLevel()
                )
                return true
            }
        }
        if (Const.requestMap != null) {
            // A missing authAction key leaves sdkResult null. A value that is not an ISdkResult
            // makes the cast throw.
            val requestMap: Map<String, Any> = Const.requestMap!!
            Const.sdkResult = requestMap[Const.authAction] as ISdkResult?

        }
        setWebViewClient(webViewClient)
        // This static setting covers every WebView in the process. It is on only when the host app
        // is built debuggable.
        setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    private val customUserAgent: String
        get() {
            val defaultUserAgent = WebSettings.getDefaultUserAgent(context)
            val customUserAgent = StringBuilder()
            val pm = context.applicationContext.packageManager
            try {
                val packageInfo = pm.getPackageInfo(context.applicationContext.packageName, 0)
                val appVersionName = packageInfo.versionName
                var packageVersionCode: Int
                val packageVersion = PackageInfoCompat.getLongVersionCode(packageInfo)
                // toInt keeps the low 32 bits of the long version code, so 0x100000005 becomes 5.
                packageVersionCode = packageVersion.toInt()
                val applicationName = packageInfo.applicationInfo!!.loadLabel(context.packageManager).toString()
                sharedPreference.setAppName(applicationName)
                customUserAgent.append(defaultUserAgent)
                customUserAgent.append(" [")
                customUserAgent.append("$applicationName/")
                customUserAgent.append("$appVersionName;")
                customUserAgent.append("$packageVersionCode" + ";")
                customUserAgent.append("Android" + ";")
                customUserAgent.append(sharedPreference.getEnvironment())
                customUserAgent.append("]")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            var agentString = customUserAgent.toString()
            // The !! throws if no transaction id has been stored.
            val trxId = sharedPreference.getTrxId()!!
            // A case-insensitive match, so "xm" also counts. It strips the "; wv" WebView marker,
            // turning "(Linux; Android 13; wv)" into "(Linux; Android 13)".
            if (trxId.contains("XM", true)){
                agentString = customUserAgent.toString().replace("; wv","")
            }
            return agentString
        }

    @SuppressLint("LogNotTimber")
    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        printer.log("opening webview :$url")
        val parameters = Uri.parse(url)
        val state = parameters.getQueryParameter(Const.stateKey)
        val nonce = parameters.getQueryParameter(Const.nonceKey)
        val redirectUri = parameters.getQueryParameter(Const.redirectUriKey)
        // TextUtils.isEmpty treats null as empty, so a parameter that is absent and one that is
        // blank are rejected alike.
        if (!TextUtils.isEmpty(redirectUri) && !TextUtils.isEmpty(nonce) && !TextUtils.isEmpty(state)) {
            printer.log("redirectUri : ${Uri.parse(redirectUri)}")
            printer.log("nonce : $nonce")
            printer.log("state : $state")
            webViewClient.setRedirectParams(Uri.parse(redirectUri), nonce, state)
            printer.log("additionalHttpHeaders has values : $url")
            super.loadUrl(url, additionalHttpHeaders)
            return
        } else {
            printer.log("Values are empty:")
            printer.log("redirect : $redirectUri")
            printer.log("nonce :$nonce")
            printer.log("state :$state")
            if (Const.sdkResult != null) {
                // The steps run in order: unlock, deliver the 400 result, post "webViewFailed",
                // flush, then finish. Finishing comes last because the callback and event need the
                // state that is still live. The !! on activity throws if it was null.
                Lock.unlock(context)
                val result = Result()
                result.code = HttpURLConnection.HTTP_BAD_REQUEST
                result.message = "Values are empty"
                Const.sdkResult!!.onResult(result)
                postInitCompleteEvent("webViewFailed")
                Utility.flushResult(TAG, context)
                activity!!.finish()
                return
            }
        }

        // This is reached only when a parameter is missing and no sdkResult is set. The page then
        // loads without redirect parameters on the client.
        printer.log("additionalHttpHeaders has values : $url")
        super.loadUrl(url, additionalHttpHeaders)
    }

    private fun postInitCompleteEvent(msg: String) {
        EventBus.getDefault().post(InitCompleteEvent(msg))
    }

    companion object {
        private val TAG = "ExampleIDSDK : " + IdGatewayWebView::class.java.simpleName
    }
}
