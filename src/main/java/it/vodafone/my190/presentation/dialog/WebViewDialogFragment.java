/*
 * Shows either a web page or a plain text message, with a single Ok button. newInstance stores the
 * arguments and replaces a URL that fails the allow check with an empty string. onCreate reads the
 * arguments back. onCreateView loads a non-empty URL, but a non-empty message takes precedence and
 * hides the web view. SSL errors are passed only for certificates that the injected pinning helper
 * accepts. The Ok button reports cancel for error dialogs and onOk otherwise.
 */
package it.vodafone.my190.presentation.dialog;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dagger.hilt.android.AndroidEntryPoint;

import it.vodafone.my190.R;
import it.vodafone.my190.utils.UrlUtilsKt;
import it.vodafone.my190.utils.WebViewPinningUtils;

import javax.inject.Inject;

@AndroidEntryPoint
public class WebViewDialogFragment extends Hilt_WebViewDialogFragment {

    //BUNDLE
    private boolean isError;
    /**
     * Empty when the URL given to newInstance was not allowed, which stops the page from loading.
     */
    private String url;

    /**
     * Filled by Hilt when the fragment is attached, through the generated base class, and used
     * only in the SSL error callback.
     */
    @Inject
    WebViewPinningUtils pinningUtils;

    public static WebViewDialogFragment newInstance(String title, String message, boolean isError, String url) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();

        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("MESSAGE", message);
        args.putBoolean("ERROR", isError);

        // For example, a URL rejected by isAllowedUrl is stored as "". The TextUtils.isEmpty check
        // in onCreateView then skips loading it.
        if (!UrlUtilsKt.isAllowedUrl(url)) {
            args.putString("URL", "");
        } else {
            args.putString("URL", url);
        }

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.webview_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle infoBundle = getArguments();

        title = infoBundle.getString("TITLE");
        message = infoBundle.getString("MESSAGE");
        // getBoolean returns false when the key is absent, so a missing flag makes Ok call onOk.
        isError = infoBundle.getBoolean("ERROR");
        url = infoBundle.getString("URL");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WebView wv = view.findViewById(R.id.otp_webview);
        // Clearing stored SSL decisions makes the WebView call onReceivedSslError again instead of
        // reusing an earlier proceed or cancel.
        wv.clearSslPreferences();
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load proceeds past an SSL error only when the pinning helper accepts the
                // certificate for this URL. Otherwise the request is cancelled.
                if (pinningUtils.isPinnedCertificate(url, error))
                    handler.proceed();
                else
                    handler.cancel();
            }
        });
        if (!TextUtils.isEmpty(url)) {
            wv.loadUrl(url);
            wv.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }

        titleView.setText(title);

        // Example: if both URL and message are set, the page starts loading but this branch hides
        // the web view and shows the text. If both are empty, the message is hidden and the web
        // view keeps its layout visibility.
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.GONE);
        } else {
            wv.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        okButton.setText("Ok");
        okButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A listener must be set before the user taps, since it is used here without a
                // null check.
                if (isError) {
                    listener.cancel();
                } else {
                    listener.onOk();
                }
            }
        });

        return view;
    }
}
