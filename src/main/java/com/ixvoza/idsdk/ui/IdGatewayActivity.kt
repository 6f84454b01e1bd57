/*
 * Hosts the SDK's authentication web page full screen in portrait. It reads the URL, transaction
 * id, flags and AuthConfig from the launching intent and hands them to an IdGatewayWebView.
 * setUpWebView runs on create and again on each new intent. When the activity was created with
 * autoOtpFlow, an SMS receiver bound to the web view is registered and the SMS Retriever is
 * started after that call, since both need the web view and the flag it sets. No network, a back
 * press with no page history, or a WebviewCloseEvent each build a Result for the shared
 * Const.sdkResult callback, and the auth Lock is released on each of those paths and on every
 * pause.
 */
package com.ixvoza.idsdk.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.ixvoza.idsdk.IDSdk
import com.ixvoza.idsdk.R
import com.ixvoza.idsdk.id.analytics.IDSDKEvents
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.eventbus.WebviewCloseEvent
import com.ixvoza.idsdk.id.receiver.SmsBroadcastReceiver
import com.ixvoza.idsdk.id.utils.ErrorReporter
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import com.ixvoza.idsdk.id.webviewelements.IdGatewayWebView
import com.ixvoza.idsdk.utils.AuthConfig
import com.ixvoza.idsdk.utils.Printer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

class IdGatewayActivity : AppCompatActivity() {

    companion object {
        private val TAG: String =
            "VodafoneIDSDK : ${IdGatewayActivity::class.java.simpleName}"
    }

    /**
     * Set by each setUpWebView call. Back navigation uses the latest instance, while the SMS
     * receiver keeps the one built in onCreate.
     */
    private var webView: IdGatewayWebView? = null
    private var authTrxId: String? = null
    private var webviewUrl: String? = null
    private var printer: Printer? = null
    private var fromEnableBiometric: Boolean = false
    /**
     * Read in setUpWebView, so onCreate tests it only after that call.
     */
    private var autoOtpFlow: Boolean = false
    /**
     * Zero when the extra is absent, as getLong defaults to 0.
     */
    private var otpFlowTimeInMillis: Long = 0
    private var authConfig: AuthConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printer = Printer.getInstance(this)
        printer!!.d(TAG, "********IdGatewayActivity onCreated called*******")
        setContentView(R.layout.activity_idgateway_webview)
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Lets content draw behind the system bars. The insets listener in setUpWebView adds
            // bottom padding back so the page is not covered by the navigation bar.
            window?.setDecorFitsSystemWindows(false)
            window?.insetsController?.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_DEFAULT
            )
        } else {
            @Suppress("DEPRECATION")
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window?.statusBarColor = android.graphics.Color.TRANSPARENT
        setUpWebView()
       if(autoOtpFlow){
           printer!!.d("autoOtpFlow start smsListener and register receiver: $autoOtpFlow")
           // The receiver needs webView, which setUpWebView has just built, so this order cannot
           // be swapped.
           registerSmsReceiver()
           startSmsListener()
       }
    }

    /**
     * The same instance is reused, so the new intent's extras are read and another web view is
     * built and added.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        printer!!.d(TAG, "********onNewIntent called*******")
        setIntent(intent)
        setUpWebView()
    }

    private fun setUpWebView() {
        // A missing bundle skips the block and keeps every field from the previous intent. A
        // present bundle without a key resets that field to null, false or 0.
        intent.extras?.run {
            authTrxId = getString("sdk-auth-trx-id")
            webviewUrl = getString("url")
            fromEnableBiometric = getBoolean("isFromEnableBiometric")
            autoOtpFlow = getBoolean("autoOtpFlow")
            otpFlowTimeInMillis = getLong("otpFlowTimeInMillis")
            // authConfig must be in the extras, since it is force-unwrapped when the web view is
            // built.
            authConfig = getSerializable("authConfig") as AuthConfig?
        }
        printer = Printer.getInstance(this)
        val c = Const
        // Keeps Const.sdkResult and the request map in step. A non-empty map supplies the callback
        // stored under Const.authAction. Otherwise a fresh map is created and seeded with the
        // current callback, if there is one.
        if (!c.requestMap.isNullOrEmpty()) {
            printer!!.i("Const.requestMap is not null")
            Const.sdkResult = c.requestMap?.get(Const.authAction)
        } else {
            printer!!.i("Const.requestMap is null. initialise again.")
            c.requestMap = ConcurrentHashMap()
            Const.sdkResult?.let { c.requestMap?.put(Const.authAction, it) }
        }
        printer!!.d("open webview Url : $webviewUrl")

        webView = IdGatewayWebView(
            this,
            this,
            authTrxId,
            webviewUrl,
            fromEnableBiometric,
            autoOtpFlow,
            otpFlowTimeInMillis,
            authConfig!!
        )

        val frameLayout = findViewById<FrameLayout>(R.id.frame_layout)!!
        frameLayout.addView(webView)

        var bottomInset = 0
        // Padding equals the bottom system-bar inset, and the other sides stay at 0. For example,
        // a 48 px navigation bar gives 48 px of bottom padding.
        frameLayout.setOnApplyWindowInsetsListener { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bottomInset = insets.getInsets(WindowInsets.Type.systemBars()).bottom
                printer!!.d("bottomInset >= Build.VERSION_CODES.R: $bottomInset")
            } else {
                @Suppress("DEPRECATION")
                bottomInset = insets.systemWindowInsetBottom
                printer!!.d("bottomInset < Build.VERSION_CODES.R: $bottomInset")
            }
            frameLayout.setPadding(
                0, // Left
                0, // Top
                0, // Right
                bottomInset // Bottom
            )
            // The insets are returned unchanged rather than consumed.
            insets
        }

        val currentTime =
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss:SSS").format(Calendar.getInstance().time)
        printer!!.d("PERFORMANCE Webview loads url: $currentTime")

        // Sent before the connectivity check, so the loaded event also goes out on the offline
        // path.
        IDSDKEvents.sendEvent(
            this, SmapiConstants.WEBVIEW_EVENT_KEY, SmapiConstants.webviewLoadedValue,
            SmapiConstants.attributeKey, SmapiConstants.ATTRIBUTE_VALUE, "webviewUrl",
            webviewUrl
        )

        // When offline, nothing is loaded. The auth lock is released, the caller gets
        // NO_INTERNET straight away instead of waiting on a page that cannot load, and the
        // screen closes with its callback flushed, so no second result follows.
        if (Utility.isNetworkConnected(this)) {
            webView!!.loadUrl(webviewUrl!!)
        } else {
            printer!!.d("releaseAuthLock IdGatewayActivity 1")
            Lock.unlock(this)
            val result = Result()
            result.code = ErrorCode.NO_INTERNET
            result.message = Const.noInternetMessage
            val sdkResult = Const.sdkResult
            if (sdkResult != null) {
                sdkResult.onResult(result)
                Utility.flushResult(TAG, this)
            }
            IDSDKEvents.sendEvent(
                this,
                SmapiConstants.WEBVIEW_EVENT_KEY,
                SmapiConstants.NO_INTERNET_VALUE,
                SmapiConstants.attributeKey,
                SmapiConstants.ATTRIBUTE_VALUE
            )
            finish()
        }

    }

    private fun startSmsListener() {
        printer?.i("initSmsListener")
        val client = SmsRetriever.getClient(this)
        // Success only means listening has begun. The message arrives later as an
        // SMS_RETRIEVED_ACTION broadcast to the receiver set up in registerSmsReceiver, and a
        // failure is only logged.
        val task: Task<Void> = client.startSmsRetriever()

        task.addOnSuccessListener({
            printer!!.i("Successfully started sms retriever, waiting for sms")
        }).addOnFailureListener({
                e -> printer!!.e("Failed to start sms retriever: " +e.localizedMessage)
        })
    }

    private fun registerSmsReceiver() {
        printer?.i("registerSmsBroadcastReceiver")
        // Holds the current webView, so this must run after setUpWebView.
        val smsBroadcastReceiver = SmsBroadcastReceiver(webView!!)
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Passing SEND_PERMISSION limits delivery to broadcasters holding that permission.
            // From TIRAMISU, the overload used here also takes the export flag.
            registerReceiver(
                smsBroadcastReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                RECEIVER_EXPORTED
            );
        }
        else {
            registerReceiver(smsBroadcastReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    /**
     * Shared by onPause and onReceiveEvent.
     */
    private fun releaseAuthLock() {
        printer!!.d("release auth lock: IdGatewayActivity")
        Lock.unlock(this)
    }

    /**
     * Posts to the default EventBus. The message tells subscribers the reason, for example
     * BackPressed or webViewClosed.
     */
    private fun sendInitEvent(message: String) {
        printer!!.d("sendInitEvent message: $message")

        val initCompleteEvent = InitCompleteEvent(message)
        EventBus.getDefault().post(initCompleteEvent)
    }

    override fun onBackPressed() {
        printer!!.d("releaseAuthLock IdGatewayActivity onBackPressed")
        Lock.unlock(this)
        // The lock and a semaphore permit are freed before history is checked, so even a back step
        // inside the page frees them. A permit is released only when none are available, so 0
        // becomes 1 and repeated presses add no more.
        if (IDSdk.authSemaphore.availablePermits() < 1) IDSdk.authSemaphore.release()
        // With page history, the press only navigates back and no result is sent.
        if (webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            // Without history, the activity closes and USER_ABORTED is reported, announced on the
            // bus and delivered to the caller.
            super.onBackPressed()
            printer!!.d("onBackPressed()")
            IDSDKEvents.sendEvent(
                this,
                SmapiConstants.BACK_PRESSED_EVENT_KEY,
                SmapiConstants.backPressedValue, SmapiConstants.attributeKey
            )
            ErrorReporter.reportError(
                this, ErrorCode.USER_ABORTED,
                Const.backPressedMessage, "User pressed back button on webview",
                "authentication"
            )
            val message = "BackPressed"
            sendInitEvent(message)

            // Runs only when a callback is registered. The result has empty data and url, and
            // flushResult follows delivery.
            Const.sdkResult?.let {
                val result = Result()
                result.message = Const.backPressedMessage
                result.code = ErrorCode.USER_ABORTED
                result.data = ""
                result.url = ""

                Const.sdkResult!!.onResult(result)
                Utility.flushResult(
                    TAG,
                    this
                )
            }
        }
    }

    override fun onPause() {
        printer!!.i("IdGatewayActivity onPause")
        super.onPause()
        // Every pause frees the auth lock, not only a final close.
        releaseAuthLock()
        // Cover the content while the activity is paused
        try {
            val content = findViewById<View?>(android.R.id.content) as? FrameLayout
            // The hide_contents check stops repeated pauses from stacking overlays. The overlay is
            // sized to the content's current width and height, and any exception is swallowed so
            // it does not leave onPause.
            if (content != null && content.findViewById<View?>(R.id.hide_contents) == null) {
                val frameLayout = layoutInflater.inflate(R.layout.layout_hide, null)
                content.addView(frameLayout, content.width, content.height)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        printer!!.i("IdGatewayActivity onResume")
        try {
            val content = findViewById<View?>(android.R.id.content) as? FrameLayout
            if (content != null) {
                // Removes the overlay added in onPause, and exceptions are swallowed here too.
                content.removeView(findViewById<View?>(R.id.hide_contents))
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Handles a WebviewCloseEvent posted on the bus. Only when a callback is registered does it
     * get code 5001 with this activity's URL, and only then is the bus unregistered. The lock is
     * released and the screen finishes either way.
     */
    @Subscribe
    fun onReceiveEvent(webviewCloseEvent: WebviewCloseEvent) {
        printer!!.d("Webview onReceiveEvent: " +webviewCloseEvent.url)
        Const.sdkResult?.let {
            val result = Result()
            result.code = 5001
            result.message = "Webview force closed"
            result.url = webviewUrl

            sendInitEvent("webViewClosed")

            Const.sdkResult!!.onResult(result)
            EventBus.getDefault().unregister(this)
        }
        releaseAuthLock()
        finish()
    }

}
