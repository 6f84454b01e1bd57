/*
 * Dialog that shows either a plain message or a web page in a web view, with a single Ok button.
 * newInstance filters the URL, and onCreate reads it back with the title, message and error flag.
 * onCreateView loads the page, and the error flag decides which base listener callback the button
 * fires.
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

import it.vodafone.my190.R;
import it.vodafone.my190.core.SslCertificateVerifier;
import it.vodafone.my190.model.network.UrlUtils;

public class WebViewDialog extends BaseDialog {

    private boolean isError;
    private String url;

    public static WebViewDialog newInstance(String title, String message, boolean isError, String url) {
        WebViewDialog webViewDialog = new WebViewDialog();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putBoolean(ERROR, isError);

        // Only URLs passing isTrustedUrl or isAllowedUrl are kept. Any other URL is stored as
        // empty, so no page loads.
        if (UrlUtils.isTrustedUrl(url) || UrlUtils.isAllowedUrl(url)) {
            args.putString(URL, url);
        } else {
            args.putString(URL, "");
        }

        webViewDialog.setArguments(args);

        return webViewDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        title = args.getString(TITLE);
        message = args.getString(MESSAGE);
        isError = args.getBoolean(ERROR);
        url = args.getString(URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        WebView webView = (WebView)view.findViewById(R.id.otp_webview);
        // Clearing the stored SSL preferences means an earlier choice to proceed past a
        // certificate error is not reused, so each error reaches the handler below.
        webView.clearSslPreferences();

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error is let through only when the verifier accepts it for this
                // dialog's URL; otherwise the load is cancelled.
                if(SslCertificateVerifier.isCertificateTrusted(url, error))
                    handler.proceed();
                else
                    handler.cancel();
            }
        });

        // An empty URL, including one rejected in newInstance, loads nothing and leaves the web
        // view's visibility as the layout sets it.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
            webView.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.GONE);
        }

        titleView.setText(title);

        // A non-empty message wins: the web view is hidden again even if a page was just loaded.
        // With neither message nor URL, the message view is hidden.
        if(TextUtils.isEmpty(message)){
            messageView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }

        // The label is fixed here and replaces any text from the layout.
        okButton.setText("Ok");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isError is set, Ok reports onNegativeClick. setListener must be called before
                // the first click.
                if(isError){
                    listener.onNegativeClick();
                } else {
                    listener.onPositiveClick();
                }
            }
        });
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_dialog;
    }

    /**
     * Bundle keys for the URL and the error flag, used alongside the base keys.
     */
    public static final String URL = "URL";
    public static final String ERROR = "ERROR";

}
