/*
 * Binds the clickNavigation attribute so a layout can trigger WebView navigation. Any value other
 * than 1 or 2 does nothing.
 */
package com.lorrania.foundation.ui.webview

import android.webkit.WebView
import androidx.databinding.BindingAdapter

object BrowserBindingAdapter {

    // 1 navigates back, 2 reloads the page
    @BindingAdapter("clickNavigation")
    @JvmStatic
    fun applyNavigationAction(webView: WebView, type: Int) {
        when (type) {
            1 -> webView.goBack()
            2 -> webView.reload()
        }
    }
}
