/*
 * HybridFragment variant whose WebView loads lazily. The loadUrl override is a no-op, so the page
 * is fetched only when lazyLoadWebView calls the base implementation. Later calls instead notify
 * the page through onPageFocused(). onCreateView configures the view with the shared extensions
 * and stores it in the inherited webView field. onPageLoaded resizes the view to its content and
 * marks it loaded.
 */
package it.vodafone.my190.hybrid.hybridscrollable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import it.vodafone.common.MyVFLog
import it.vodafone.my190.databinding.HybridScrollableFragmentBinding
import it.vodafone.my190.hybrid.HybridFragment
import it.vodafone.my190.utils.isAllowedVodafoneUrl

class HybridScrollableFragment : HybridFragment() {

    /**
     * Set only in onPageLoaded, so a lazyLoadWebView call made before the first load finishes
     * starts another load.
     */
    private var webViewLoaded = false

    private fun updateTrackView() {
        webView.evaluateScript("javascript:onPageFocused()")
    }

    /**
     * Blocks every load that goes through this override, leaving lazyLoadWebView's super call as
     * the only path.
     */
    override fun loadUrl(view: WebView?, url: String?) {
        // do nothing
    }

    override fun onPageLoaded(view: WebView?, url: String?) {
        // Height switches to WRAP_CONTENT so the view takes the page's height once content exists.
        view?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        webViewLoaded = true
    }

    fun lazyLoadWebView() {
        if (!webViewLoaded) {
            MyVFLog.debug(TAG6, "lazyLoadWebView() called $url")
            super.loadUrl(webView, url)
        } else {
            MyVFLog.debug(TAG6, "lazyLoadWebView() called updateTrackViewOnIServiceHybridSection()")
            updateTrackView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HybridScrollableFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        // Settings, JS interfaces and clients are installed before webView is assigned and before
        // any URL is loaded.
        binding.webView.apply {
            configureWebSettings()
            addJavascriptInterfaces(this)
            setupWebViewClients(this)
            scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
            applyLightGreyBackground()
        }.also { webView = it }

        // Read args
        arguments?.let { closeOnError = it.getBoolean("ARG_CLOSE_ON_ERROR") }

        return root
    }

    companion object {
        private val TAG6 = HybridScrollableFragment::class.java.simpleName

        fun newInstance(url: String?, closeOnError: Boolean): HybridScrollableFragment {
            val fragment = HybridScrollableFragment()
            val bundle = Bundle()
            // A null URL and one failing isAllowedVodafoneUrl both store "", so a disallowed URL
            // is never stored.
            bundle.putString("ARG_URL", if (url != null) url.takeIf { it.isAllowedVodafoneUrl() } ?: "" else "")
            bundle.putBoolean("ARG_CLOSE_ON_ERROR", closeOnError)
            fragment.arguments = bundle
            return fragment
        }
    }
}
