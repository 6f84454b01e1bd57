/*
 * Gives page JavaScript a logHtml method that sends the page's HTML and URL to the app log as
 * structured fields.
 */
package it.vodafone.my190.hybrid.bridge

import android.webkit.JavascriptInterface
import it.vodafone.common.MyVFLog

class WebAppInterface {

    @JavascriptInterface
    fun logHtml(html: String, url: String) {
        MyVFLog.logWithFields(
            "AndroidLogger",
            "Web View Content",
            properties = mapOf(
                "html" to html,
                "url" to url
            )
        )
    }
}
