/*
 * Shows an advertisement in a WebView over a placeholder splash image, then reports through
 * callbacks how the splash ended. startAdv, which the wifi event observer calls, installs its
 * listeners and loads the url from AdvManager: either a local index.html path or a remote image
 * wrapped in HTML. Two Timer tasks bound the display: one is scheduled from the configured
 * duration when loading starts, the other from the image or html delay when the page finishes. The
 * timers, the page's JavaScript calls and the skip box all converge on handleAdvEnd, and the
 * finished flag keeps notifyFinish and notifyTimeout from firing more than once.
 */
package it.vodafone.my190.adv;

import android.app.Activity;
import androidx.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import it.vodafone.my190.R;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.presentation.base.BaseFragment;
import it.vodafone.my190.presentation.state.PresentationState;
import it.vodafone.my190.presentation.webviews.JsBridge;
import it.vodafone.my190.tracking.TrackingHelper;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class AdvSplashFragment extends BaseFragment implements JsBridge.JsBridgeCallback {

	/**
	 * Countdown length in milliseconds between the end of the ad and the finish notification; it
	 * seeds countdownMillis.
	 */
	private static final int DELAY_MS = 1000;

	/**
	 * Fallback delays in seconds, used when the config returns 0: 20 for html, 3 for image and 10
	 * for the overall duration.
	 */
	private static final int MIN_HTML_WATERFALL_DELAY_SEC = 20;
	private static final int MIN_LOAD_WATERFALL_DELAY_SEC = 3;
	private static final int MIN_ADV_SPLASH_DURATION_SEC = 10;

	private static final int ANIMATION_DURATION_MS = 500;
	/**
	 * Percent of the fade duration used as the fade-in start offset: 500 * 50 / 100 = 250 ms.
	 */
	private static final int STARTDELAY_PERCENTAGE = 50;

	/**
	 * advType values: nothing loaded, remote image page, local html file. onPageFinished compares
	 * against the literals 1 and 2.
	 */
	private static final int ADV_NONE = 0;
	private static final int ADV_EXTERNAL = 1;
	private static final int ADV_INTERNAL = 2;

	/**
	 * startAdv switches to FLOW, which makes handleAdvEnd report to the finish listener instead of
	 * the splash callbacks.
	 */
	private static final int FLOW_MODE_DEFAULT = 0;
	private static final int FLOW_MODE_FLOW = 1;

	private int placeholderRes;

	/**
	 * Stores the placeholder drawable id in the arguments so onCreate can read it back after the
	 * fragment is recreated.
	 */
	public static AdvSplashFragment newInstance(final int placeholderRes) {
		Bundle args = new Bundle();
		AdvSplashFragment fragment;
		fragment = new AdvSplashFragment();
		args.putInt(PLACEHOLDER, placeholderRes);
		fragment.setArguments(args);
		return fragment;
	}

	private static final String PLACEHOLDER = "PLACEHOLDER";

	private SplashCallbacks splashCallbacks;
	private OnFinishListener finishListener;
	private RelativeLayout progressContainer;
	private ProgressBar progressBar;
	private AppCompatTextView progressText;
	private String progressMessage;
	/**
	 * One-shot tasks, both of which end the adv through handleAdvEnd on the UI thread. A TimerTask
	 * can be scheduled only once, hence the try blocks around schedule.
	 */
	private TimerTask timeoutTask = null, durationTask = null;
	/**
	 * taskTimer runs both tasks. finishAdv, onShake and closeWebView cancel it, after which no
	 * further task can run on it.
	 */
	private Timer loadTimer, taskTimer;

	private View splashBox;
	private WebView webView;
	private View rootView;
	private int durationSeconds;
	private int advType;
	/**
	 * Seconds the timeout task waits, after the page loads, before ending an image or an html adv.
	 */
	private int remoteDelay, localDelay;
	/**
	 * Set on the first listener or timeout notification so that later ends are ignored.
	 */
	private boolean finished = false;
	/**
	 * skipEnabled turns on when the splash-to-ad crossfade ends; dismissed is set by onShake, so
	 * the skip box acts at most once.
	 */
	private boolean skipEnabled = false, dismissed = false;

	private int countdownMillis = DELAY_MS;
	/**
	 * adReady is set when the page finishes loading, and countdownStarted is set by finishAdv, so
	 * any later end becomes an unsuccessful finish.
	 */
	private boolean adReady = false, countdownStarted = false;
	/**
	 * Copied from the wifi event. When true, the adv ends with a zero-length, successful
	 * countdown.
	 */
	private boolean autoClose = false;

	private int flowMode = FLOW_MODE_DEFAULT;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		// Assumes the fragment was built by newInstance; otherwise the arguments are null.
		placeholderRes = args.getInt(PLACEHOLDER);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_adv;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		progressContainer = rootView.findViewById(R.id.progress_container);
		progressBar = rootView.findViewById(R.id.progress);
		progressText = rootView.findViewById(R.id.progress_text);
		webView = rootView.findViewById(R.id.webview_adv);
		webView.setBackgroundColor(getResources().getColor(android.R.color.black));
		splashBox = rootView.findViewById(R.id.splash_box);
		final Drawable drawable = getResources().getDrawable(placeholderRes);
		splashBox.setBackground(drawable);
		webView.setHorizontalScrollBarEnabled(false);
		webView.setVerticalScrollBarEnabled(false);
		loadTimer = new Timer();
		taskTimer = new Timer();
		if (timeoutTask == null) {
			timeoutTask = new TimerTask() {
				public void run() {
					// Each task hops to the UI thread and does nothing when the fragment has no
					// activity.
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								Logger2.info("MYTAG", "taskTimeout - run() - checkAndConfigureAnchorUI");
								handleAdvEnd(true, false);
							}
						});
					}
				}
			};
		}
		if (durationTask == null) {
			durationTask = new TimerTask() {
				public void run() {
					if (getActivity() != null) {
						getActivity().runOnUiThread(new Runnable() {
							public void run() {
								Logger2.info("MYTAG", "taskDuration - run() - checkAndConfigureAnchorUI");
								handleAdvEnd(true, false);
							}
						});
					}
				}
			};
		}
		int sdk = android.os.Build.VERSION.SDK_INT;
		if (sdk < Build.VERSION_CODES.LOLLIPOP) {
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		} else {
			webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling rejects the page load on any certificate error instead of proceeding.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				webView.setVisibility(View.VISIBLE);
				// Example: for advType 1, an image delay of 0 was turned into 3 in loadAdv, so the
				// timeout fires 3000 ms after load; advType 2 waits localDelay, 20000 ms by
				// default. The placeholder is hidden only in the image case.
				int delay = 0;
				if (advType == 1) {
					delay = remoteDelay * 1000;
					splashBox.setVisibility(View.GONE);
				} else {
					if (advType == 2) {
						delay = localDelay * 1000;
					}
				}
				loadTimer.cancel();
				adReady = true;
				// If onPageFinished runs again, scheduling the same task throws
				// IllegalStateException, and the catch swallows it.
				try {
					taskTimer.schedule(timeoutTask, delay);
				} catch (Exception e) {
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true keeps the WebView on the ad page, so links the page follows are
				// not loaded.
				return true;
			}

			@Override
			@SuppressWarnings("deprecation")
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			}
		});
		WebSettings setting = webView.getSettings();
		setting.setJavaScriptEnabled(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		setting.setAppCacheEnabled(true);
		setting.setDomStorageEnabled(true);
		setting.setLoadWithOverviewMode(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsHidePrompt() {
				super.onGeolocationPermissionsHidePrompt();
			}

			@Override
			public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
				// Denies geolocation for every origin without remembering the choice.
				callback.invoke(origin, false, false);
			}
		});
		// Page scripts reach this fragment through a JsBridge object named BWB_JS, with the
		// fragment as its callback.
		webView.addJavascriptInterface(new JsBridge(this), "BWB_JS");
		rootView.findViewById(R.id.skip_box).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ignored until the opening crossfade ends, and after a dismissal.
				if (skipEnabled && !dismissed) {
					Logger2.info("MYTAG", "skip_box - checkAndConfigureAnchorUI");
					handleAdvEnd(true, true);
				}
			}
		});
		AppViewModel.getInstance().getWifiEvent().observe(this, new Observer<Boolean>() {
			@Override
			public void onChanged(Boolean b) {
				// A null value counts as false, so the adv runs with autoClose off.
				startAdv(b != null && b);
			}
		});
		AppViewModel.getInstance().getRetryEvent().observe(this, new Observer<Void>() {
			@Override
			public void onChanged(Void aVoid) {
				// A retry replays the fade back to the splash together with the one-second
				// countdown.
				onProgressReady();
			}
		});
		return rootView;
	}

	private void notifyTimeout() {
		// Reports the timeout only once, and only when callbacks have been set.
		if (splashCallbacks != null && !finished) {
			finished = true;
			splashCallbacks.onSplashTimeout();
		}
	}

	/**
	 * Stops both timers and marks the splash finished and dismissed before fading back to the
	 * placeholder, which ends in onSplashSkipped.
	 */
	public void onShake() {
		taskTimer.cancel();
		durationTask.cancel();
		finished = true;
		dismissed = true;
		fadeOutSplash();
	}

	/*
	    Advertising
	 */

	public void startAdv(boolean doNotEnd) {
		// Must run before loadAdv, because the listeners installed here are the ones loadAdv and
		// handleAdvEnd notify.
		autoClose = doNotEnd;
		flowMode = FLOW_MODE_FLOW;
		setFinishListener(new OnFinishListener() {
			@Override
			public void onFinish(boolean successfully) {
				try {
					// Success publishes the completed event; failure goes through onSplashTimeout,
					// which publishes the tutorial event.
					if (successfully) {
						AppViewModel.getInstance().fireCompletedEvent();
					} else {
						getSplashCallbacks().onSplashTimeout();
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		});
		setSplashCallbacks(new SplashCallbacks() {
			@Override
			public void onSplashTimeout() {
				PresentationState presentationState = PresentationState.getInstance();
				Logger2.info(
						"FLOW_TAG",
						"onSplashTimeout "
								+ presentationState.getTimestamp()
								+ " flowState "
								+ presentationState.getCounter()
				);
				AppViewModel.getInstance().fireTutorialEvent();
			}

			@Override
			public void onSplashSkipped() {
				PresentationState presentationState = PresentationState.getInstance();
				Logger2.info(
						"FLOW_TAG",
						"onSplashSkipped "
								+ presentationState.getTimestamp()
								+ " flowState "
								+ presentationState.getCounter()
				);
				AppViewModel.getInstance().fireTutorialEvent();
			}

			@Override
			public void trackSplashShown() {
				TrackingHelper.sendTrackView("Adv");
			}
		});
		// Resolving the url also refreshes AdvManager's cached config values and may start the zip
		// download.
		loadAdv(AdvManager.getInstance().resolveAdvUrl());
	}

	public void setSplashCallbacks(final SplashCallbacks splashCallbacks) {
		this.splashCallbacks = splashCallbacks;
	}

	public SplashCallbacks getSplashCallbacks() {
		return splashCallbacks;
	}

	private void startSplashAnimation() {
		Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setFillAfter(true);
		// The web view fade-in starts 250 ms into the 500 ms splash fade-out, so the two overlap.
		fadeInAnimation.setStartOffset(ANIMATION_DURATION_MS / 2);
		fadeInAnimation.setDuration(ANIMATION_DURATION_MS);
		Animation fade = new AlphaAnimation(1.0f, 0.0f);
		fade.setDuration(ANIMATION_DURATION_MS);
		fade.setFillAfter(true);
		fade.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
				webView.startAnimation(fadeInAnimation);
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				// Skipping becomes possible only once the placeholder has fully faded.
				skipEnabled = true;
			}
		});
		splashBox.startAnimation(fade);
	}

	@Override
	public void runScript(String script) {
	}

	private void fadeOutSplash() {
		Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
		fadeInAnimation.setFillAfter(true);
		// The offset is 500 / 2 * 1.0 = 250 ms, the same as in createFadeInAnimation.
		fadeInAnimation.setStartOffset((int) (((float) ANIMATION_DURATION_MS / 2) * 1.0f));
		fadeInAnimation.setDuration(ANIMATION_DURATION_MS);
		fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs regardless of the finished flag, so onShake always ends in onSplashSkipped.
				splashCallbacks.onSplashSkipped();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
		fadeOutAnimation.setDuration(ANIMATION_DURATION_MS);
		fadeOutAnimation.setFillAfter(true);
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				splashBox.startAnimation(fadeInAnimation);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		webView.startAnimation(fadeOutAnimation);
	}

	/*
        Advertising + WebView
     */
	private void loadAdv(String url) {
		Activity activity = getActivity();
		if (rootView == null || activity == null) {
			return;
		}
		// Without a config the fields keep their previous values, which start at 0 and then take
		// the fallbacks below.
		AdvConfig advConfig = AdvManager.getInstance().getConfig();
		if (advConfig != null) {
			this.remoteDelay = advConfig.getImageDelay();
			this.localDelay = advConfig.getHtmlDelay();
			this.durationSeconds = advConfig.getDurationSeconds();
		}
		// Zero means unset: for example, a duration of 0 becomes 10 seconds. Negative values pass
		// through unchanged.
		this.remoteDelay = this.remoteDelay == 0 ? MIN_LOAD_WATERFALL_DELAY_SEC : this.remoteDelay;
		this.localDelay = this.localDelay == 0 ? MIN_HTML_WATERFALL_DELAY_SEC : this.localDelay;
		this.durationSeconds = this.durationSeconds == 0 ? MIN_ADV_SPLASH_DURATION_SEC : this.durationSeconds;
		final String jsString;
		advType = ADV_NONE;
		// Local paths from AdvManager sit under the app's files directory, whose path contains the
		// package name; any other non-empty url is treated as a remote image.
		if (!TextUtils.isEmpty(url) && url.contains(activity.getPackageName())) {
			// A local path whose file is missing leaves advType at ADV_NONE.
			if (FileUtils.fileExists(url)) {
				advType = ADV_INTERNAL;
				webView.loadUrl("file://" + url);
				splashCallbacks.trackSplashShown();
			}
		} else if (advConfig != null && !TextUtils.isEmpty(url)) {
			// Wraps the remote url as a centered, cover-scaled background image on an otherwise
			// empty page.
			jsString = "<!DOCTYPE html><html><head><style>body{background-image:url(" + url + ");background-repeat:no-repeat;background-attachment:fixed;background-position:center;background-size:cover;-ms-interpolation-mode: nearest-neighbor;image-rendering: optimizeSpeed;}</style></head><body></body></html>";
			advType = ADV_EXTERNAL;
			webView.loadData(jsString, "text/html", "utf-8");
		}
		// With nothing to show, the adv ends at once; in flow mode that is an unsuccessful finish,
		// because adReady is still false.
		if (advType == ADV_NONE) {
			Logger2.info("MYTAG", "advType == ADV_NONE - checkAndConfigureAnchorUI");
			handleAdvEnd(false, false);
		} else {
			// durationTask
			try {
				// Overall cap, 10 s by default, after which handleAdvEnd runs unless the timer was
				// cancelled first.
				taskTimer.schedule(durationTask, (durationSeconds * 1000));
			} catch (Throwable t) {
			}
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDestroy() {
		// Everything runs in one try, so any failure, such as a timer already nulled, is ignored
		// and super.onDestroy still runs.
		try {
			loadTimer.cancel();
			loadTimer = null;
			taskTimer.cancel();
			taskTimer = null;
			timeoutTask.cancel();
			timeoutTask = null;
			durationTask.cancel();
			durationTask = null;
			splashCallbacks = null;
			((ViewGroup) rootView).removeAllViews();

			// Detaches the clients, the JavaScript bridge and the listeners before destroying the
			// WebView, then drops the reference.
			if (webView != null) {
				webView.setWebViewClient(null);
				webView.clearHistory();
				webView.clearCache(false);
				webView.loadUrl("about:blank");
				webView.setOnTouchListener(null);
				webView.removeJavascriptInterface("BWB_JS");
				webView.setWebViewClient(null);
				webView.setWebChromeClient(null);
				webView.setOnLongClickListener(null);
				webView.destroy();
				webView = null;
			}
		} catch (Throwable t) {
		}
		super.onDestroy();
	}

	private void handleAdvEnd(boolean manual, boolean isButton) {
		// Outside flow mode, the skip button dismisses, and any other end reports a timeout
		// through the splash callbacks.
		if (flowMode != FLOW_MODE_FLOW) {
			dismissOrTimeout(isButton);
			return;
		}
		// The first end after the page loaded starts the closing sequence. An end before the page
		// loaded, or after the countdown started, reports failure.
		if (adReady && !countdownStarted) {
			finishAdv(manual);
		} else {
			// report an unsuccessful end to the finish listener
			notifyFinish(false);
		}
	}

	private void dismissOrTimeout(boolean dismissed) {
		if (dismissed) {
			onShake();
		} else {
			notifyTimeout();
		}
	}

	/**
	 * Fires the finish listener, unless the splash has already finished.
	 */
	private void notifyFinish(boolean success) {
		if (finishListener != null && !finished) {
			finished = true;
			finishListener.onFinish(success);
		}
	}

	/**
	 * A zero duration makes the countdown finish at once, with success.
	 */
	private void closeImmediately() {
		startCountDown(0, true);
	}

	private void finishAdv(boolean doManualCountdown) {
		// Cancelling the timer and the duration task first keeps the scheduled tasks from calling
		// handleAdvEnd again.
		taskTimer.cancel();
		durationTask.cancel();
		countdownStarted = true;

		// There are three ways out. With autoClose, it finishes at once with success. A manual end
		// fades back to the splash, starting the countdown as the fade begins and showing the
		// progress when it ends. An automatic end shows the progress and counts down without the
		// fade. The last two report failure.
		if (autoClose) {
			closeImmediately();
		} else if (doManualCountdown) {
			fadeOutAndRun(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					startCountDown(countdownMillis, false);
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					showProgress();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}
			});
		} else {
			showProgress();
			startCountDown(countdownMillis, false);
		}
	}

	// fades the web view out and the splash box back in
	private void fadeOutAndRun(Animation.AnimationListener animationListener) {
		final Animation fadeInAnimation = createFadeInAnimation(ANIMATION_DURATION_MS);

		if (animationListener != null) {
			fadeInAnimation.setAnimationListener(animationListener);
		}

		Animation fadeOutAnimation = createFadeOutAnimation(ANIMATION_DURATION_MS);
		fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				splashBox.startAnimation(fadeInAnimation);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		webView.startAnimation(fadeOutAnimation);
	}

	private Animation createFadeInAnimation(int duration) {
		Animation fadeInAnimation = new AlphaAnimation(0f, 1f);
		fadeInAnimation.setFillAfter(true);
		// Example: a duration of 500 gives an offset of 500 / 100 * 50 = 250 ms.
		fadeInAnimation.setStartOffset((int) (duration / 100d * STARTDELAY_PERCENTAGE));
		fadeInAnimation.setDuration(duration);
		return fadeInAnimation;
	}

	private Animation createFadeOutAnimation(int duration) {
		Animation fadeOutAnimation = new AlphaAnimation(1f, 0f);
		fadeOutAnimation.setDuration(duration);
		fadeOutAnimation.setFillAfter(true);
		return fadeOutAnimation;
	}

	private void startCountDown(final int duration, final boolean success) {
		// Only onFinish does work; the 1 s ticks are empty. With countdownMillis at 1000, the
		// finish arrives about a second after start.
		CountDownTimer t = new CountDownTimer(duration, 1000L) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				Logger2.info("MYTAG", "launchCountDown - onFinish() called");
				notifyFinish(success);
			}
		};
		t.start();
	}

	/*
        Progress Management
     */

	private void showProgress() {
		// Shows an indeterminate spinner over the splash while the countdown runs.
		progressContainer.setVisibility(View.VISIBLE);
		progressText.setText(progressMessage);
		progressBar.setIndeterminate(true);
	}

	public void onProgressReady() {
		fadeOutAndRun(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				startCountDown(countdownMillis, false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				showProgress();
			}
		});
	}

	public void setFinishListener(OnFinishListener listener) {
		this.finishListener = listener;
	}

	@Override
	public boolean showsTitle() {
		return false;
	}

	@Override
	public boolean supportsTracking() {
		return false;
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	@SuppressWarnings("deprecation")
	public String[] invokeOperation(final String method, final Map<String, String> params) {
		// Operations the page can call. Each UI change is posted to the WebView so that it runs on
		// the UI thread, and unknown names return null.
		if ("setPinchToZoomEnabled".equals(method)) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.getSettings().setBuiltInZoomControls("true".equals(params.get("enabled")));
				}
			});
			return null;
		}
		if ("isOpenInBrowserSupported".equals(method)) {
			// The only operation that returns a value.
			return new String[]{"true"};
		}
		if ("openInBrowser".equals(method)) {
			final String url = params.get("url");
			webView.post(new Runnable() {
				@Override
				public void run() {
					// Hands the url to whichever app handles ACTION_VIEW for it.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					startActivity(i);
				}
			});
			return null;
		}
		if ("closeWebView".equals(method)) {
			// Cancels the pending tasks before ending, so no timer can fire a second end.
			taskTimer.cancel();
			webView.post(new Runnable() {
				@Override
				public void run() {
					Logger2.info("MYTAG", "webview_adv - post() - checkAndConfigureAnchorUI");
					handleAdvEnd(true, false);
				}
			});
		} else if ("startingAnimation".equals(method)) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					startSplashAnimation();
				}
			});
		}
		return null;
	}

	@Override
	public String getPageName() {
		return null;
	}

	@Override
	public String getSectionName() {
		return null;
	}

	@Override
	protected String getScreenTag() {
		return null;
	}

	public interface SplashCallbacks {
		void onSplashTimeout();

		void onSplashSkipped();

		void trackSplashShown();
	}

	public interface OnFinishListener {
		void onFinish(boolean success);
	}

	@Override
	public boolean shouldSendScreenView() {
		return false;
	}
}
