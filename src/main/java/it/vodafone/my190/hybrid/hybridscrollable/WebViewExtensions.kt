/*
 * WebView helpers for hybrid screens: they apply settings and background, post JavaScript to the
 * view's thread, and build a callback that forwards a JSAction's parameters to a page function.
 */
package it.vodafone.my190.hybrid.hybridscrollable

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.model.utils.GsonUtils
import it.vodafone.my190.nativeSticky.models.JSAction

/**
 * Both this and sendDataCallbackFor return the same createSendDataCallback lambda.
 */
fun WebView.sendDataCallbackOf(): (JSAction?) -> Unit = createSendDataCallback()

fun WebView.sendDataCallbackFor(): (JSAction?) -> Unit = createSendDataCallback()

// Calls the action's JS function in the page, passing its params as a JSON string
fun WebView.createSendDataCallback(): (JSAction?) -> Unit = { action ->
    if (action != null) {
        this.post {
            val gson = GsonUtils.getGson()
            // The double toJson first renders jsParams as JSON text and then wraps that text as an
            // escaped, quoted JS string literal. For example, {a:1} becomes "{\"a\":1}", which the
            // page function receives as a string.
            val paramsLiteral = gson.toJson(gson.toJson(action.jsParams))
            evaluateScript("javascript:${action.jsFunc}($paramsLiteral)")
        }
    }
}

/**
 * A null script is ignored. Posting runs evaluateJavascript on the view's thread even when the
 * caller is elsewhere, and the result is only logged.
 */
fun WebView.evaluateScript(scriptSrc: String?) {
    scriptSrc?.also { command ->
        this.post {
            this.evaluateJavascript(command) { jsResult ->
                MyVFLog.debug("WebViewExtensions", "evaluateJavascript onReceiveValue $jsResult")
            }
        }
    }
}

fun WebView.applyLightGreyBackground() {
    this.setBackgroundColor(ContextCompat.getColor(this.context, R.color.light_grey))
}

fun WebView.configureWebSettings() {
    this.settings.apply {
        domStorageEnabled = true
        javaScriptEnabled = true
        setGeolocationEnabled(true)
        useWideViewPort = true
        javaScriptCanOpenWindowsAutomatically = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        loadWithOverviewMode = true
        // Pages served over https will not load http subresources.
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    }
}
