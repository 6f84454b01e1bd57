/*
 * Sets up a WebView with JavaScript and DOM storage on, a JsBridge exposed as BWB_JS, page events
 * sent to a PageClient, and a chrome client that refuses geolocation, keeps recent console lines
 * and reports load progress. teardown clears history and cache, loads a blank page and detaches
 * the bridge, listeners and clients.
 */
package it.assist.bmp.advertising;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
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

	/*
	 * (non-Javadoc)
	 * @see it.assist.bmp.advertising.BaseWebView#setup()
	 */
	@Override
	public void setup() {
		WebSettings webSettings = getSettings();

		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		// Only on API levels above ECLAIR_MR1 (7) are app cache, DOM storage, overview mode and
		// default zoom set.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webSettings.setAppCacheEnabled(true);
			webSettings.setDomStorageEnabled(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		}

		this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		addJavascriptInterface(new JsBridge(), "BWB_JS");

		setWebViewClient(new PageClient(this, getOnPageListener()));

		setWebChromeClient(new ConsoleChromeClient() {
			@Override
			public void onGeolocationPermissionsHidePrompt() {
				super.onGeolocationPermissionsHidePrompt();
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
					GeolocationPermissions.Callback callback) {
				// Denies geolocation for the origin and, with retain false, does not remember the
				// answer, so a later request prompts again.
				callback.invoke(origin, false, false);
			}
		});

	}

	/*
	 * (non-Javadoc)
	 * @see it.assist.bmp.advertising.BaseWebView#teardown()
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void teardown() {
		super.teardown();

		// Runs after super.teardown; the blank page replaces current content before the bridge and
		// clients are removed.
		this.clearHistory();
		this.clearCache(false);
		this.loadUrl("about:blank");

		setOnJavaScriptExecuteListener(null);
		setOnTouchListener(null);
		removeJavascriptInterface("BWB_JS");
		setWebViewClient(null);
		setWebChromeClient(null);
		setOnLongClickListener(null);
	}

	/* webchromeclient custom */
	class ConsoleChromeClient extends WebChromeClient {

		@Override
		public void onConsoleMessage(String message, int lineNumber, String sourceID) {
			super.onConsoleMessage(message, lineNumber, sourceID);

			String msg = "[line " + lineNumber + "] " + message;
			consoleLog.add(msg);

			// Checked after the add, so when an add brings the list to 100 lines the oldest is
			// dropped, leaving 99.
			if (consoleLog.size() == 100) {
				consoleLog.remove(0);
			}

		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			// Routes the structured message through the three-argument overload so both paths
			// record it the same way; returning true marks it handled.
			onConsoleMessage(
					consoleMessage.message(),
					consoleMessage.lineNumber(),
					consoleMessage.sourceId()
					);
			return true;
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// Progress is reported only when a progressListener is set.
			if (progressListener != null) {
				progressListener.onProgress(CustomWebView.this, newProgress);
			}
		}
	}
}
