/*
 * Clears all WebView cookies on a background thread and reports a WebView failure to the pending
 * logout callback. Construction copies the logout entry of Const.requestMap into Const.sdkResult,
 * so that callback must be registered before the thread is created. run() prepares a Looper on
 * this thread and loops until the removeAllCookies callback quits it.
 */
package com.ixvoza.idsdk.id.logout

import android.content.Context
import android.os.Looper
import android.util.AndroidRuntimeException
import android.webkit.CookieManager
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.utils.ISdkResult
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.utils.Printer

class RemoveCookiesThread(context: Context) : Thread() {
    private val printer: Printer?

    init {
        printer = Printer.getInstance(context)

        // Pick up the pending logout callback so WebView failures can be reported to it
        Const.requestMap?.let { requestMap ->
            Const.sdkResult = requestMap[Const.logoutAction] as ISdkResult?
        }
    }

    override fun run() {
        try {
            Looper.prepare()

            CookieManager.getInstance().removeAllCookies { value ->
                printer!!.debug("CookieManager onReceiveValue $value")
                // Quitting ends the Looper.loop() call below, so the thread finishes once removal
                // has reported.
                Looper.myLooper()?.quit()
            }

            Looper.loop()
        } catch (e: AndroidRuntimeException) {
            val message = e.message
            // Only an AndroidRuntimeException mentioning WebView is reported, as code 5001, and
            // any other such exception is dropped.
            if (message!!.contains("webview", true) && Const.sdkResult != null) {
                val result = Result()
                result.code = 5001
                result.message = "WebView not updated or installed"

                Const.sdkResult?.onResult(result)
            }
        } catch (e: Exception) {
            printer!!.warn("Exception while removing cookies: $e")
        }
    }
}
