/*
 * Gives BrowserActivity a CustomBrowserFragment whose URL, title and visibility flags travel in
 * its arguments Bundle. The fragment turns JavaScript on for its webView after the base view has
 * been built.
 */
package it.vodafone.my190.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrania.foundation.ui.webview.BrowserActivity
import com.lorrania.foundation.ui.webview.BrowserFragment

class WebViewActivity : BrowserActivity() {
    /**
     * enableJavaScript is not forwarded; JavaScript ends up on anyway, because the fragment sets
     * it in onCreateView.
     */
    override fun createFragment(
        url: String?,
        title: String?,
        headerVisibility: Boolean,
        refreshButtonVisibility: Boolean,
        enableJavaScript: Boolean
    ): BrowserFragment {
        return CustomBrowserFragment.newInstance(
            url,
            title,
            headerVisibility,
            refreshButtonVisibility
        )
    }
    class CustomBrowserFragment : BrowserFragment() {
        companion object {
            fun newInstance(
                url: String?,
                title: String?,
                headerVisibility: Boolean,
                refreshButtonVisibility: Boolean
            ): CustomBrowserFragment {
                // Values go into arguments rather than constructor parameters, so Android can
                // recreate the fragment through its no-argument constructor and still get them.
                val fragment = CustomBrowserFragment()
                val args = Bundle().apply {
                    putString("arg_url_key", url)
                    putString("arg_title_key", title)
                    putBoolean("arg_header_visibility_key", headerVisibility)
                    putBoolean(
                        "arg_refresh_visibility_key",
                        refreshButtonVisibility
                    )
                }
                fragment.arguments = args
                return fragment
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The base view is created first, and webView is touched only afterwards. The setting
            // is applied again on every view creation, for example after recreation.
            val view = super.onCreateView(inflater, container, savedInstanceState)
            webView.settings.javaScriptEnabled = true  // Attiva JavaScript
            return view
        }
    }

}
