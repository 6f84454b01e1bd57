/*
 * Shows a web page in a WebView and mirrors its state into a BrowserViewModel that the layout
 * binds to. newInstance packs the URL, title and flags into arguments, onCreate unpacks them, and
 * onCreateView applies them to the WebView and view model. The WebView clients push progress,
 * title, load state and back-history availability into the model. onViewCreated turns the model's
 * navigation commands into calls to the close and back listeners. The back callback walks web
 * history first and only then passes back to the activity.
 */
package com.lorrania.foundation.ui.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lorrania.foundation.databinding.FragmentBrowserBinding
import com.lorrania.foundation.ui.webview.BrowserActivity.PageClickType
import com.lorrania.foundation.ui.webview.BrowserActivity.PageStatus

@Suppress("MemberVisibilityCanBePrivate")
open class BrowserFragment : Fragment() {
    /**
     * These defaults apply only when no arguments bundle is set. When arguments exist, a missing
     * boolean reads as false.
     */
    private var headerVisibility: Boolean? = true
    private var refreshVisibility: Boolean? = true
    private var enableJavaScript: Boolean? = false
    private var title: String? = null
    private var url: String? = null
    var onCloseListener: (() -> Unit)? = null
    var onBackListener: (() -> Unit)? = null

    protected val browserViewModel by lazy {
        // Inside BrowserActivity the model is shared with the activity. Elsewhere it belongs to
        // this fragment alone.
        val owner: ViewModelStoreOwner = if (activity is BrowserActivity) requireActivity() else this
        ViewModelProvider(owner)[BrowserViewModel::class.java]
    }

    /**
     * Enabled from the start, it consumes back presses while the WebView has history.
     */
    val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // Disabling the callback before dispatching again keeps it from catching the same
                // press, so the dispatcher passes the press on to the next callback or the
                // activity.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Open so subclasses can supply their own clients. The defaults below report into the view
     * model.
     */
    protected open val webViewClient: WebViewClient = MVA10WebViewClient()
    protected open val webChromeClient: WebChromeClient = MVA10WebChromeClient()
    /**
     * Set in onCreateView. The back callback and the WebView clients read it, so they rely on the
     * view having been created.
     */
    protected lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("arg_url_key")
            title = it.getString("arg_title_key")
            headerVisibility = it.getBoolean("arg_header_visibility_key")
            refreshVisibility = it.getBoolean("arg_refresh_visibility_key")
            enableJavaScript = it.getBoolean("enable_javascript_key")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentBrowserBinding.inflate(inflater, container, false).apply {
            viewModel = browserViewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.apply {
            webView.apply {
                webViewClient = this@BrowserFragment.webViewClient
                webChromeClient = this@BrowserFragment.webChromeClient
                // JavaScript is set only when enableJavaScript is non-null; otherwise the WebView
                // keeps its own setting.
                enableJavaScript?.let { settings.javaScriptEnabled = it }
                this@BrowserFragment.url?.let { loadUrl(it) }
            }

            // forceTitle runs before any page title arrives. Page titles later go through
            // setTitleIfUnlocked.
            title?.run { browserViewModel.forceTitle(this) }
            headerVisibility?.let { browserViewModel.setPageVisible(it) }
            refreshVisibility?.let { browserViewModel.setRefreshButtonVisible(it) }
            this@BrowserFragment.webView = webView
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        browserViewModel.navigationCommand.observe(viewLifecycleOwner) {
            when (it) {
                PageClickType.CLOSE_CLICK -> onCloseListener?.invoke()
                PageClickType.BACK_CLICK -> onBackListener?.invoke()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    protected fun onPageLoaded(webView: WebView) {
        // Both load hooks refresh canGoBack, so the layout's back control tracks history after
        // every page change.
        browserViewModel.canGoBack.value = webView.canGoBack()
        browserViewModel.loadState.value = PageStatus.LOADED
    }

    protected fun onPageLoadingStarted() {
        browserViewModel.canGoBack.value = webView.canGoBack()
        browserViewModel.loadState.value = PageStatus.IS_LOADING
    }

    protected open inner class MVA10WebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            this@BrowserFragment.setProgress(newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            title?.let { this@BrowserFragment.setPageTitle(it) }
        }
    }

    protected open inner class MVA10WebViewClient : WebViewClient() {

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            // Re-enables the back callback whenever history allows going back, which undoes the
            // disable done in handleOnBackPressed.
            backPressedCallback.isEnabled = webView.canGoBack()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            this@BrowserFragment.onPageLoaded(view)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@BrowserFragment.onPageLoadingStarted()
        }
    }

    protected fun setProgress(newProgress: Int) {
        // The progress value goes into errorState unchanged.
        browserViewModel.errorState.value = newProgress
    }

    protected fun setPageTitle(pageTitle: String) {
        // The view model decides whether a page title replaces the current one.
        browserViewModel.setTitleIfUnlocked(pageTitle)
    }

    companion object {
        fun newInstance(
            url: String?,
            title: String?,
            headerVisibility: Boolean,
            refreshButtonVisibility: Boolean,
            enableJavaScript: Boolean
        ) : BrowserFragment {
            // These keys must match the ones read in onCreate. The JavaScript key has the same
            // name as the activity's intent extra.
            return BrowserFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_url_key", url)
                    putString("arg_title_key", title)
                    putBoolean("arg_header_visibility_key", headerVisibility)
                    putBoolean("arg_refresh_visibility_key", refreshButtonVisibility)
                    putBoolean("enable_javascript_key", enableJavaScript)
                }
            }
        }
    }
}
