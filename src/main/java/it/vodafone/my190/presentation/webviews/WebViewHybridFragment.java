/*
 * Hosts a WebView that loads app and partner pages and, when the bridge flag is set, exposes a
 * JavaScript interface whose calls arrive in invokeOperation and are dispatched by operation name
 * to native actions. Every page load goes through loadUrlWithCookieHeaders, which adds session
 * headers and cookies only for URLs that UrlUtils recognizes. shouldOverrideUrlLoading sends
 * in-page navigation to the dialer, to in-app links, back into the WebView or to an external
 * browser. Results return to the page by evaluating named JavaScript functions on the UI thread.
 * Contact lookup, QR downloads, shake handling and back navigation keep state in fields that one
 * call fills and a later callback, permission result or back press consumes.
 */
package it.vodafone.my190.presentation.webviews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import androidx.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import com.lorvozo.util.BrowserUtils;
import com.lorvozo.util.DeviceUtils;
import com.lorvozo.util.PermissionUtils;
import com.jalvovo.ShakeDetector;

import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.R;
import it.vodafone.my190.binding.WebViewBubbleBinding;
import it.vodafone.my190.core.AnalyticsTracker;
import it.vodafone.my190.core.Checker;
import it.vodafone.my190.core.Logger2;
import it.vodafone.my190.core.SslCertificateVerifier;
import it.vodafone.my190.core.TrackingPaths.PageNameBuilder;
import it.vodafone.my190.domain.w.LineInfo;
import it.vodafone.my190.domain.w.SessionManagerImpl;
import it.vodafone.my190.domain.w.UserSession;
import it.vodafone.my190.events.AppViewModel;
import it.vodafone.my190.events.SingleLiveEvent;
import it.vodafone.my190.model.contacts2.Contact;
import it.vodafone.my190.model.contacts2.ContactHolder;
import it.vodafone.my190.model.contacts2.ContactLoader;
import it.vodafone.my190.model.net.action.Action;
import it.vodafone.my190.model.net.login.dto.LoginResponse;
import it.vodafone.my190.model.net.sim.SimResponse;
import it.vodafone.my190.model.network.GsonFactory;
import it.vodafone.my190.model.utils.Utils;
import it.vodafone.my190.model.network.UrlUtils;
import it.vodafone.my190.model.payload.ContactsResponse;
import it.vodafone.my190.model.payload.JsFunctionCall;
import it.vodafone.my190.model.payload.MsisdnList;
import it.vodafone.my190.model.payload.TitleInfo;
import it.vodafone.my190.model.preferences.AppPreferences;
import it.vodafone.my190.model.preferences.ConfigPreferences;
import it.vodafone.my190.presentation.addressbook.ChooseNumberReceiver;
import it.vodafone.my190.presentation.anchor.DeepLinkUtils;
import it.vodafone.my190.presentation.base.PresenterFragment;
import it.vodafone.my190.presentation.dialog.BaseDialog;
import it.vodafone.my190.presentation.dialog.DialogFactory;
import it.vodafone.my190.presentation.dialog.OverlayDialogFragment;
import it.vodafone.my190.presentation.dialog.OverlayFragment;
import it.vodafone.my190.presentation.fingerprint.AuthCallback;
import it.vodafone.my190.presentation.fingerprint.FingerprintDialog;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.pushibm.PushMessageHelper;
import it.vodafone.my190.store.ConfigStore;
import it.vodafone.my190.store.CustomerSessionManager;

import io.reactivex.functions.Consumer;

import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the callback target for the JsBridge that onCreateView builds with this fragment, as the
 * shake listener for the detector created in startShakeDetection, and as the Checker whose check()
 * decides whether a back press is consumed here.
 */
public class WebViewHybridFragment extends PresenterFragment<WebViewHybridViewModel>
    implements ActivityCompat.OnRequestPermissionsResultCallback,
    ShakeDetector.ShakeListener, Checker, JsBridge.JsBridgeCallback, WebViewCallbacks {

  private static final String logTag = "it.vodafone.my190.presentation.webviews.f";

  /**
   * Static and mutable, so one value is shared by every instance. While true, toRootUrl cuts a URL
   * down to its root before that root is used as the cookie domain and passed to Utils.recordUrl.
   */
  public static boolean resolveRootUrls = true;

  /**
   * Bundle keys that newInstanceWithOptions writes; onCreate and onCreateView read them back. The
   * "shakeEnabled" key used by saveShakeState and restoreShakeState lives in the same arguments
   * bundle.
   */
  private static final String ARG_URL = "ARG_URL";
  private static final String HAS_BRIDGE = "HAS_BRIDGE";
  private static final String ARG_REMOVE_MARGIN = "ARG_REMOVE_MARGIN";
  private static final String ARG_CLOSE_ON_ERROR = "ARG_CLOSE_ON_ERROR";
  /**
   * Assigned in onCreateView. Callbacks that can run before the view exists or after it is gone
   * check it for null first.
   */
  protected WebView webView;
  protected View progressView;
  private String title;
  /**
   * Read from the arguments in onCreate, before onCreateView runs. It controls the transparent
   * background, the BWB_JS interface, shake detection, the BWB_init call and whether any headers
   * or cookies are sent.
   */
  protected boolean hasBridge;
  private String url;
  /**
   * Set by the page through setBackButtonUrl. check() loads it once on the next back press and
   * then clears it.
   */
  private String backButtonUrl;
  /**
   * Set when the page disables its back button. The next check() call clears it and consumes the
   * back press.
   */
  private boolean backToParentPending;
  /**
   * Turned on and off by the page's shakeEnable operation. While the fragment is paused or hidden,
   * the value is parked in the arguments bundle and this field is false, so onShake does nothing.
   */
  private boolean shakeEnabled = false;

  /**
   * Holds the QR image URL while the storage permission request (code 250) is pending.
   * handleGalleryPermission uses it and clears it once permission is granted.
   */
  private String pendingDownloadUrl; //for qrcodes
  /**
   * Raised by launchAddressBookUi so that the next onLoaded call pushes the picked contact to the
   * page. It is cleared as soon as the contact is sent.
   */
  private boolean shouldSendContact = false;
  /**
   * The numbers the page asked to resolve through findContactsFromList. loadContactsAndSend reads
   * them, either directly or after the permission request with code 252.
   */
  private MsisdnList contactNames;
  /**
   * Created lazily by ensureOverlayObserver and handed to AppViewModel with every hybrid overlay
   * request. onDestroy detaches it.
   */
  private SingleLiveEvent<JsFunctionCall> overlayObserver;
  private ChooseNumberReceiver addressBookListener;
  private ShakeDetector shakeDetector;
  private Vibrator vibrator;
  private boolean closeOnError = false;
  @Inject
  ViewModelProvider.Factory viewModelFactory;

  /**
   * Convenience factory that never closes the overlay on load errors.
   */
  public static WebViewHybridFragment newInstance(String url, boolean hasBridge,
      boolean removeMargin) {
    return newInstanceWithOptions(url, hasBridge, removeMargin, false);
  }

  /**
   * Builds the fragment and stores its options in the arguments bundle. The URL is kept only if
   * one of the three UrlUtils checks accepts it. Otherwise an empty string is stored, and
   * loadUrlWithCookieHeaders then returns without loading anything. For example, a URL rejected by
   * all three checks produces a fragment with a blank WebView.
   */
  public static WebViewHybridFragment newInstanceWithOptions(String url, boolean hasBridge,
      boolean removeMargin, boolean closeOnError) {
    WebViewHybridFragment fragment = new WebViewHybridFragment();
    Bundle bundle = new Bundle();
    Logger2.info(logTag, "url " + url);
    if (UrlUtils.isTrustedUrl(url) || UrlUtils.isPartnerUrl(url) || UrlUtils.isAllowedUrl(url)) {
      bundle.putString(ARG_URL, url);
    } else {
      bundle.putString(ARG_URL, "");
    }
    bundle.putBoolean(HAS_BRIDGE, hasBridge);
    bundle.putBoolean(ARG_REMOVE_MARGIN, removeMargin);
    bundle.putBoolean(ARG_CLOSE_ON_ERROR, closeOnError);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.webviewhybrid_fragment;
  }

  /**
   * Injection must come before the ViewModelProvider call, because viewModelFactory is an injected
   * field and stays null until injectMembers runs. The presenter created here is used by almost
   * every other method, and the arguments are read early so onCreateView already sees hasBridge.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    WebViewComponent.builder()
        .webViewModule(new WebViewModule(this))
        .appComponent(ComponentHolder.getInstance())
        .build()
        .injectMembers(this);

    presenter = new ViewModelProvider(this, viewModelFactory)
        .get(WebViewHybridViewModel.class);
    // One receiver per fragment. onStart registers it and onStop unregisters it, so broadcasts
    // arrive only while the fragment is started.
    addressBookListener = new ChooseNumberReceiver(this);
    if (getArguments() != null) {
      url = getArguments().getString(ARG_URL, "");
      hasBridge = getArguments().getBoolean(HAS_BRIDGE, false);
    }
  }

  @Override public void onStart() {
    super.onStart();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      LocalBroadcastManager.getInstance(activity)
          .registerReceiver(addressBookListener,
              ChooseNumberReceiver.createIntentFilter());
    }
  }

  @Override public void onStop() {
    super.onStop();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      LocalBroadcastManager.getInstance(activity)
          .unregisterReceiver(addressBookListener);
    }
  }

  /**
   * Re-arms shake detection from the flag that onPause saved into the arguments, then resumes the
   * WebView.
   */
  @Override public void onResume() {
    super.onResume();
    restoreShakeState();
    webView.onResume();
  }

  /**
   * Pauses the WebView first, then parks the shake flag and unregisters the sensor listener.
   */
  @Override public void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
    saveShakeState();
  }

  /**
   * Title restore and the creation-time reset apply only when this fragment is not nested inside
   * another fragment. Shake state is saved or restored on every hide or show, the same way as in
   * pause and resume.
   */
  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (getParentFragment() == null) {
      if (!hidden) {
        setTitle((CharSequence) title);
      } else if (!TextUtils.isEmpty(backButtonUrl)) {
        setCreationTime(0L);
      }
    }
    if (hidden) {
      saveShakeState();
    } else {
      restoreShakeState();
    }
  }

  /**
   * Reads the parked flag back into the field. Detection is restarted only when a detector already
   * exists, which happens only after onCreateView set it up for a bridged page, and only when the
   * presenter reports shake support. Without arguments, nothing changes.
   */
  private void restoreShakeState() {
    Bundle args = getArguments();
    if (args != null) {
      shakeEnabled = args.getBoolean("shakeEnabled", false);
      if (shakeDetector != null && isShakeSupported()) {
        startShakeDetection();
      }
    }
  }

  /**
   * Copies the current flag into the arguments so restoreShakeState can bring it back, then forces
   * the field to false and unregisters the detector. When the arguments are null, the flag is
   * neither saved nor cleared.
   */
  private void saveShakeState() {
    Bundle args = getArguments();
    if (args != null) {
      args.putBoolean("shakeEnabled", shakeEnabled);
      shakeEnabled = false;
      if (shakeDetector != null) {
        shakeDetector.unregister();
      }
    }
  }

  /**
   * Hides the progress overlay and destroys the WebView when the fragment leaves its activity.
   */
  @Override public void onDetach() {
    super.onDetach();
    hideProgress();
    if (webView != null) {
      webView.destroy();
    }
  }

  /**
   * Clears the shared ContactHolder so no later page receives a contact picked for this one. It
   * also detaches this fragment's observers from the overlay event before it is dropped.
   */
  @Override public void onDestroy() {
    ContactHolder.getInstance().setContact(null);
    if (overlayObserver != null) {
      overlayObserver.removeObservers(this);
      overlayObserver = null;
    }
    AppViewModel.getInstance().setPushedFragment(this);
    super.onDestroy();
  }

  /**
   * Request codes pair each request with its handler: 250 comes from downloadImage, 251 from
   * openAddressBook and 252 from sendContactList. PermissionUtils reduces the grant arrays to one
   * int. The handlers track 0 as "Allow" and -1 as "Deny", and treat Integer.MIN_VALUE separately.
   * For both contact codes, the read-contacts preference is set to true whatever the outcome, and
   * sendContactList later checks that preference.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    int result =
        PermissionUtils.onRequestPermissionsResult(this, permissions, grantResults);
    if (requestCode == 250) {
      handleGalleryPermission(result);
    } else if (requestCode == 251) {
      AppPreferences.getInstance().setReadContactsPermission(true);
      handleContactsPermission(result);
    } else if (requestCode == 252) {
      AppPreferences.getInstance().setReadContactsPermission(true);
      handleContactListPermission(result);
    }
  }

  /**
   * Inflates the data-bound layout and wires both view models and the fragment into it. The
   * WebView is then configured in a fixed order: settings, scroll style, the JS interface, then
   * the WebViewClient and WebChromeClient. The first load happens later, in onViewCreated.
   */
  @Override public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    Logger2.info(logTag, "zzz onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
    WebViewBubbleBinding binding = DataBindingUtil.inflate(inflater,
        getLayoutId(), container, false);
    View root = binding.getRoot();
    binding.setWebViewModel(presenter);
    binding.setBubbleViewModel(viewModel);
    binding.setFragment(this);
    webView = binding.webView;
    // Bridged pages get a transparent background, so whatever lies behind the WebView shows
    // through. Plain pages get white.
    webView.setBackgroundColor(hasBridge ? Color.TRANSPARENT : Color.WHITE);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // The cast only succeeds when the container produces FrameLayout params. Any failure is
      // printed, and the layout keeps its margins.
      try {
        boolean removeMargin = arguments.getBoolean(ARG_REMOVE_MARGIN, false);
        if (removeMargin) {
          FrameLayout.LayoutParams lp =
              (FrameLayout.LayoutParams) root.getLayoutParams();
          lp.setMargins(0, 0, 0, 0);
          root.setLayoutParams(lp);
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
      closeOnError = arguments.getBoolean(ARG_CLOSE_ON_ERROR);
    }
    // The binding's root layout serves as the progress overlay that showProgress and hideProgress
    // toggle.
    progressView = binding.rootLayout;
    configureWebSettings(webView);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    if (hasBridge) {
      // The page reaches JsBridge through the global name BWB_JS. It is added before onViewCreated
      // starts the first load, because WebView exposes injected objects only to pages loaded after
      // the call.
      webView.addJavascriptInterface(new JsBridge(this), "BWB_JS");
      if (isShakeSupported()) {
        startShakeDetection();
      }
    }
    configureWebView(webView);
    return root;
  }

  /**
   * Loading waits until the view exists, so webView is set. The argument URL goes through the
   * decoding path.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    loadUrlWithCookies(webView, url);
  }

  /**
   * Protected so subclasses can change the settings. The mixed-content mode is set only on API 21
   * and above, where setMixedContentMode exists, and it blocks HTTP resources on HTTPS pages.
   */
  @SuppressLint("SetJavaScriptEnabled") protected void configureWebSettings(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setGeolocationEnabled(true);
    settings.setLoadWithOverviewMode(true);
    settings.setUseWideViewPort(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
    settings.setAppCacheEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setLoadWithOverviewMode(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }
  }

  protected void configureWebView(WebView webView) {
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The decision is checked against the fragment's url field, the URL it was created with,
        // and not against the URL inside the SslError. The handler proceeds only when
        // SslCertificateVerifier accepts it.
        boolean pinCheckResult = SslCertificateVerifier.isCertificateTrusted(url, error);
        if (pinCheckResult) {
          handler.proceed();
        } else {
          handler.cancel();
        }
      }

      // Makes the WebView visible again in case onReceivedError hid it on an earlier load, and
      // shows the progress overlay.
      @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.setVisibility(View.VISIBLE);
        showProgress();
      }

      // On bridged pages, BWB_init is called only if the page defines it. A forced
      // sendSelectedContact then pushes whatever ContactHolder holds; sendContactToPage skips a
      // null contact. Throwables are swallowed so the progress overlay is always hidden and
      // onPageLoaded always runs.
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
          if (hasBridge) {
            runJavascript(webView,
                "javascript:if (typeof(BWB_init) == 'function') BWB_init();");
            sendSelectedContact(true);
          }
        } catch (Throwable t) {
        }
        hideProgress();
        clearSslPreferences();
        onPageLoaded(view, url);
      }

      // Closes the parent overlay only when three conditions all hold: the parent is an
      // OverlayFragment, closeOnError was requested and the overlay is blocking. In every other
      // case the WebView is hidden and the subclass hook receives the error.
      @Override public void onReceivedError(WebView view, int errorCode, String description,
          String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        view.setVisibility(View.GONE);
        Fragment parent = getParentFragment();
        if (parent instanceof OverlayFragment
            && WebViewHybridFragment.this.closeOnError
            && ((OverlayFragment) parent).isBlocking()) {
          closeOverlay(null);
        } else {
          closeWebView();
          onWebViewError(view, errorCode, description, failingUrl);
        }
      }

      // Returns true on every branch, so the WebView never follows a link by itself. For example,
      // "tel:" opens the dialer, and "myvfit" links are posted and opened only if the fragment is
      // still attached. Recognized URLs are reloaded here without decoding so the session headers
      // come along. Anything else opens outside the app.
      @Override public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL,
              Uri.parse(url));
          startActivity(intent);
        } else if (url.startsWith("myvfit")) {
          view.post(new Runnable() {
            @Override public void run() {
              if (getContext() != null) {
                openLink(Uri.parse(url));
              }
            }
          });
        } else if (UrlUtils.isTrustedUrl(url) || UrlUtils.isPartnerUrl(url) || UrlUtils.isAllowedUrl(url)) {
          loadUrlWithCookieHeaders(view, url, false);
        } else {
          openExternalUri(Uri.parse(url));
        }
        return true;
      }
    });
    webView.setWebChromeClient(new WebChromeClient() {
      // Grants geolocation to the requesting origin without retaining the decision. If the fine
      // location permission is missing on API 23 and above, a runtime request with code 114 is
      // then started.
      @Override public void onGeolocationPermissionsShowPrompt(String origin,
          GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
        if (!PermissionUtils.hasPermissions(getContext(),
            Manifest.permission.ACCESS_FINE_LOCATION)
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          PermissionUtils.requestPermissions(WebViewHybridFragment.this, 114,
              Manifest.permission.ACCESS_FINE_LOCATION);
        }
      }
    });
  }

  /**
   * Clears the SSL decisions the WebView has remembered, so a later certificate error reaches
   * onReceivedSslError again instead of reusing an earlier proceed or cancel. Failures are
   * printed.
   */
  private void clearSslPreferences() {
    try {
      if (webView != null) {
        webView.clearSslPreferences();
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Empty hook for subclasses, called after the WebView has been hidden by a load error.
   */
  protected void onWebViewError(WebView view, int errorCode, String description,
      String failingUrl) {
  }

  /**
   * Empty hook for subclasses, called after each page finishes and the progress overlay is hidden.
   */
  protected void onPageLoaded(WebView view, String url) {

  }

  /**
   * Hides the WebView if it is on screen, hides the progress overlay and closes the keyboard. The
   * host activity must be a MainActivity for the cast to hold.
   */
  protected void closeWebView() {
    if (webView != null && webView.isShown()) {
      webView.setVisibility(View.GONE);
    }
    hideProgress();
    FragmentActivity activity = getActivity();
    if (activity != null) {
      ((MainActivity) activity).hideKeyboard();
    }
  }

  /**
   * Decoding variant of the load, used for the argument URL, the back-button URL and loadUrl.
   */
  protected void loadUrlWithCookies(WebView webView, String url) {
    loadUrlWithCookieHeaders(webView, url, true);
  }

  private String toRootUrl(String url) {
    if (resolveRootUrls && url != null) {
      try {
        url = new URL(new URL(url), "/")
            .toExternalForm();
      } catch (Exception e) {
      }
    }
    return url;
  }

  /**
   * A null view or an empty URL is a no-op. If decoding fails, the undecoded URL is kept. Headers
   * and cookies are built only for bridged pages, and the auth headers only for
   * UrlUtils-recognized URLs, each one skipped when its value is empty. Without the bridge, the
   * URL loads with an empty header map.
   */
  protected void loadUrlWithCookieHeaders(WebView theWebView,
      String url, boolean doDecode) {
    if (theWebView == null || TextUtils.isEmpty(url)) {
      return;
    }
    if (doDecode) {
      try {
        url = URLDecoder.decode(url, "UTF-8");
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    Logger2.info(logTag, "loadUrlWithCookieHeaders() called with: view = [" + theWebView + "], url = [" + url + "], doDecode = [" + doDecode + "]");
    Map<String, String> headers = new HashMap<>();
    String rootUrl = toRootUrl(url);

    if (hasBridge) {
      headers.put("X-Bwb-AppVersion", "12.0.2");
      headers.put("x-bwb-environment", "");
      String sessionId = presenter.getAccountId();
      String token = presenter.getToken();
      String installationId = presenter.getLineId();
      boolean appUrl = UrlUtils.isTrustedUrl(url) || UrlUtils.isPartnerUrl(url)
          || UrlUtils.isAllowedUrl(url);
      if (appUrl) {
        if (!TextUtils.isEmpty(sessionId)) {
          headers.put("X-Bwb-SessionId", sessionId);
        }
        if (!TextUtils.isEmpty(token)) {
          headers.put("X-Auth-Token", token);
        }
        if (!TextUtils.isEmpty(installationId)) {
          headers.put("bwb-wv-installationid", installationId);
        }
      }

      String urlDecode = url;
      String mid;
      // Cookies are set only for app-portal or partner URLs, scoped to the root URL. The session
      // cookie joins its fields with "|". With session id "S", installation id "I" and no mid, the
      // value ends "...|mid=" because the missing mid becomes empty.
      if (UrlUtils.isAppPortalUrl(urlDecode) || UrlUtils.isPartnerUrl(urlDecode)) {
        CookieManager cookieManager = CookieManager.getInstance();
        mid = AnalyticsTracker.getInstance().getMcid();
        String cookieValue = "session_id=" + sessionId
            + "|installation_id=" + installationId
            + "|secret_key=" + ""
            + "|mid=" + (TextUtils.isEmpty(mid) ? "" : mid);
        cookieManager.setCookie(rootUrl, "bwb-myvf-sess=" + cookieValue);
        cookieManager.setCookie(rootUrl, "bwb-nba-hascomm=" + presenter.hasMenuFlagTwo());
      }
    }

    // Records the root URL whether or not the bridge is on.
    Utils.recordUrl(rootUrl);
    theWebView.loadUrl(url, headers);
  }

  /**
   * Unregisters any earlier detector before creating a new one, so at most one listener stays
   * registered. Sensor and vibrator services come from the application object, not the activity.
   */
  private void startShakeDetection() {
    SensorManager sensorManager = (SensorManager)
        MyVodafoneApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
    vibrator = (Vibrator) MyVodafoneApplication.getInstance()
        .getSystemService(Context.VIBRATOR_SERVICE);
    if (shakeDetector != null) {
      shakeDetector.unregister();
    }
    shakeDetector = new ShakeDetector(this);
    shakeDetector.setThreshold(12);
    shakeDetector.register(sensorManager);
  }

  /**
   * Caches the title so onHiddenChanged can restore it and getScreenTag can report it.
   */
  @Override public void setTitle(String title) {
    this.title = title;
    setTitle((CharSequence) title);
  }

  @Override public void setBackButtonEnabled(boolean backButtonEnabled) {
    setViewModelLoading(backButtonEnabled);
  }

  @Override protected String getScreenTag() {
    return title;
  }

  /**
   * Sends the selected contact only if launchAddressBookUi raised shouldSendContact since the last
   * send.
   */
  @Override public void onLoaded() {
    sendSelectedContact(false);
  }

  public void showProgress() {
    if (progressView != null) {
      progressView.setVisibility(View.VISIBLE);
    }
  }

  public void hideProgress() {
    if (progressView != null) {
      progressView.setVisibility(View.GONE);
    }
  }

  /**
   * Any exception from the presenter counts as "not supported".
   */
  private boolean isShakeSupported() {
    try {
      return presenter.isAvailable();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Reacts only when shake is supported and the page has enabled it. It vibrates for 200 ms, plays
   * the shake sound and calls the page's isShaking(). If startShakeDetection never ran, the
   * vibrator is null and the resulting exception is printed.
   */
  @Override public void onShake() {
    if (!isShakeSupported()) {
      return;
    }
    if (shakeEnabled) {
      try {
        vibrator.vibrate(200);
      } catch (Exception e) {
        e.printStackTrace();
      }
      playAssetSound("shaker_once.m4a");
      runJavascript(webView, "javascript:isShaking()");
    }
  }

  /**
   * Each call builds a new MediaPlayer from a bundled asset. The asset descriptor is closed once
   * the data source holds its offset and length, and the completion listener resets and releases
   * the player. Any failure, including a missing asset, is printed.
   */
  private synchronized void playAssetSound(String soundAssetName) {
    try {
      MediaPlayer mp = new MediaPlayer();
      AssetFileDescriptor afd = MyVodafoneApplication.getInstance()
          .getAssets().openFd(soundAssetName);
      mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
          afd.getLength());
      afd.close();
      mp.prepare();
      mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override public void onPrepared(MediaPlayer mp2) {
          mp.start();
        }
      });
      mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override public void onCompletion(MediaPlayer mp1) {
          mp1.reset();
          mp1.release();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Evaluates the given javascript in the webview on its UI thread.
   *
   * @param webView The used webview
   * @param javascript Javascript string.
   */

  private void runJavascript(final WebView webView, final String javascript) {
    if (TextUtils.isEmpty(javascript)) {
      return;
    }
    if (webView != null) {
      // Posting is needed because bridge calls reach this class off the UI thread, and WebView
      // methods must run on the UI thread. The returned value is only logged.
      webView.post(new Runnable() {
        @Override public void run() {
          webView.evaluateJavascript(javascript,
              new ValueCallback() {
                @Override public void onReceiveValue(Object value) {
                  logResult((String) value);
                }

                public void logResult(String string) {
                  Logger2.info(logTag,
                      "evaluateJavascript onReceiveValue " + string);
                }
              });
        }
      });
    }
  }

  /**
   * True while a back-button URL set by the page is waiting for the next back press.
   */
  public boolean hasBackButtonUrl() {
    return !TextUtils.isEmpty(backButtonUrl);
  }

  /**
   * Back-press handler: true means the press was consumed here. It first disables shake. A pending
   * back-to-parent wins and is consumed once. Otherwise a stored back URL is loaded and cleared.
   * For example, after setBackButtonUrl("x"), the first back press loads x and returns true, and
   * the second returns false and leaves the press to the caller.
   */
  @Override public boolean check() {
    shakeEnabled = false;
    if (backToParentPending) {
      backToParentPending = false;
      Fragment parent = getParentFragment();
      if (parent instanceof OverlayFragment) {
        AppViewModel.getInstance().setPushedFragment((OverlayFragment) parent);
      }
      return true;
    }
    if (TextUtils.isEmpty(backButtonUrl)) {
      return false;
    } else {
      loadUrlWithCookies(webView, backButtonUrl);
      backButtonUrl = null;
      return true;
    }
  }

  /**
   * Adds the "javascript:" prefix when it is missing, so "foo()" becomes "javascript:foo()".
   * Evaluation is posted to the UI thread and uses evaluateJavascript on KitKat and above, or
   * loadUrl on older versions. webView is checked again inside the Runnable because it may change
   * before the post runs.
   */
  @Override public void runScript(String ret) {
    if (TextUtils.isEmpty(ret)) {
      return;
    }
    if (!ret.startsWith("javascript:")) {
      ret = "javascript:" + ret;
    }
    if (webView != null) {
      final String javascript = ret;
      webView.post(new Runnable() {
        @Override public void run() {
          if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
              webView.evaluateJavascript(javascript,
                  new ValueCallback() {
                    @Override public void onReceiveValue(Object value) {
                      logResult((String) value);
                    }

                    public void logResult(String string) {
                    }
                  });
            } else {
              webView.loadUrl(javascript);
            }
          }
        }
      });
    }
  }

  /**
   * The biometric methods pass straight through to fingerprintCallback. Going by the code, this
   * one returns isHardwareSupported, isBiometricsSupported returns hasEnrolledFingerprint and
   * isBiometricsLocked returns isFingerprintEnabled.
   */
  @Override public boolean isBiometricsEnabled() {
    return fingerprintCallback.isHardwareSupported();
  }

  @Override public boolean isBiometricsSupported() {
    return fingerprintCallback.hasEnrolledFingerprint();
  }

  @Override public boolean isBiometricsLocked() {
    return fingerprintCallback.isFingerprintEnabled();
  }

  @Override public void onFingerprintResult(FingerprintDialog.DialogCallback callback,
      boolean enable) {
    fingerprintCallback.showFingerprintDialog(callback, enable);
  }

  @Override public void showFingerprintDialog(boolean enable,
      BaseDialog.DialogButtonListener listener) {
    fingerprintCallback.showInfoDialog(enable, listener);
  }

  @Override public void onFingerprintCancelled() {
    fingerprintCallback.showNotRecognized();
  }

  @Override public void onFingerprintError(String errString) {
    fingerprintCallback.showFailure(errString);
  }

  @Override public void onFingerprintSuccess() {
    fingerprintCallback.showRecognized();
  }

  @Override public void onFingerprintMessage(String helpString) {
    fingerprintCallback.showWarning(helpString);
  }

  /**
   * Retry and stop both end up calling stopListening.
   */
  @Override public void onFingerprintRetry() {
    fingerprintCallback.stopListening();
  }

  @Override public void onFingerprintStop() {
    fingerprintCallback.stopListening();
  }

  @Override public boolean handleFingerprintEvent(AuthCallback authCallback) {
    return fingerprintCallback.startFingerprintAuth(authCallback);
  }

  /**
   * Central dispatcher for page calls. Without an activity or a WebView it returns null and does
   * nothing. Only isOpenInBrowserSupported and getSession produce a synchronous result. Every
   * other known or unknown operation returns null, and work that touches views or dialogs is
   * posted to the UI thread.
   */
  @Override public String[] invokeOperation(String operation,
      final Map<String, String> parameters) {
    Logger2.info(logTag, "executeJavaScriptOperation() called with: operationName = [" + operation + "], parameters = [" + parameters + "]");
    final Activity activity = getActivity();

    if (activity == null || webView == null) {
      return null;
    }

    String[] jsResult = null;
    Throwable e;

    switch (operation) {
      // Copies the action fields from the parameters. The additionalParams JSON becomes a HashMap.
      // A parse error yields an empty map, while a missing key yields null, because Gson returns
      // null for null input. The resulting deep-link URI opens on the UI thread.
      case "doAction":
        Action action = new Action();
        action.setCaption(parameters.get("caption"));
        action.setHelpPageUrl(parameters.get("help_page_url"));
        action.setId(parameters.get("id"));
        action.setNativeId(parameters.get("native_id"));
        action.setType(parameters.get("type"));
        action.setWebTitle(parameters.get("web_title"));
        action.setWebUrl(parameters.get("web_url"));
        action.setOverlayType(parameters.get("overlayType"));
        HashMap additionalParams = null;
        try {
          additionalParams =
              new Gson().fromJson(parameters.get("additionalParams"),
                  HashMap.class);
        } catch (Throwable t) {
          additionalParams = new HashMap<String, String>();
        }
        action.setAdditionalParams(additionalParams);
        final Uri actionImagelink = DeepLinkUtils.buildActionUri(action);
        activity.runOnUiThread(new Runnable() {

          @Override public void run() {
            openLink(actionImagelink);
          }
        });
        break;
      // The overlay payload goes to AppViewModel first, and only then is the overlay closed if the
      // page asked for that.
      case "jsFromOverlay":
        webView.post(new Runnable() {
          @Override public void run() {
            handleOverlayData(parameters.get("overlayData"));
            closeOverlayIfRequested(parameters);
          }
        });
        break;
      // Publishes a null payload. An observer registered by ensureOverlayObserver treats a null
      // payload as a reload request.
      case "reloadParent":
        webView.post(new Runnable() {
          @Override public void run() {
            AppViewModel.getInstance().setFragmentEvent(WebViewHybridFragment.this, null);
            closeOverlayIfRequested(parameters);
          }
        });
        break;
      // The JSON is built before closeOverlayIfRequested strips the flag, so the "closeOverlay"
      // key is included. For example, {"a":"1"} becomes javascript:dataFromOverlay('{"a":"1"}').
      case "sendData":
        webView.post(new Runnable() {
          @Override public void run() {
            String json =
                "javascript:dataFromOverlay('" + GsonFactory.createGson().toJson(parameters)
                    + "')";
            runJavascript(webView, json);
            closeOverlayIfRequested(parameters);
          }
        });
        break;
      // Boolean.valueOf enables shake only for "true" in any letter case. A missing value disables
      // it.
      case "shakeEnable":
        shakeEnabled = Boolean.valueOf(parameters.get("enabled"));
        Logger2.info("ShakeEnabled", "" + shakeEnabled);
        break;
      // Only the exact lowercase "true" turns on the built-in zoom controls.
      case "setPinchToZoomEnabled":
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            webView.getSettings().setBuiltInZoomControls("true".equals(parameters.get("enabled")));
          }
        });
        break;
      // Returned synchronously to the bridge as a one-element array.
      case "isOpenInBrowserSupported":
        jsResult = new String[] { "'true'" };
        break;
      // The link is treated as a package name. If the package has no launch intent, the null
      // intent makes startActivity throw, and the catch opens the market details page for the same
      // id instead.
      case "openExternalApp":
        final String link = parameters.get("externalLink");
        String pageNameTag = parameters.get("pageNameTag");
        if (!TextUtils.isEmpty(link)) {
          if (link.equalsIgnoreCase("com.idl.vodafoneyou")) {
            if (!TextUtils.isEmpty(pageNameTag)) {
            }
          }
        }
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            PackageManager packageManager = activity.getApplicationContext().getPackageManager();
            try {
              Intent appIntent = packageManager.getLaunchIntentForPackage(link);
              startActivity(appIntent);
            } catch (Throwable e) {
              openExternalUri(Uri.parse("market://details?id=" + link));
            }
          }
        });
        break;
      // Same launch-or-store fallback as openExternalApp, with a fixed package id. Here only
      // Exception is caught.
      case "openSpeedTest":
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            PackageManager packageManager = activity.getApplicationContext().getPackageManager();
            try {
              Intent appIntent = packageManager.getLaunchIntentForPackage("com.ookla.xech");
              startActivity(appIntent);
            } catch (Exception e) {
              openExternalUri(Uri.parse("market://details?id=com.ookla.xech"));
            }
          }
        });
        break;
      // Both operation names share one handler. An empty URL is ignored.
      case "openInBrowser":
      case "openUrlExternalBrowser":
        String url = parameters.get("url");
        if (!TextUtils.isEmpty(url)) {
          final Uri uri = Uri.parse(url);
          activity.runOnUiThread(new Runnable() {
            @Override public void run() {
              openExternalUri(uri);
            }
          });
        }
        break;
      case "setPageName":
        String pageName = parameters.get("tagName");
        if (!TextUtils.isEmpty(pageName)) {
          AnalyticsTracker.getInstance().trackPath(pageName);
        }
        break;
      // Only the exact "true" counts. Disabling the back button sets backToParentPending, so the
      // next check() consumes the back press.
      case "setBackButtonEnabled":
        boolean hasBackButton = "true".equals(parameters.get("enabled"));
        setLoading(hasBackButton);
        backToParentPending = !hasBackButton;
        break;
      // The stored value is replaced even when it is empty, which clears any earlier back URL. A
      // non-empty URL cancels a pending back-to-parent.
      case "setBackButtonUrl":
        backButtonUrl = parameters.get("url");
        if (!TextUtils.isEmpty(backButtonUrl)) {
          setLoading(true);
          backToParentPending = false;
        }
        break;
      // Missing keys become null extras. Any failure while building or starting the chooser is
      // ignored.
      case "sendMail":
        final String object = parameters.get("object");
        final String text = parameters.get("text");
        final String recipient = parameters.get("recipient");
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            try {
              Intent emailIntent = new Intent(Intent.ACTION_SEND);
              emailIntent.setType("plain/text");

              emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { recipient });
              emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, object);
              emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);

              startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (Exception ignore) {
            }
          }
        });
        break;
      // The nested "parameters" JSON is parsed into TitleInfo on the UI thread. Parse errors are
      // printed, and the title stays unchanged.
      case "setupViewConfiguration":
        if (parameters != null) {
          final String viewParameters = parameters.get("parameters");
          if (!TextUtils.isEmpty(viewParameters)) {
            webView.post(new Runnable() {
              @Override public void run() {
                try {
                  presenter.applyTitleInfo(
                      new Gson().fromJson(viewParameters, TitleInfo.class));
                } catch (Throwable t) {
                  t.printStackTrace();
                }
              }
            });
          }
        }
        break;
      case "showAddressBook":
        try {
          activity.runOnUiThread(new Runnable() {
            @Override public void run() {
              openAddressBook();
            }
          });
        } catch (Throwable t) {
          t.printStackTrace();
        }
        break;
      // contactNames is stored before sendContactList runs, so both the direct load and the later
      // permission result (code 252) match against the same list.
      case "findContactsFromList":
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            final boolean shouldAskPermission = Boolean.parseBoolean(parameters.get(
                "shouldAskPermission"));
            Logger2.info("findContactsFromList", "shouldAskPermission: " + shouldAskPermission);
            final String list = parameters.get("list");
            Logger2.info("findContactsFromList", "list: " + list);
            contactNames = GsonFactory.createGson().fromJson(list, MsisdnList.class);
            sendContactList(shouldAskPermission);
          }
        });
        break;
      // Any failure, including a missing activity, reports the failure code. The outcome always
      // goes out as a local broadcast, not back to the page.
      case "copyTextToClipboard":
        // 2 = copied, 3 = copy failed
        int copySuccess = 2;
        try {
          String textToCopy = parameters.get("text");
          ClipboardManager clipboard =
              (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
          if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText(null, textToCopy));
          } else {
            copySuccess = 3;
          }
        } catch (Throwable e2) {
          copySuccess = 3;
        }
        LocalBroadcastManager.getInstance(MyVodafoneApplication.getInstance()).sendBroadcast(
            new Intent("it.assist.ui.notifications").putExtra("ui_to_show", copySuccess));
        break;
      case "deletePush":
        try {
          String pushId = parameters.get("pushId");
          String pushFlow = parameters.get("pushFlow");
          presenter.logNotification(pushId, pushFlow);
        } catch (Throwable t) {
          t.printStackTrace();
        }
        break;
      // The image URL is handed to downloadImage on the UI thread, where the storage permission is
      // checked.
      case "downloadQRCode":
        try {
          final String imageUrl = parameters.get("url");
          activity.runOnUiThread(new Runnable() {
            @Override public void run() {
              downloadImage(imageUrl);
            }
          });
        } catch (Throwable t) {
          t.printStackTrace();
        }
        break;
      // The "biometrics" flag is true only for "true" in any letter case.
      case "loadPage":
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            presenter.handleUrl(parameters.get("url"),
                Boolean.parseBoolean(parameters.get("biometrics")));
          }
        });
        break;
      // Passes the current inbox messages and the five activation fields to
      // PushMessageHelper.processActivation on the UI thread.
      case "productActivated":
        activity.runOnUiThread(new Runnable() {
          @Override public void run() {
            String msisdn = parameters.get("msisdn");
            String keyCode = parameters.get("keyCode");
            String cycle = parameters.get("cycle");
            String campaignCode = parameters.get("campaignCode");
            String pushType = parameters.get("pushType");
            PushMessageHelper.processActivation(push.inbox.client.api.InboxMessageStore.getInstance().getMessages(), msisdn, keyCode,
                cycle, campaignCode, pushType);
          }
        });
        break;
      // Shows a retry-or-close confirm dialog. The negative button finishes the host activity. The
      // dialog is shown only when a MainActivity is attached, and every failure is swallowed.
      case "restartFlowPopup":
        try {
          final BaseDialog dialog =
              DialogFactory.createConfirmDialog(getString(R.string.default_dialog_title),
                  getString(R.string.error_dialog_default_message),
                  getString(R.string.default_dialog_riprova_btn),
                  getString(R.string.default_dialog_chiudi_btn));

          dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override public void onPositiveClick() {
              dialog.dismiss();
              try {
                MainActivity activity1 =
                    (MainActivity) getActivity();
                if (activity1 != null) {
                  // "Riprova" restarts the start-up flow.
                  activity1.onRestartConfirmed();
                }
              } catch (Throwable t) {
              }
            }

            @Override public void onNegativeClick() {
              dialog.dismiss();
              try {
                MainActivity activity1 =
                    (MainActivity) getActivity();
                if (activity1 != null) {
                  activity1.finish();
                }
              } catch (Throwable t) {
              }
            }
          });

          MainActivity act = (MainActivity) getActivity();
          if (act != null) {
            dialog.show(act.getSupportFragmentManager(), "restartFlowPopup");
          }
        } catch (Throwable t) {
        }
        break;
      // Shows a one-button dialog with the page's message. Both buttons only dismiss it.
      case "showErrorMessage":
        final String errorMessage = parameters.get("message");
        try {
          final String title = getString(R.string.default_dialog_title);
          final String okButton = "Ok";
          final BaseDialog dialog =
              DialogFactory.createDialogWithButton(title, errorMessage,
                  okButton);
          dialog.setListener(new BaseDialog.DialogButtonListener() {
            @Override public void onPositiveClick() {
              dialog.dismiss();
            }

            @Override public void onNegativeClick() {
              dialog.dismiss();
            }
          });
          dialog.show(getFragmentManager(), "dialog_hybrid_error");
        } catch (Exception ex) {
          e = ex;
        }
        break;
      case "getSession":
        jsResult = new String[] { buildSessionJson() };
        break;
      // goToUrl runs on the UI thread because it may register a LiveData observer.
      case "showOverlay":
        webView.post(new Runnable() {
          @Override public void run() {
            goToUrl(parameters);
          }
        });
        break;
      // The finish sound plays directly on the calling thread, not on a posted Runnable.
      case "shakeFinished":
        playAssetSound("shake_finished.m4a");
        Logger2.info("shakeFinished", "finished");
        break;
      // With a closeAnchor, the overlay closes and the anchor opens afterwards. Without one, an
      // "error" flag parsed from the nested JSON is stored for the selected line, and any parsing
      // or session failure is silently skipped. The overlay then closes with no parameters.
      case "closeOverlay":
        if (!TextUtils.isEmpty(parameters.get("closeAnchor"))) {
          webView.post(new Runnable() {
            @Override public void run() {
              closeOverlay(parameters);
            }
          });
        } else {
          try {
            String jsonParams = parameters.get("parameters");
            Boolean error =
                GsonFactory.createGson().fromJson(jsonParams, ErrorBody.class)
                    .getError();
            if (error != null) {
              String selectedLine = new SessionManagerImpl().getSession().getSelectedLine().getIdentifier();
              AppPreferences.getInstance().setConsentsPageInfo(selectedLine, error);
            }
          } catch (Throwable t) {
          }
          webView.post(new Runnable() {
            @Override public void run() {
              closeOverlay(null);
            }
          });
        }
        break;
    }
    return jsResult;
  }

  /**
   * Builds the session object the page gets from getSession. Status is "anonymous" for prospects,
   * "authenticated" for customers and "enriched" for business sessions. Any other session keeps it
   * empty. Most text fields default to "", so a missing source yields an empty value instead of a
   * missing key. A new SessionManagerImpl is created on every call.
   */
  private String buildSessionJson() {
    String username = "";
    String firstname = "";
    String email = "";
    String fiscalCode = "";
    String status = "";
    String profile = "";
    String profile_name = "";
    String customerUserAgent;
    String pbo;
    boolean isOverlay;
    String value = "";
    String type = "";
    String sessionId;
    String secretKey;
    String mid;
    String token;
    String installationId;
    SessionManagerImpl sessionManager = new SessionManagerImpl();
    UserSession session = sessionManager.getSession();
    if (session.isProspect()) {
      status = "anonymous";
    } else {
      SimResponse simData = null;
      if (ConfigStore.getInstance()
          .getData() != null) {
        simData = ConfigStore.getInstance()
            .getData()
            .getValue();
      }
      if (session.isCustomer()) {
        status = "authenticated";
        if (CustomerSessionManager.getInstance().getData() != null) {
          LoginResponse customer = CustomerSessionManager.getInstance().getData().getValue();
          if (customer != null
              && customer.getResult() != null
              && customer.getResult().customer != null) {
            username = nullToEmpty(customer.getResult().customer.username);
            firstname = nullToEmpty(customer.getResult().customer.firstName);
            email = nullToEmpty(customer.getResult().customer.email);
            fiscalCode = nullToEmpty(customer.getResult().customer.fiscalCode);
          }
        }
      } else if (session.isBusiness()) {
        status = "enriched";
        if (simData != null
            && simData.result != null
            && simData.result.info != null
            && simData.result.info.customer != null) {
          firstname = nullToEmpty(simData.result.info.customer.name);
          fiscalCode = nullToEmpty(simData.result.info.customer.fiscalCode);
        }
      }
      // The SIM type and profile name are filled for every non-prospect session whenever sim data
      // is present, whatever the status.
      if (simData != null
          && simData.result != null
          && simData.result.info != null) {
        profile = nullToEmpty(simData.result.info.simType);
        if (simData.result.info.profile != null) {
          profile_name = nullToEmpty(simData.result.info.profile.type);
        }
      }
    }
    String osVersion = Build.VERSION.RELEASE;

    String installationIdApp =
        nullToEmpty(AppPreferences.getInstance().getInstallationId());
    Context applicationContext = getContext();
    String appVersion = "";
    if (applicationContext != null) {
      appVersion =
          nullToEmpty(DeviceUtils.getAppVersion(applicationContext));
    }
    // Without a selected line, "value" and "type" stay empty.
    LineInfo selectedLine = session.getSelectedLine();
    if (selectedLine != null) {
      value = nullToEmpty(selectedLine.getIdentifier());
      type = nullToEmpty(selectedLine.getType());
    }
    // sessionId and token are taken from the presenter as they are, without nullToEmpty, unlike
    // the other fields.
    sessionId = presenter.getAccountId();
    secretKey = "";
    mid = AnalyticsTracker.getInstance().getMcid();
    token = presenter.getToken();
    installationId = nullToEmpty(installationIdApp);
    pbo = AnalyticsTracker.getInstance().getPboOrOld();

    String userAgent =
        DeviceUtils.getUserAgent(MyVodafoneApplication.getInstance(),
            "MyVodafone");
    customerUserAgent = userAgent;
    // True only when the direct parent fragment is an OverlayFragment.
    isOverlay = getParentFragment() instanceof OverlayFragment;
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("username", username);
    jsonObject.addProperty("firstname", firstname);
    jsonObject.addProperty("email", email);
    jsonObject.addProperty("fiscalcode", fiscalCode);
    jsonObject.addProperty("status", status);
    jsonObject.addProperty("installationId", installationId);
    jsonObject.addProperty("type_sim", profile);
    jsonObject.addProperty("osVersion", osVersion);
    jsonObject.addProperty("profile", profile_name);
    jsonObject.addProperty("appVersion", appVersion);
    jsonObject.addProperty("appPlatform", "android");
    jsonObject.addProperty("value", value);
    jsonObject.addProperty("type", type);
    jsonObject.addProperty("sessionId", sessionId);
    jsonObject.addProperty("mid", TextUtils.isEmpty(mid) ? "" : mid);
    jsonObject.addProperty("secretKey", secretKey);
    jsonObject.addProperty("token", token);
    jsonObject.addProperty("customerUserAgent", customerUserAgent);
    jsonObject.addProperty("pbo", pbo);
    jsonObject.addProperty("isOverlay", isOverlay);
    return jsonObject.toString();
  }

  private void openExternalUri(Uri uri) {
    try {
      if ("myvfit".equals(
          uri.getScheme())) {
        uri = uri.buildUpon()
            .appendQueryParameter("internal",
                Boolean.toString(
                    true))
            .build();
      }
      if (getContext() != null) {
        BrowserUtils.openUri(getContext(), uri);
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  /**
   * Needs overlayType, type and pageURL to be non-empty, and unknown overlay types are ignored.
   * "toast" handles only hybrid pages. "full" hands hybrid pages, together with the observer, to
   * setPendingTriple and other types to setPairEvent. forceFull picks code 1, otherwise 2.
   */
  public void goToUrl(final Map<String, String> parameters) {
    final String overlayType = parameters.get("overlayType");
    final String overlayLoadingType =
        parameters.get("overlayLoadingType");
    final boolean forceFullOverlay =
        Boolean.parseBoolean(parameters.get("forceFull"));
    final String type = parameters.get("type");
    final String pageURL = parameters.get("pageURL");
    if (TextUtils.isEmpty(overlayType)
        || TextUtils.isEmpty(type)
        || TextUtils.isEmpty(pageURL)) {
      return;
    }
    AppViewModel appViewModel = AppViewModel.getInstance();
    switch (overlayType) {
      case "toast":
        if (type.equalsIgnoreCase("hybrid")) {
          ensureOverlayObserver();
          appViewModel.setPendingTriple(pageURL, 3, overlayObserver);
        }
        break;
      case "full":
        int resultCode = forceFullOverlay ? 1 : 2;
        if (type.equalsIgnoreCase("hybrid")) {
          ensureOverlayObserver();
          appViewModel.setPendingTriple(pageURL, resultCode, overlayObserver);
        } else {
          appViewModel.setPairEvent(pageURL, resultCode);
        }
        break;
    }
  }

  /**
   * Creates one observer per fragment, bound to this fragment's lifecycle. A non-null
   * JsFunctionCall re-enters invokeOperation through runJavaScriptOperation, and a null one
   * reloads the page. onDestroy removes it.
   */
  private void ensureOverlayObserver() {
    if (overlayObserver == null) {
      overlayObserver = new SingleLiveEvent<>();
      overlayObserver.observe(this, new Observer<JsFunctionCall>() {
        @Override public void onChanged(@Nullable JsFunctionCall data) {
          if (data != null) {
            runJavaScriptOperation(data.getJsFunc(), data.getJsParams());
          } else {
            reloadFromOverlay();
          }
        }
      });
    }
  }

  /**
   * Gson target for the nested closeOverlay parameters. A Boolean wrapper lets an absent "error"
   * stay null, which means nothing is stored, as opposed to an explicit false.
   */
  public class ErrorBody {

    @SerializedName("error")
    private Boolean error;

    public Boolean getError() {
      return error;
    }
  }

  /**
   * Swaps a null map for an empty one, because most operations call parameters.get. Any
   * synchronous result is discarded.
   */
  public void runJavaScriptOperation(String jsFunc, Map<String, String> jsParams) {
    if (jsParams == null) {
      jsParams = new HashMap<>();
    }
    invokeOperation(jsFunc, jsParams);
  }

  /**
   * Empty input is ignored. Parsed data is forwarded to AppViewModel with this fragment as the
   * source.
   */
  private void handleOverlayData(String overlayData) {
    if (!TextUtils.isEmpty(overlayData)) {
      JsFunctionCall data = GsonFactory.createGson().fromJson(overlayData,
          JsFunctionCall.class);
      if (data != null) {
        AppViewModel.getInstance().setFragmentEvent(this, data);
      }
    }
  }

  /**
   * Removes the "closeOverlay" key from the caller's own map, so later readers no longer see it.
   * The overlay closes only for "true" in any letter case.
   */
  private void closeOverlayIfRequested(Map<String, String> parameters) {
    boolean closeOverlay =
        Boolean.parseBoolean(parameters.get("closeOverlay"));
    parameters.remove("closeOverlay");
    if (closeOverlay) {
      closeOverlay(parameters);
    }
  }

  /**
   * Acts only inside a MainActivity. With "tryBack" true and more than one entry on the overlay's
   * back stack, it steps back instead of closing. For example, a size of 3 steps back, while a
   * size of 1 closes the whole overlay. A dialog parent is dismissed. The closeAnchor, which may
   * be absent, is then passed to DeepLinkUtils.openUrl.
   */
  private void closeOverlay(Map<String, String> parameters) {
    if (parameters == null) {
      parameters = new HashMap<>();
    }
    FragmentActivity activity = getActivity();
    if (activity instanceof MainActivity) {
      Fragment parent = getParentFragment();
      if (parent instanceof OverlayFragment) {
        OverlayFragment overlayParent = (OverlayFragment) parent;
        if (!Boolean.parseBoolean(parameters.get("tryBack"))
            || overlayParent.getBackStackSize() <= 1) {
          ((MainActivity) activity).closeOverlayFragment(overlayParent);
        } else {
          overlayParent.onBackPressed();
        }
      } else if (parent instanceof OverlayDialogFragment) {
        ((OverlayDialogFragment) parent).dismiss();
      }
      DeepLinkUtils.openUrl(activity, parameters.get("closeAnchor"));
    }
  }

  public void reloadFromOverlay() {
    runJavascript(webView, "javascript:reloadFromOverlay()");
  }

  /**
   * On API 23 and above without storage permission, the URL is parked and permission is requested
   * with code 250. Otherwise the download is queued right away. The analytics extra uses the
   * fragment's own url field, not the image URL.
   */
  private void downloadImage(final String url) {
    if (!TextUtils.isEmpty(url)) {
      if (PermissionUtils.isMarshmallorAbove()
          && !PermissionUtils.hasPermissions(getActivity(),
          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        pendingDownloadUrl = url;
        HashMap<String, Object> params = new HashMap<>();
        params.put("vfappcontent.extraInfo", this.url);
        AnalyticsTracker.getInstance()
            .trackScreenWithData("Gallery Access", "Gallery Access", params);
        PermissionUtils.requestPermissions(this, 250,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
      } else {
        enqueueDownload(url);
      }
    }
  }

  /**
   * The file goes into the public DCIM folder under the URL's last path segment. For example,
   * ".../codes/abc.png" is saved as "abc.png", and a URL with no path segment gives the name
   * "null". Any failure, including a missing activity, is reported through the ui_to_show 1
   * broadcast.
   */
  private void enqueueDownload(String url) {
    try {
      if (!TextUtils.isEmpty(url)) {
        Uri imageLink = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(imageLink);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM,
            "" + imageLink.getLastPathSegment());
        request.setTitle(imageLink.getLastPathSegment());
        request.setNotificationVisibility(
            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        DownloadManager downloadManager =
            (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
          downloadManager.enqueue(request);
        }
      }
    } catch (Throwable t) {
      LocalBroadcastManager.getInstance(MyVodafoneApplication.getInstance()).sendBroadcast(
          new Intent("it.assist.ui.notifications").putExtra("ui_to_show", 1));
    }
  }

  /**
   * Without the READ_CONTACTS permission on API 23 and above, it records the access screen and
   * requests code 251. The address book then opens from handleContactsPermission once access is
   * allowed.
   */
  private void openAddressBook() {
    if (PermissionUtils.isMarshmallorAbove()
        && !PermissionUtils.hasPermissions(getActivity(),
        Manifest.permission.READ_CONTACTS)) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("vfappcontent.extraInfo", url);
      AnalyticsTracker.getInstance().trackScreenWithData("Rubrica Access", "Rubrica Access", params);
      PermissionUtils.requestPermissions(this, 251,
          Manifest.permission.READ_CONTACTS);
    } else {
      launchAddressBookUi();
    }
  }

  /**
   * The flag must be raised before the broadcast so the picked contact is sent on the next
   * onLoaded call.
   */
  private void launchAddressBookUi() {
    shouldSendContact = true;
    Intent showAddressBook = new Intent(
        "it.assist.ui.notifications")
        .putExtra(
            "ui_to_show",
            4);
    LocalBroadcastManager.getInstance(MyVodafoneApplication.getInstance())
        .sendBroadcast(showAddressBook);
  }

  /**
   * force comes from onPageFinished. Clearing the flag first means each pick is delivered at most
   * once through onLoaded.
   */
  public void sendSelectedContact(boolean force) {
    if (shouldSendContact || force) {
      shouldSendContact = false;
      final Contact contact = ContactHolder.getInstance().getContact();
      Logger2.info("Book", "il numero selezionato è " + contact);
      sendContactToPage(contact);
    }
  }

  /**
   * The contact's JSON is wrapped in single quotes as the argument to the page's sendContact. A
   * null contact sends nothing.
   */
  private void sendContactToPage(final Contact contact) {
    if (contact != null) {
      try {
        String json = "javascript:sendContact('" + GsonFactory.createGson().toJson(contact) + "')";
        runJavascript(webView, json);
      } catch (Exception e) {
        Logger2.debug("TopTenApps", e);
      }
    }
  }

  /**
   * Without the permission on API 23 and above, there are three outcomes. If the preference shows
   * an earlier request, the page gets CODE_UNAUTHORIZED. If it does not and the page allows
   * asking, code 252 is requested. Otherwise the page gets CODE_PAYMENT_REQUIRED. With the
   * permission, contacts load at once.
   */
  private void sendContactList(boolean shouldAskPermission) {
    if (PermissionUtils.isMarshmallorAbove()
        && !PermissionUtils.hasPermissions(getActivity(),
        Manifest.permission.READ_CONTACTS)) {
      if (AppPreferences.getInstance().isReadContactsPermissionGranted()) {
        sendListContactJs(GsonFactory.createGson().toJson(
            ContactsResponse.withResponseCode(ContactsResponse.CODE_UNAUTHORIZED)));
      } else if (shouldAskPermission) {
        PermissionUtils.requestPermissions(this, 252,
            Manifest.permission.READ_CONTACTS);
      } else {
        sendListContactJs(GsonFactory.createGson().toJson(
            ContactsResponse.withResponseCode(ContactsResponse.CODE_PAYMENT_REQUIRED)));
      }
    } else {
      loadContactsAndSend();
    }
  }

  /**
   * Every contact-list answer reaches the page through sendListContact.
   */
  private void sendListContactJs(String json) {
    Logger2.info("findContactsFromList", "sendListContact: " + json);
    String js = "javascript:sendListContact('" + json + "')";
    runJavascript(webView, js);
  }

  /**
   * Spaces are stripped from both numbers, and the shorter one must appear inside the longer. For
   * example, "347 123 4567" matches a contact "+39 3471234567". The first matching contact wins,
   * the requested number keeps its original spaces and unmatched numbers are left out. A contact
   * whose number is empty after stripping matches every request. The response is always CODE_OK,
   * and a load error sends nothing.
   */
  private void loadContactsAndSend() {
    String regex = ConfigPreferences.getInstance()
        .getAddressbookRegex();
    ContactLoader.load(getActivity(), regex).subscribe(new Consumer<List<Contact>>() {
          @Override public void accept(List<Contact> contactList) {
            List<ContactsResponse.ContactEntry> entries = new ArrayList<>();
            if (contactNames != null && contactNames.getMsisdns() != null) {
              for (String numberToFind : contactNames.getMsisdns()) {
                if (!TextUtils.isEmpty(numberToFind)) {
                  String numberToFind2 = numberToFind.replaceAll(" ", "");
                  Contact found = null;
                  for (Contact contact : contactList) {
                    String contactNumber = contact.msisdn.replaceAll(" ", "");
                    boolean matches;
                    if (contactNumber.length() >= numberToFind2.length()) {
                      matches = contactNumber.contains(numberToFind2);
                    } else {
                      matches = numberToFind2.contains(contactNumber);
                    }
                    if (matches) {
                      found = contact;
                      break;
                    }
                  }
                  if (found != null) {
                    entries.add(
                        new ContactsResponse.ContactEntry(numberToFind, found.label));
                  }
                }
              }
            }
            ContactsResponse response = new ContactsResponse();
            response.setResponseCode(ContactsResponse.CODE_OK);
            response.setContacts(entries);

            String json = GsonFactory.createGson().toJson(response);
            sendListContactJs(json);
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable throwable) {

          }
        }, new io.reactivex.functions.Action() {
          @Override public void run() {

          }
        });
  }

  /**
   * myvfit links open immediately on the calling thread. Other URLs are posted to the UI thread
   * and loaded through the decoding path with headers.
   */
  @Override public void loadUrl(final String url) {
    if (webView != null) {
      if (url.startsWith("myvfit")) {
        openLink(Uri.parse(url));
      } else {
        webView.post(new Runnable() {
          @Override public void run() {
            loadUrlWithCookies(webView, url);
          }
        });
      }
    }
  }

  /**
   * Returns the stored argument URL, or an empty string. It never returns null.
   */
  public String getUrlArgument() {
    Bundle args = getArguments();
    String url;
    if (args != null) {
      url = args.getString(ARG_URL, "");
    } else {
      url = null;
    }
    if (TextUtils.isEmpty(url)) {
      url = "";
    }
    return url;
  }

  @Override public String getPageName() {
    return null;
  }

  @Override public String getSectionName() {
    return null;
  }

  /**
   * 0 queues the parked download and clears it, and -1 only records the denial. Integer.MIN_VALUE
   * shows the settings dialog, with analytics for each button, and records an access error. Other
   * values do nothing.
   */
  private void handleGalleryPermission(int permissionResult) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("vfappcontent.extraInfo", url);

    switch (permissionResult) {
      case 0:
        enqueueDownload(pendingDownloadUrl);
        pendingDownloadUrl = null;
        AnalyticsTracker.getInstance()
            .trackEvent("Gallery Access", "Allow", "Gallery Access", params);
        break;
      case -1:
        AnalyticsTracker.getInstance()
            .trackEvent("Gallery Access", "Deny", "Gallery Access", params);
        break;
      case Integer.MIN_VALUE:
        //show permission dialog
        DialogFactory.createStringResDialog(R.string.bwb_js_qrcode_popup_denied_title,
            R.string.bwb_js_qrcode_popup_denied_message,
            R.string.bwb_js_qrcode_popup_denied_ok, R.string.bwb_js_qrcode_popup_denied_ko,
            new BaseDialog.DialogActionListener() {
              @Override public void onConfirm() {
                AnalyticsTracker.getInstance()
                    .trackEvent("Error", "Impostazioni", "Error",
                        params);
              }

              @Override public void onCancel() {
                AnalyticsTracker.getInstance()
                    .trackEvent("Error", "Piu Tardi", "Error",
                        params);
              }
            }).show(getActivity().getSupportFragmentManager(), "SystemSettingsAppDialog");
        AnalyticsTracker.getInstance()
            .trackErrorWithData("Gallery Access Denied", params);
        break;
    }
  }

  /**
   * Same result handling as handleGalleryPermission, except that an allowed result opens the
   * address book.
   */
  private void handleContactsPermission(int permissionResult) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("vfappcontent.extraInfo", url);
    switch (permissionResult) {
      case 0:
        AnalyticsTracker.getInstance()
            .trackEvent("Rubrica Access", "Allow", "Rubrica Access", params);
        launchAddressBookUi();
        break;
      case -1:
        AnalyticsTracker.getInstance()
            .trackEvent("Rubrica Access", "Deny", "Rubrica Access", params);
        break;
      case Integer.MIN_VALUE:
        //show permission dialog
        DialogFactory.createStringResDialog(R.string.bwb_js_addressbook_popup_denied_title,
            R.string.bwb_js_addressbook_popup_denied_message,
            R.string.bwb_js_addressbook_popup_denied_ok,
            R.string.bwb_js_addressbook_popup_denied_ko, new BaseDialog.DialogActionListener() {
              @Override public void onConfirm() {
                AnalyticsTracker.getInstance()
                    .trackEvent("Error",
                        PageNameBuilder.joinPath("Rubrica", "Impostazioni"),
                        "Error", params);
              }

              @Override public void onCancel() {
                AnalyticsTracker.getInstance()
                    .trackEvent("Error",
                        PageNameBuilder.joinPath("Rubrica", "Piu Tardi"),
                        "Error", params);
              }
            }).show(getActivity().getSupportFragmentManager(),
            "SystemSettingsAppDialog");
        AnalyticsTracker.getInstance()
            .trackErrorWithData("Rubrica Access Denied", params);
        break;
    }
  }

  /**
   * Both denial codes send CODE_UNAUTHORIZED, so the page gets an answer whenever the request
   * returns 0, -1 or Integer.MIN_VALUE.
   */
  private void handleContactListPermission(int permissionResult) {
    switch (permissionResult) {
      case 0:
        loadContactsAndSend();
        break;
      case -1:
      case Integer.MIN_VALUE:
        sendListContactJs(GsonFactory.createGson().toJson(
            ContactsResponse.withResponseCode(ContactsResponse.CODE_UNAUTHORIZED)));
        break;
    }
  }

  private String nullToEmpty(String string) {
    return string == null ? "" : string;
  }
}
