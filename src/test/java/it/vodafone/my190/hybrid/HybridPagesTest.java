/*
 * Tests, under the host runner, how routes and direct fragment setup bring the stub content
 * server's pages into the app. Most tests launch the main screen, pass an anchor to the activity's
 * deep-link executor and wait until a fragment of the expected class has a view. They then read
 * back what the WebView received from its Robolectric shadow: the last loaded URL, the last
 * evaluated JavaScript and the registered JavaScript interfaces. Expected addresses come from the
 * same page() helper that builds the routes' pageURL values. A custom shadow records posted forms,
 * because the stock shadow does not.
 */
package it.vodafone.my190.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import com.tealium.collectdispatcher.CollectDispatcher;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AnchorURIManager;
import it.vodafone.my190.deeplinking.AnchorURIManagerKt;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.hybrid.bridge.MVAJSBridge;
import it.vodafone.my190.hybrid.bridge.TealiumJSBridge;
import it.vodafone.my190.hybrid.hybridscrollable.HybridScrollableFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.tobi.TobiHybridFragment;
import it.vodafone.my190.webview.WebViewActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import stubserver.NavigationRoutes;

/** The content host's pages in the app: the routes that open them, the page's bridges, the assistant. */
@RunWith(HostRunner.class)
public class HybridPagesTest {

  /**
   * Asks the stub server's navigation routes for the page's address with no extra query
   * parameters, so expected URLs follow the server's base address without hard-coding it.
   */
  private static String page(String name) {
    return NavigationRoutes.INSTANCE.pageUrl(name, Collections.<String, String>emptyMap());
  }

  /**
   * Reads the executor from the activity's private field and idles until a fragment of the class
   * exists and has created its view. The fragment is looked up again after the wait because the
   * lambda's local variable cannot be returned.
   */
  private static <T extends HybridFragment> T open(MainActivity a, String anchor, Class<T> cls) {
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor(anchor, null, null);
    AppHarness.await(() -> {
      T f = AppHarness.find(a, cls);
      return f != null && f.getView() != null;
    });
    return AppHarness.find(a, cls);
  }

  /**
   * Returns the last argument the WebView's loadUrl received, or null when nothing was loaded;
   * some tests assert that null on purpose.
   */
  private static String loaded(HybridFragment f) {
    return Shadows.shadowOf(f.webView).getLastLoadedUrl();
  }

  /** myvfit://view/hybrid opens the content host's page in a HybridFragment, with the app's params. */
  @Test public void hybridRouteLoadsThePage() throws Exception {
    MainActivity a = AppHarness.launch();
    HybridFragment f = open(a, "myvfit://view/hybrid?pageURL=" + Uri.encode(page("offers")), HybridFragment.class);
    Uri uri = Uri.parse(loaded(f));
    // Clearing the query strips the parameters the route appends, so what remains must equal the
    // page's own address; app=true is one of those appended parameters.
    assertEquals(page("offers"), uri.buildUpon().clearQuery().build().toString());
    assertEquals("true", uri.getQueryParameter("app"));
    // the content host (the stub server) answers the loaded address with the page
    HttpURLConnection c = (HttpURLConnection) new URL(loaded(f)).openConnection();
    // Fetches the loaded address over real HTTP from the stub server, proving that the address,
    // query included, is served as an HTML page titled after the page name.
    String html = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertTrue(html, c.getContentType().startsWith("text/html") && html.contains("<title>offers</title>"));
  }

  /** The other hybrid routes: view/hybrid/* the same; hybrid_no_query_params loads the page as given. */
  @Test public void hybridRouteVariants() {
    MainActivity a = AppHarness.launch();
    HybridFragment f = open(a, "myvfit://view/hybrid/promo?pageURL=" + Uri.encode(page("promo")), HybridFragment.class);
    assertEquals("true", Uri.parse(loaded(f)).getQueryParameter("app"));
    // The page carries its own query, so with hybrid_no_query_params the loaded URL must equal
    // this string exactly, with nothing appended.
    String plain = page("plain") + "?id=7";
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/hybrid_no_query_params?pageURL=" + Uri.encode(plain), null, null);
    // The promo fragment from the first route is still attached, so instead of using open() this
    // wait scans every fragment for one whose loaded URL matches.
    AppHarness.await(() -> AppHarness.fragments(a.getSupportFragmentManager()).stream()
        .anyMatch(x -> x instanceof HybridFragment && x.getView() != null && plain.equals(loaded((HybridFragment) x))));
  }

  /** The page calls the app through BWB_JS (session, anchors) and TEALIUM_JS (tracking). */
  @Test public void pageTalksToTheAppThroughItsBridges() throws Exception {
    MainActivity a = AppHarness.launch();
    HybridFragment f = open(a, "myvfit://view/hybrid?pageURL=" + Uri.encode(page("bridge")), HybridFragment.class);
    ShadowWebView web = Shadows.shadowOf(f.webView);
    MVAJSBridge bwb = (MVAJSBridge) web.getJavascriptInterface("BWB_JS");
    // An empty parameter string and the callback name onSession; the bridge answers by loading a
    // javascript: URL that calls onSession with the session object.
    bwb.execute("getSession", "", "onSession");
    // Idles the main looper so the bridge's answer can reach the WebView before it is read.
    AppHarness.idle(5);
    String js = web.getLastEvaluatedJavascript();
    assertTrue(js, js.startsWith("javascript:onSession({") && js.contains("\"appPlatform\":\"Android\""));

    TealiumJSBridge tealium = (TealiumJSBridge) web.getJavascriptInterface("TEALIUM_JS");
    // The collected list's size before the call is the index of the entry trackEvent adds. With no
    // idling in between, the event is expected to be dispatched synchronously.
    int before = CollectDispatcher.INSTANCE.getCollected().size();
    tealium.trackEvent("offer_click", "{\"offer\":\"giga\"}");
    Map<String, Object> sent = CollectDispatcher.INSTANCE.getCollected().get(before);
    assertEquals("giga", sent.get("offer"));
    assertNotNull(web.getJavascriptInterface("AndroidLogger"));

    // The bridge's parameters are URL-encoded name=value pairs, so the page address is encoded
    // twice: once inside the anchor, then as the anchor's value. The empty callback means the
    // bridge loads no answer.
    bwb.execute("openAnchor", "anchor=" + Uri.encode("myvfit://view/cortana?pageURL=" + Uri.encode(page("tobi"))), "");
    AppHarness.await(() -> AppHarness.find(a, TobiHybridFragment.class) != null);
  }

  /** myvfit://view/cortana opens the assistant's page in a TobiHybridFragment; a page off the allowed hosts is not loaded. */
  @Test public void cortanaRouteOpensTheAssistant() {
    MainActivity a = AppHarness.launch();
    TobiHybridFragment f = open(a, "myvfit://view/cortana?pageURL=" + Uri.encode(page("tobi")), TobiHybridFragment.class);
    assertTrue(loaded(f), loaded(f).startsWith(page("tobi")));

    // A host outside the stub server: the fragment is shown, but loaded() stays null because
    // loadUrl is never called.
    TobiHybridFragment off = TobiHybridFragment.newInstance("https://assistant.example.org/chat", null);
    a.showFragment("tobi-off", null, 2, 1, off, false, false);
    AppHarness.await(() -> off.getView() != null);
    assertNull(loaded(off));
  }

  /** A microphone answer that reaches a remade assistant screen (no page request waiting) is let go, not a crash. */
  @Test public void assistantMicResultWithNoPendingRequest() {
    MainActivity a = AppHarness.launch();
    TobiHybridFragment f = open(a, "myvfit://view/cortana?pageURL=" + Uri.encode(page("tobi")), TobiHybridFragment.class);
    // A granted RECORD_AUDIO result with request code 200 reaches a fragment that never asked for
    // it; the only requirement is that the fragment keeps its view.
    f.onRequestPermissionsResult(200, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_GRANTED});
    assertNotNull(f.getView());
  }

  /** myvfit://view/webview (and webview/*) opens WebViewActivity on the page, with JavaScript on. */
  @Test public void webviewRouteOpensWebViewActivity() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/webview?pageURL=" + Uri.encode(page("help")), null, null);
    // Idles so the route can start the activity. getNextStartedActivity removes the intent from
    // the shadow's queue, so the later call returns the guide intent, not this one.
    AppHarness.idle(10);
    Intent started = Shadows.shadowOf(a).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
    String url = started.getStringExtra("url_key");
    assertTrue(url, url.startsWith(page("help")));

    // webview/* is the same route
    executor.executeAnchor("myvfit://view/webview/guide?pageURL=" + Uri.encode(page("guide")), null, null);
    AppHarness.idle(10);
    Intent guide = Shadows.shadowOf(a).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue(guide.getStringExtra("url_key"), guide.getStringExtra("url_key").startsWith(page("guide")));

    // Builds the activity from the first captured intent, so the WebView must load exactly its
    // url_key extra.
    WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    AppHarness.idle(5);
    WebView web = AppHarness.findView(w.getWindow().getDecorView(), WebView.class);
    assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
    assertTrue(web.getSettings().getJavaScriptEnabled());
  }

  /** An iService tab's page loads only when the tab is first shown, later showings tell the loaded page; other hosts are dropped. */
  @Test public void scrollablePageLoadsWhenShown() {
    MainActivity a = AppHarness.launch();
    HybridScrollableFragment f = HybridScrollableFragment.Companion.newInstance(page("offers-tab"), true);
    a.showFragment("tab", null, 1, 1, f, false, false);
    AppHarness.await(() -> f.getView() != null);
    // Showing the tab alone loads nothing; only lazyLoadWebView triggers the first load.
    assertNull(loaded(f));
    f.lazyLoadWebView();
    String url = loaded(f);
    assertTrue(url, url.startsWith(page("offers-tab")));
    // Reporting the page as finished through the fragment's own client marks it loaded, so the
    // next lazyLoadWebView evaluates onPageFocused instead of reloading; the loaded URL stays the
    // same.
    Shadows.shadowOf(f.webView).getWebViewClient().onPageFinished(f.webView, url);
    f.lazyLoadWebView();
    AppHarness.idle(5);
    assertEquals("javascript:onPageFocused()", Shadows.shadowOf(f.webView).getLastEvaluatedJavascript());
    assertEquals(url, loaded(f));
    // An address on another host is stored as an empty ARG_URL.
    assertEquals("", HybridScrollableFragment.Companion.newInstance("https://offers.example.org/x", true).getArguments().getString("ARG_URL"));
  }

  /** A page opened to close on a load error (as the consents' marketing page is) closes when its main page fails. */
  @Test public void pageClosesOnItsLoadError() {
    MainActivity a = AppHarness.launch();
    HybridFragment f = HybridFragment.Companion.newInstance(page("marketing"), true, true, null);
    a.showFragment("marketing", null, 2, 4, f, false, false);
    AppHarness.await(() -> f.getView() != null);
    // Robolectric does not create these objects, so minimal ones are built. The request is for the
    // main frame, because the page closes on its main page's failure.
    android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
      public Uri getUrl() { return Uri.parse(page("marketing")); }
      public boolean isForMainFrame() { return true; }
      public boolean isRedirect() { return false; }
      public boolean hasGesture() { return false; }
      public String getMethod() { return "GET"; }
      public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };
    android.webkit.WebResourceError error = new android.webkit.WebResourceError() {
      // -2 is WebViewClient.ERROR_HOST_LOOKUP, which matches the name-not-resolved description.
      public int getErrorCode() { return -2; }
      public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };
    Shadows.shadowOf(f.webView).getWebViewClient().onReceivedError(f.webView, request, error);
    // The fragment closing itself shows up as its removal from the activity.
    AppHarness.await(() -> !f.isAdded());
  }

  /** Records what a page posts (Robolectric's WebView does not). */
  @Implements(WebView.class)
  public static class PostingWebView extends ShadowWebView {
    /**
     * Last values given to postUrl, read by the test after Shadow.extract; both stay null until a
     * post happens.
     */
    String postedUrl;
    byte[] postedData;

    /**
     * Replaces WebView.postUrl, but only in tests that list this shadow in their Config.
     */
    @Implementation
    protected void postUrl(String url, byte[] postData) {
      postedUrl = url;
      postedData = postData;
    }
  }

  /** The SPID provider page (built as the eSIM swap builds it) posts the sign-in form to the provider in a HybridPostFragment. */
  @Test @Config(shadows = PostingWebView.class)
  public void spidProviderPagePostsTheForm() {
    MainActivity a = AppHarness.launch();
    String provider = stubserver.StubServer.INSTANCE.getBaseUrl() + "spid/login";
    Map<String, String> params = new HashMap<>();
    params.put("ARG_URL", provider);
    params.put("overlayType", "full");
    params.put("postData", "RelayState=r1&SAMLRequest=PEF1dGhu");
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    // The anchor is built from the native id and the parameter map in the same way as for the eSIM
    // swap, then passed to execute as a Uri rather than as a string anchor.
    executor.execute(AnchorURIManagerKt.buildUri(AnchorURIManager.NativeId.ESIM_SWAP_SPID_PROVIDER_PAGE, params), null, null);
    AppHarness.await(() -> {
      HybridPostFragment f = AppHarness.find(a, HybridPostFragment.class);
      return f != null && f.getView() != null;
    });
    // Shadow.extract returns the recording shadow attached to the fragment's WebView.
    PostingWebView web = Shadow.extract(AppHarness.find(a, HybridPostFragment.class).webView);
    assertEquals(provider, web.postedUrl);
    // The posted bytes, decoded as UTF-8, must match the postData parameter unchanged.
    assertEquals("RelayState=r1&SAMLRequest=PEF1dGhu", new String(web.postedData, StandardCharsets.UTF_8));
  }
}
