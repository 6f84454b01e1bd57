/*
 * Exposes one JavaScript-callable method that turns a page request (operation name, URL-encoded
 * parameters, callback name) into a call on the injected MVAJSExecutor. The parameter string is
 * decoded into a map before the executor runs. If the page named a callback, the returned array
 * becomes that callback's argument list. The bridge builds a "javascript:" URL from it and hands
 * it back to the same executor's loadUrl. Each bridge gets its executor through the assisted
 * Factory.
 */
package it.vodafone.my190.hybrid.bridge

import android.webkit.JavascriptInterface
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import it.vodafone.common.MyVFLog
import java.net.URLDecoder

class MVAJSBridge @AssistedInject constructor(
    @Assisted private val executor: MVAJSExecutor
) {

    companion object {
        private val TAG = MVAJSBridge::class.simpleName
        const val MVA_JS = "BWB_JS"
    }

    /**
     * Arguments are appended without quoting, so each non-null element must already be a valid JS
     * expression, and null elements become the literal null. For example, "cb" with ["1", "'x'",
     * null] gives "javascript:cb(1,'x',null)", and null args give "javascript:cb()". A null
     * callbackFun yields "".
     */
    private fun createCallbackUrl(callbackFun: String?, args: Array<String?>?): String {
        MyVFLog.debug(TAG, "createCallbackUrl() called with: " + "callbackFun = " + callbackFun + ", args = " + args)
        var callback: String? = null
        if (callbackFun != null) {
            val sb = StringBuilder("javascript:$callbackFun(")
            var i = 0
            if (args != null) {
                for (arg in args) {
                    if (i > 0) sb.append(",")
                    if (arg != null) sb.append(arg) else sb.append("null")
                    i++
                }
            }
            sb.append(")")
            callback = sb.toString()
            MyVFLog.debug(TAG, "callback = $callback")
        }
        return callback ?: ""
    }

    // Parses URL-encoded "name=value" pairs separated by '&'; malformed pairs are skipped
    private fun decodeParametersMap(parameters: String?): Map<String, String> {
        return try {
            parameters?.splitToSequence("&")?.mapNotNull {
                // A value containing '=' splits into more than two parts and is dropped, while
                // "a=" gives ["a", ""] and keeps an empty value. For repeated names, toMap keeps
                // the last one.
                val pair = it.split("=")
                if (pair.size != 2) {
                    null
                } else {
                    val name = URLDecoder.decode(pair[0], "UTF-8")
                    val value = URLDecoder.decode(pair[1], "UTF-8")
                    name to value
                }
            }?.toMap() ?: mapOf()
        } catch (e: Exception) {
            // Any decode failure, such as a malformed percent escape, discards every pair rather
            // than only the bad one.
            MyVFLog.w(TAG, e.message, e)
            mapOf()
        }
    }

    /**
     * A null or empty operation does nothing. The callback URL is still loaded when runOperation
     * returns null, in which case it has no arguments.
     */
    @JavascriptInterface
    fun execute(operation: String?, parameters: String?, callbackFun: String?) {
        MyVFLog.debug(TAG, "execute() called with: " + "operation = " + operation + ", parameters = " + parameters + ", callbackFun = " + callbackFun)
        if (operation != null && operation.isNotEmpty()) {
            val args: Array<String?>? = executor.runOperation(operation, decodeParametersMap(parameters))
            if (callbackFun != null && callbackFun.isNotEmpty()) {
                executor.loadUrl(createCallbackUrl(callbackFun, args))
            }
        }
    }

    /**
     * Dagger supplies the other dependencies, while the caller passes the executor at creation
     * time.
     */
    @AssistedFactory
    interface Factory {
        fun create(executor: MVAJSExecutor): MVAJSBridge
    }
}
