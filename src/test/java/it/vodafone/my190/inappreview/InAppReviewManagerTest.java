package it.vodafone.my190.inappreview;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.hybrid.bridge.MVAJSBridge;
import it.vodafone.my190.main.MainActivity;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import stubserver.NavigationRoutes;

/** The in-app review prompt (part K), which a hybrid page asks for through the app's bridge. */
@RunWith(HostRunner.class)
public class InAppReviewManagerTest {

  /**
   * Job: the page's requestReview reaches Google Play's review library (the real one). The host has no
   * Play Store, so the library refuses the request and no review screen is started.
   */
  @Test public void pageAsksForAReview() {
    MainActivity a = AppHarness.launch();
    String page = NavigationRoutes.INSTANCE.pageUrl("offers", Collections.<String, String>emptyMap());
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/hybrid?pageURL=" + Uri.encode(page), null, null);
    AppHarness.await(() -> AppHarness.find(a, HybridFragment.class) != null && AppHarness.find(a, HybridFragment.class).getView() != null);
    MVAJSBridge bridge = (MVAJSBridge) Shadows.shadowOf(AppHarness.find(a, HybridFragment.class).webView).getJavascriptInterface("BWB_JS");
    Shadows.shadowOf(a).clearNextStartedActivities();
    ShadowLog.clear();
    bridge.execute("requestReview", "", "");
    AppHarness.idle(5);
    String log = ShadowLog.getLogsForTag("PlayCore").stream().map(l -> l.msg).reduce("", (x, y) -> x + y + "\n");
    assertTrue(log, log.contains("requestInAppReview (" + a.getPackageName() + ")")
        && log.contains("Play Store app is either not installed or not the official version"));
    assertNull(Shadows.shadowOf(a).getNextStartedActivity());
  }
}
