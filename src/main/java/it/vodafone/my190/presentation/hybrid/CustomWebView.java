/*
 * Configures an embedded web view for hybrid pages: configureWebView turns on JavaScript, storage
 * and zoom defaults, blocks mixed content on newer platforms, exposes a JavaScript bridge and
 * installs page and chrome clients. The inner chrome client feeds page console output into the
 * inherited consoleLog list, capped in size, and forwards loading progress to the inherited
 * progress listener. A long press walks that buffer when console capture is enabled.
 */
package it.vodafone.my190.presentation.hybrid;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class CustomWebView extends BaseWebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void configureWebView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The nested settings apply only from API 8 upward, the first level above ECLAIR_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
             settings.setAppCacheEnabled(true);
             settings.setDomStorageEnabled(true);
             settings.setLoadWithOverviewMode(true);
             settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // With MIXED_CONTENT_NEVER_ALLOW an HTTPS page cannot load HTTP subresources; the mode
            // exists only from Lollipop, hence the separate check.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // scroll bars are drawn over the content
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        
        // bridge from js to android code
        addJavascriptInterface(new JsBridge(), "BWB_JS");

        // to enable links support and console log
        setWebViewClient(new PageWebViewClient(this, getOnPageListener()));
        setWebChromeClient(new ConsoleChromeClient());
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (consoleEnabled) {
                    buildConsoleLog();
                }
                // Returning true consumes every long press, whether or not the console is enabled,
                // so the platform's default long-press handling never runs.
                return true;
            }
        });
    }

    public void buildConsoleLog() {
        StringBuilder log = new StringBuilder();
        for (String s : consoleLog) {
            log.append(s);
            log.append("\r\n");
        }
    }

    private class ConsoleChromeClient extends WebChromeClient {
        @Override
        @SuppressWarnings("deprecation")
        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            String log = "[line " + lineNumber + "] " + message;
            consoleLog.add(log);
            // Checked after the add, so the oldest entry goes once the list reaches 100: with 99
            // entries, one more makes 100, then index 0 is removed, leaving 99.
            if (consoleLog.size() == 100) {
                consoleLog.remove(0);
            }
        }

        @TargetApi(Build.VERSION_CODES.FROYO)
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
            // Returning true marks the message as handled by this client.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (progressListener != null) {
                progressListener.onProgressChanged(CustomWebView.this, newProgress);
            }
        }
    }
}
