package it.assist.bmp.advertising;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view that sets itself up when it is made (setup) and is torn down by its owner (teardown), with the
 * listeners its clients report to and the last console messages of the page.
 */
public abstract class BaseWebView extends WebView {

    /** The page's loading steps. */
    public interface OnPageListener {
        void onPageStarted(String url);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String url);
    }

    public interface OnProgressListener {
        void onProgress(WebView view, int progress);
    }

    /** A message that the page's script sent through the JavaScript bridge. */
    public interface OnJavaScriptExecuteListener {
        void onJavaScriptExecute(String message);
    }

    /** The page's console messages, oldest first. */
    protected final List<String> consoleLog = new ArrayList<>();
    protected OnProgressListener progressListener;
    private OnPageListener onPageListener;
    private OnJavaScriptExecuteListener onJavaScriptExecuteListener;

    public BaseWebView(Context context) {
        super(context);
        setup();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public abstract void setup();

    public void teardown() {
        stopLoading();
        progressListener = null;
        onPageListener = null;
    }

    public OnPageListener getOnPageListener() {
        return onPageListener;
    }

    public void setOnPageListener(OnPageListener listener) {
        this.onPageListener = listener;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public OnJavaScriptExecuteListener getOnJavaScriptExecuteListener() {
        return onJavaScriptExecuteListener;
    }

    public void setOnJavaScriptExecuteListener(OnJavaScriptExecuteListener listener) {
        this.onJavaScriptExecuteListener = listener;
    }

    public List<String> getConsoleLog() {
        return consoleLog;
    }
}
