/*
 * Web view fragment that sizes itself to its page. When a page finishes loading, it asks the page
 * for its content height through the JavaScript bridge. The resize operation then either sets the
 * web view's height or, when the return-height flag is set, reports that height through the app
 * view model. Load errors are reported the same way, and the hide-facilities flag suppresses the
 * progress indicator.
 */
package it.vodafone.my190.presentation.webviews;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.databinding.DynamicHeightHybridBinding;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.model.network.UrlUtils;

import java.util.Map;

public class WebViewFragment extends WebViewHybridFragment {
    private boolean returnCorrectHeight;
    private boolean hideFacilities;

    public static WebViewFragment newInstance(String url, boolean hasBridge, boolean removeMargin) {
        return newInstance(url, hasBridge, removeMargin, false);
    }

    public static WebViewFragment newInstance(String url, boolean hasBridge, boolean removeMargin, boolean returnCorrectHeight) {
        return newInstance(url, hasBridge, removeMargin, returnCorrectHeight, false);
    }

    public static WebViewFragment newInstance(String url, boolean hasBridge, boolean removeMargin, boolean returnCorrectHeight, boolean hideFacilities) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        if (UrlUtils.isTrustedUrl(url) || UrlUtils.isPartnerUrl(url)) {
            args.putString("ARG_URL", url);
        } else {
            args.putString("ARG_URL", "");
        }

        args.putBoolean("HAS_BRIDGE", hasBridge);
        args.putBoolean("HIDE_FACILITIES", hideFacilities);
        args.putBoolean("ARG_REMOVE_MARGIN", removeMargin);
        args.putBoolean("ARG_RETURN_CORRECT_HEIGHT", returnCorrectHeight);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get fragment arguments
        Bundle args = getArguments();
        // Missing arguments leave both flags false.
        returnCorrectHeight = (args != null && args.getBoolean("ARG_RETURN_CORRECT_HEIGHT"));
        hideFacilities = (args != null && args.getBoolean("HIDE_FACILITIES"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DynamicHeightHybridBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.dynamic_height_hybrid, container, false);

        View view = binding.getRoot();
        webView = binding.webView;
        webView.setBackgroundColor(0);

        try {
            // This throws if no arguments were set; the catch covers that case and a root whose
            // layout params are not FrameLayout ones.
            if (getArguments().getBoolean("ARG_REMOVE_MARGIN", false)) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                view.setLayoutParams(params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Configure web view
        progressView = binding.progressContainer;
        if (hideFacilities) {
            progressView.setVisibility(View.GONE);
        }

        configureWebSettings(webView);

        // Browser controller
        if (hasBridge) {
            // The bridge gets this fragment as its callback, so page calls to BWB_JS.execute reach
            // invokeOperation below. Without the bridge, the resize script sent after loading has
            // nothing to call.
            webView.addJavascriptInterface(new JsBridge(this), "BWB_JS");
        }

        // Consume move events so the web view does not scroll
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return (motionEvent.getAction() == MotionEvent.ACTION_MOVE);
            }
        });

        configureWebView(webView);

        return view;
    }

    @Override
    public String[] invokeOperation(String operationName, final Map<String, String> parameters) {
        // This runs on the bridge's background thread, so the resize is posted to the web view's
        // thread before any view is touched. The empty array makes the bridge call back with no
        // arguments, if a callback name was given.
        if (operationName.equals("resize")) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    resize(parameters);
                }
            });

            return new String[0];
        }

        return super.invokeOperation(operationName, parameters);
    }

    private void resize(Map<String, String> parameters) {
        int height = Integer.parseInt(parameters.get("height"));
        try {
            if (returnCorrectHeight) {
                // The page height is in CSS pixels and is scaled by the display density, so 300 at
                // density 2.75 gives 825 pixels.
                AppViewModel.getInstance().setBadgeCount((int) (height * getResources().getDisplayMetrics().density));
            } else {
                webView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * getResources().getDisplayMetrics().density)));
                // Signals success, with code 200 and no message, once the new height is applied.
                AppViewModel.getInstance().setResultTriple(false, 200, null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPageLoaded(WebView view, String url) {
        // Sends the larger of the body's offset and scroll heights as the height parameter, with
        // no callback name, so no reply script is built.
        view.loadUrl("javascript:BWB_JS.execute('resize', 'height='+ Math.max(document.body.offsetHeight, document.body.scrollHeight), null)");
    }

    @Override
    protected void onWebViewError(WebView view, int errorCode, String description, String failingUrl) {
        // With height reporting on, an error is reported as height 0; otherwise the error code and
        // description are reported.
        if (returnCorrectHeight) {
            AppViewModel.getInstance().setBadgeCount(0);
        } else {
            AppViewModel.getInstance().setResultTriple(true, errorCode, description);
        }
    }

    public void loadWithCookies(String url) {
        loadUrlWithCookies(webView, url);
    }

    @Override
    public void showProgress() {
        // While facilities are hidden, the progress indicator is never shown.
        if (!hideFacilities) {
            super.showProgress();
        }
    }

}
