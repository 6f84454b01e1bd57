/*
 * Each override runs WebViewClient's own handling first, then forwards the event and its URL to
 * the listener given at construction.
 */
package it.assist.bmp.advertising;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports the loading steps of the main frame to the page listener (which may be null).
 */
public class PageClient extends WebViewClient {
    private final WebView view;
    private final BaseWebView.OnPageListener listener;

    public PageClient(WebView view, BaseWebView.OnPageListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) listener.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (listener != null) listener.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors of subresources such as images or scripts are dropped; only a failed main-frame
        // load reaches onPageError, with its description turned into a String.
        if (listener != null && request.isForMainFrame()) {
            listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }
}
