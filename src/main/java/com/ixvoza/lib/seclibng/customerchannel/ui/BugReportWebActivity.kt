/*
 * Shows the web page passed in the URL extra inside a WebView, with a close button and a toolbar
 * title that can be replaced by a custom string.
 */
package com.ixvoza.lib.seclibng.customerchannel.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.WebViewClientCompat
import com.google.android.material.appbar.MaterialToolbar
import com.ixvoza.lib.seclibng.customerchannel.R
import com.ixvoza.lib.seclibng.customerchannel.utils.CustomStrings
import com.ixvoza.lib.seclibng.customerchannel.utils.LocaleService

class BugReportWebActivity : AppCompatActivity() {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleService.updateBaseContextLocale(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.smapi_web_layout)
        findViewById<View>(R.id.iv_close)!!.setOnClickListener {
            finish()
        }
        CustomStrings.applyIfCustomString(
            R.string.smapi_bug_report_privacy_title
        ) {
            findViewById<MaterialToolbar>(R.id.materialToolbar)!!.title = it
        }
        // Only values starting with http, which also covers https, are loaded, and other values
        // close the activity. A missing extra leaves the page blank with the activity still open.
        intent.getStringExtra("URL")?.let {
            if(it.startsWith("http")) {
                loadUrl(it)
            } else {
                finish()
            }
        }
    }

    private fun loadUrl(urlString: String) {
        findViewById<WebView>(R.id.web_view)!!.apply {
            // WebViewClientCompat keeps link navigation inside the WebView instead of handing it
            // to a browser.
            webViewClient = WebViewClientCompat()
            loadUrl(urlString)
        }
    }
}
