/*
 * A hybrid fragment that can open its page with an HTTP POST: newInstance copies ARG_URL and
 * postData from a deep link's query into arguments, and the load override posts that body when
 * present.
 */
package it.vodafone.my190.hybrid

import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import it.vodafone.my190.deeplinking.DeepLink
import java.nio.charset.Charset

@StabilityInferred(parameters = 0)
class HybridPostFragment: HybridFragment() {

    companion object {
        private val TAG = HybridPostFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(deepLink: DeepLink): HybridPostFragment {
            val fragment = HybridPostFragment()
            // Either value is null when the anchor lacks that query parameter, and loading then
            // falls back to the parent behaviour.
            val uri = Uri.parse(deepLink.originalAnchor)
            fragment.arguments = bundleOf(
                "ARG_URL" to uri.getQueryParameter("ARG_URL"),
                "postData" to uri.getQueryParameter("postData")
            )

            return fragment
        }
    }

    override fun loadUrlOptionallyDecoded(webView: WebView?, url: String?, decodeUrl: Boolean) {
        val skipWelcome = arguments?.getString("postData")
        // Posts only when URL, body and WebView are all present; decodeUrl is ignored on that
        // path, and the body is sent in the platform default charset.
        if (!url.isNullOrBlank() && !skipWelcome.isNullOrBlank() && webView != null) {
            webView.postUrl(url, skipWelcome.toByteArray(Charset.defaultCharset()))
        } else {
            super.loadUrlOptionallyDecoded(webView, url, decodeUrl)
        }
    }
 }
