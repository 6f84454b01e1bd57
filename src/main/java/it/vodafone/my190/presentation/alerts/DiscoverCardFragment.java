/*
 * Shows a banner as a discover card, built on AlertElementFragment. newInstance stores the banner
 * under BANNER_DATA; onCreate lets the parent run first and then replaces alertElementViewModel
 * with a DiscoverCardElementViewModel from the same factory. onCreateView inflates
 * discover_element, binds that view model and the shared AppViewModel, and starts the inherited
 * observeEvents. The static loadWebViewUrl loads a remote page into a WebView that stays hidden
 * until it finishes without a counted failure.
 */
package it.vodafone.my190.presentation.alerts;

import android.annotation.SuppressLint;
import androidx.lifecycle.ViewModelProvider;
import androidx.databinding.DataBindingUtil;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import it.vodafone.my190.R;
import it.vodafone.my190.binding.DiscoverCardBinding;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.net.banners.BannerData;
import it.vodafone.my190.presentation.view.GestureWebView;

public class DiscoverCardFragment extends AlertElementFragment {

    private static final String LOG_TAG2 = DiscoverCardFragment.class.getCanonicalName();

    /**
     * Uses the same BANNER_DATA argument key as BaseBannerFragment.newInstance.
     */
    public static DiscoverCardFragment newInstance(final BannerData alert) {
        final DiscoverCardFragment fragment = new DiscoverCardFragment();
        final Bundle args = new Bundle();
        args.putParcelable("BANNER_DATA", alert);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards the flag to GestureWebView; v must be non-null.
     */
    public static void setDisableTouch(final GestureWebView v, boolean disabled) {
        v.setDisableWebViewTouchListener(disabled);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void loadWebViewUrl(final WebView v, final String url, final AlertElementViewModel alertElementViewModel) {
        // A null or empty url leaves the view untouched; otherwise it is hidden until the page
        // finishes without a failure.
        if (!TextUtils.isEmpty(url)) {
            v.setVisibility(View.GONE);
            // Lays the page out at its own viewport width and zooms out to fit the view.
            v.getSettings().setLoadWithOverviewMode(true);
            v.getSettings().setUseWideViewPort(true);
            v.setWebViewClient(new WebViewClient() {
                // Set by the error callbacks and read by onPageFinished, so after a failure the
                // view stays GONE.
                private boolean failed = false;

                @Override
                public void onPageFinished(WebView view, String url) {
                    // checking the visibility prevents flashes
                    if (alertElementViewModel != null && !failed) {
                        alertElementViewModel.imageVisible.setValue(false);
                        // Unlike the base banner, the Lottie view is hidden on every successful
                        // load.
                        alertElementViewModel.lottieVisible.setValue(false);
                    }
                    if (!failed) {
                        view.setVisibility(View.VISIBLE);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    // This overload reports errors for any request, subresources included, so a
                    // single failing image or script also hides the card.
                    view.setVisibility(View.GONE);
                    failed = true;
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    view.setVisibility(View.GONE);
                    failed = true;
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                    // HTTP errors count only for the main document; a failing subresource leaves
                    // the card visible.
                    if (request.isForMainFrame()) {
                        view.setVisibility(View.GONE);
                        failed = true;
                    }
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            });
            v.loadUrl(url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // viewModelFactory must be set once super.onCreate returns; ViewModelProvider keys the
        // result by its own class, so it is kept apart from any AlertElementViewModel under the
        // same owner.
        super.onCreate(savedInstanceState);
        alertElementViewModel = new ViewModelProvider(DiscoverCardFragment.this, viewModelFactory).get(DiscoverCardElementViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DiscoverCardBinding discoverCardBinding = DataBindingUtil.inflate(inflater, R.layout.discover_element, container, false);
        View view = discoverCardBinding.getRoot();
        discoverCardBinding.setLifecycleOwner(this);
        // This cast holds because onCreate always assigns a DiscoverCardElementViewModel to
        // alertElementViewModel.
        discoverCardBinding.setViewModel((DiscoverCardElementViewModel)alertElementViewModel);
        discoverCardBinding.setCardData(AppViewModel.getInstance());
        // Called on every view creation, after the binding has its view model.
        observeEvents();
        return view;
    }

    @Override
    protected String getLogTag() { return LOG_TAG2; }
}
