/*
 * Hosts a WebView that loads the page URL given in the arguments, decorated with app query params,
 * and lets the page call back into the app. Three JavaScript interfaces are added before the
 * clients, and all of this happens in onCreateView, before onViewCreated loads the page. The
 * page's bridge calls runOperation, which answers directly or posts UI work onto the WebView's
 * thread. The WebViewClient routes navigation: app URIs go to the deep-link executor, allowed
 * hosts and the page's own https host stay here, and the rest opens in an external app.
 * newInstance fills every argument key read here.
 */
package it.vodafone.my190.hybrid

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.my190.R
import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.databinding.HybridFragmentBinding
import it.vodafone.my190.deeplinking.DeepLink
import it.vodafone.my190.deeplinking.isMyVfUri
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.hybrid.bridge.MVAJSBridge
import it.vodafone.my190.hybrid.bridge.MVAJSExecutor
import it.vodafone.my190.hybrid.bridge.TealiumJSBridge
import it.vodafone.my190.hybrid.bridge.WebAppInterface
import it.vodafone.my190.hybrid.hybridscrollable.configureWebSettings
import it.vodafone.my190.hybrid.hybridscrollable.evaluateScript
import it.vodafone.my190.hybrid.model.HybridViewConfiguration
import it.vodafone.my190.inappreview.InAppReviewManager
import it.vodafone.my190.multifactorauth.ui.navigation.manager.MFAManager
import it.vodafone.my190.overlay.OverlayDialogInterface
import it.vodafone.my190.pushnotification.pushibm.IBMUtils
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager
import it.vodafone.my190.utils.FileHelper
import it.vodafone.my190.utils.WebPagesQueryParamUtils
import it.vodafone.my190.utils.WebViewPinningUtils
import it.vodafone.my190.utils.isAllowedUrl
import javax.inject.Inject

/**
 * Shows a web page of the content host in a WebView. The page talks to the app through the
 * MVAJSBridge (operations below), the Tealium bridge and the logging interface.
 */
@AndroidEntryPoint
open class HybridFragment : Hilt_HybridFragment(), MVAJSExecutor {

    @Inject
    lateinit var tealiumJSBridge: TealiumJSBridge

    @Inject
    lateinit var liveEventManager5: LiveEventManager

    @Inject
    lateinit var onActivityPerformer: OnActivityPerformer

    @Inject
    lateinit var ibmUtils: IBMUtils

    @Inject
    lateinit var fileHelper: FileHelper

    @Inject
    lateinit var quickActionDialogManager: QuickActionDialogManager

    @Inject
    lateinit var viewModelFactory: HybridViewModelFactory.AssistedFactory

    @Inject
    lateinit var mvaJSBridgeFactory: MVAJSBridge.Factory

    @Inject
    lateinit var mfaManager: MFAManager

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager

    @Inject
    lateinit var webPagesQueryParamUtils: WebPagesQueryParamUtils

    @Inject
    lateinit var webAppInterface: WebAppInterface

    @Inject
    lateinit var webViewPinningUtils: WebViewPinningUtils

    /**
     * Set in onCreateView. handleBackPressed checks isInitialized because it can be called before
     * the view exists.
     */
    lateinit var webView: WebView

    /**
     * Read by the WebViewClient when an error arrives, not when the client is built, so setting it
     * later still counts.
     */
    protected var closeOnError = false

    private var progressBar: ProgressBar? = null

    /**
     * Read from the arguments on each access; it is null when none was given.
     */
    protected val url: String?
        get() = arguments?.getString(ARG_URL)

    private val isOverlay: Boolean
        get() = arguments?.getBoolean(ARG_IS_OVERLAY, false) ?: false

    /**
     * Built on first use. The factory gets the MSISDN from the arguments, which is null when no
     * deep link was passed.
     */
    protected val viewModel: HybridViewModel by lazy {
        ViewModelProvider(this, viewModelFactory.create(arguments?.getString(ARG_MSISDN)))[HybridViewModel::class.java]
    }

    override fun getLayoutId(): Int = R.layout.hybrid_fragment

    override fun getTrackingCategory(): String = "Hybrid"

    override fun getTrackingAction(): String = "Hybrid:Open"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is bound as HybridFragmentBinding, so the view the base class inflates must
        // come from hybrid_fragment, the layout that getLayoutId returns.
        val root = super.onCreateView(inflater, container, savedInstanceState)!!
        val binding = HybridFragmentBinding.bind(root)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setHybridViewModel(viewModel)
        binding.setTobiBubbleViewModel(tobiViewModel)
        progressBar = binding.progressBar
        // Settings, JavaScript interfaces and clients are all in place before onViewCreated loads
        // the first URL.
        webView = binding.webView.apply {
            configureWebSettings()
            addJavascriptInterfaces(this)
            setupWebViewClients(this)
        }
        // Read after setupWebViewClients, so the value passed to createWebViewClient there is the
        // field's earlier one. The client checks this field again at error time.
        closeOnError = arguments?.getBoolean(ARG_CLOSE_ON_ERROR, false) ?: false
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUrl(webView, url)
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the WebView resumes with the fragment; onPause below mirrors it.
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view. progressBar is cleared so that late progress
        // callbacks reach a null bar and do nothing.
        webView.destroy()
        progressBar = null
        super.onDestroyView()
    }

    /** Loads the page, with the app query params the page needs for its native id. */
    open fun loadUrl(view: WebView?, url: String?) {
        // The id is read only when the key is present, because getInt returns 0 for a missing key;
        // a null id means no deep link was given.
        val nativeId = arguments?.takeIf { it.containsKey(ARGS_NATIVE_ID) }?.getInt(ARGS_NATIVE_ID)
        loadUrlOptionallyDecoded(view, webPagesQueryParamUtils.buildPageUrl(url, nativeId, null), true)
    }

    /** decodeUrl undoes the percent-encoding a page URL gets when it travels as a query param. */
    protected open fun loadUrlOptionallyDecoded(webView: WebView?, url: String?, decodeUrl: Boolean) {
        // A null view or a blank URL loads nothing.
        if (webView == null || url.isNullOrBlank()) return
        webView.loadUrl(if (decodeUrl) Uri.decode(url) else url)
    }

    /** Called when the page has finished loading. */
    open fun onPageLoaded(view: WebView?, url: String?) {
    }

    protected open fun addJavascriptInterfaces(webView: WebView) {
        // A new bridge is created for each fragment, with this fragment as the executor that
        // receives its operations.
        webView.addJavascriptInterface(mvaJSBridgeFactory.create(this), MVAJSBridge.MVA_JS)
        webView.addJavascriptInterface(tealiumJSBridge, TEALIUM_JS)
        webView.addJavascriptInterface(webAppInterface, LOGGER_JS)
    }

    protected open fun setupWebViewClients(webView: WebView) {
        // Gets the field's value at this moment; see onCreateView for when the field is set.
        webView.webViewClient = createWebViewClient(closeOnError)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                updateProgress(newProgress)
            }
        }
    }

    /**
     * myvfit links run as anchors; web pages stay only on the allowed hosts or the page's own https host,
     * anything else goes to the system. With closeOnPageError, or
     * closeOnError when the error comes (read after the client is set up), a failed main page closes this fragment.
     */
    protected fun createWebViewClient(closeOnPageError: Boolean): WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val uri = request.url
            return when {
                uri.isMyVfUri() -> {
                    deepLinkExecutor.execute(uri, null, null)
                    true
                }
                isAllowedUrl(uri.toString()) ||
                    uri.scheme == "https" && uri.host != null && uri.host.equals(contentHost(view), ignoreCase = true) -> false
                else -> {
                    openExternal(uri)
                    true
                }
            }
        }

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // 0 shows the progress bar; onPageFinished sets 100, which hides it.
            updateProgress(0)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            updateProgress(100)
            onPageLoaded(view, url)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // The load goes on only when the pinning check accepts the certificate; otherwise it
            // is cancelled.
            if (webViewPinningUtils.isPinnedCertificate(error.url, error)) handler.proceed() else handler.cancel()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            MyVFLog.warn(TAG, "onReceivedError ${request.url}: ${error.description}")
            // Only a main-frame error closes the fragment; failed images or scripts are just
            // logged.
            if ((closeOnPageError || closeOnError) && request.isForMainFrame) close()
        }
    }

    protected fun updateProgress(progress: Int) {
        progressBar?.apply {
            this.progress = progress
            // 0 to 99 shows the bar; 100, and any value outside that range, hides it.
            visibility = if (progress in 0..99) View.VISIBLE else View.GONE
        }
    }

    /** Goes back in the page history; false when there is none. */
    fun handleBackPressed(): Boolean =
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }

    /**
     * Gives an empty string, never null, when no URL argument was set.
     */
    fun getUrlFromArgs(): String = url ?: ""

    override fun loadUrl(url: String) {
        // This loadUrl, from MVAJSExecutor, runs the string as script in the page rather than
        // navigating.
        webView.evaluateScript(url)
    }

    /**
     * Runs a page operation. The returned values become the arguments of the page's callback, as
     * JavaScript literals.
     */
    override fun runOperation(operation: String, parameters: Map<String, String>): Array<String?>? {
        MyVFLog.debug(TAG, "runOperation $operation")
        return when (operation) {
            "getSession" -> arrayOf(viewModel.getHybridSessionJson(isOverlay))
            "closeOverlay" -> {
                // The agreement parameters are handled first; the close is posted so it runs on
                // the WebView's thread after this call returns.
                viewModel.handleAgreements(HashMap<String, Any>(parameters))
                webView.post { close() }
                null
            }
            "openAnchor" -> {
                // With no "anchor" parameter nothing happens, and the page gets no callback
                // arguments.
                parameters["anchor"]?.let { anchor -> webView.post { deepLinkExecutor.executeAnchor(anchor, null, null) } }
                null
            }
            "openInBrowser", "openUrlExternalBrowser" -> {
                // A missing or blank URL is ignored.
                parameters["url"]?.takeIf { it.isNotBlank() }?.let { link -> webView.post { openExternal(Uri.parse(link)) } }
                null
            }
            "setupViewConfiguration" -> {
                parameters["parameters"]?.let { json ->
                    val configuration = Gson().fromJson(json, HybridViewConfiguration::class.java)
                    webView.post { configuration?.title?.let { updateTitle(it) } }
                }
                null
            }
            "updateSimNotification" -> {
                viewModel.updateSimNotification(parameters["notificationId"], parameters["acknowledgeTime"])
                null
            }
            "downloadDocument" -> {
                // The saved file's URI is opened with read permission granted, so the receiving
                // app can read the document.
                fileHelper.saveBase64Document(parameters["document"], parameters["fileName"]) { uri ->
                    webView.post {
                        openExternal(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                }
                null
            }
            "requestReview" -> {
                // The review request is posted like the other UI work.
                webView.post { inAppReviewManager.requestReview() }
                null
            }
            else -> null
        }
    }

    /**
     * The argument URL is decoded first, as loadUrl does, so its host can be read. Without one,
     * the WebView's current URL is used.
     */
    private fun contentHost(view: WebView): String? =
        url?.let { Uri.parse(Uri.decode(it)).host } ?: view.url?.let { Uri.parse(it).host }

    private fun openExternal(uri: Uri, flags: Int = 0) {
        try {
            // Any failure to start an activity, such as no app handling the URI, is logged and
            // otherwise ignored.
            startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(flags))
        } catch (e: Exception) {
            MyVFLog.warn(TAG, e.message, e)
        }
    }

    /** Closes the overlay that holds this page, or goes back when the page is not in one. */
    private fun close() {
        // Inside an overlay the overlay is dismissed; otherwise a back press is sent through the
        // activity's dispatcher, and nothing happens when the fragment is detached.
        val overlay = parentFragment as? OverlayDialogInterface
        if (overlay != null) overlay.dismiss(false) else activity?.onBackPressedDispatcher?.onBackPressed()
    }

    companion object {
        private const val TAG = "HybridFragment"
        const val ARG_URL = "ARG_URL"
        const val ARG_IS_OVERLAY = "ARG_IS_OVERLAY"
        const val ARG_CLOSE_ON_ERROR = "ARG_CLOSE_ON_ERROR"
        const val ARG_MSISDN = "ARG_MSISDN"
        const val ARGS_NATIVE_ID = "ARGS_NATIVE_ID"
        private const val TEALIUM_JS = "TEALIUM_JS"
        private const val LOGGER_JS = "AndroidLogger"

        /**
         * The short form never closes on error.
         */
        @JvmStatic
        fun newInstance(url: String?, isOverlay: Boolean, deepLink: DeepLink?): HybridFragment =
            newInstance(url, isOverlay, false, deepLink)

        @JvmStatic
        fun newInstance(url: String?, isOverlay: Boolean, closeOnError: Boolean, deepLink: DeepLink?): HybridFragment =
            HybridFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putBoolean(ARG_IS_OVERLAY, isOverlay)
                    putBoolean(ARG_CLOSE_ON_ERROR, closeOnError)
                    // Without a deep link neither the native id key nor the MSISDN key is written,
                    // so loadUrl passes a null native id and the view model gets a null MSISDN.
                    deepLink?.let {
                        putInt(ARGS_NATIVE_ID, it.linkType)
                        putString(ARG_MSISDN, it.lineId)
                    }
                }
            }
    }
}
