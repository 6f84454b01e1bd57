/*
 * Checks how the NavigationManager held by a launched MainActivity places pages. Hybrid deep links
 * open in an overlay dialog, showFragment places a fragment by display mode, and a hybrid link or
 * route naming a products tab opens the native products page. overlay() reads whatever fragment
 * sits in the activity's overlay container.
 */
package it.vodafone.my190.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import androidx.fragment.app.Fragment;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.deeplinking.DeepLinkingUtilsKt;
import it.vodafone.my190.hybrid.HybridFragment;
import it.vodafone.my190.iservices.main.ui.views.LocalIServiceFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.overlay.OverlayDialog;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.NavigationRoutes;

@RunWith(HostRunner.class)
public class NavigationManagerTest {

  private static Fragment overlay(MainActivity a) {
    return a.getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
  }

  /** handleDeepLink takes the hybrid codes (22, 55) and opens the page in an overlay; other codes are left to the caller. */
  @Test public void handleDeepLinkOpensHybridPagesInAnOverlay() {
    MainActivity a = AppHarness.launch();
    NavigationManager nm = AppHarness.field(a, "navigationManager");
    String page = NavigationRoutes.INSTANCE.pageUrl("nav", Collections.<String, String>emptyMap());
    DeepLink link = DeepLinkingUtilsKt.parseDeepLink(Uri.parse("myvfit://view/hybrid?pageURL=" + Uri.encode(page)));
    // Code 27 is not handled here: false is returned and no hybrid page opens.
    assertFalse(nm.handleDeepLink(27, page, 1, link));
    // Idling gives any page time to appear before its absence is checked.
    AppHarness.idle(5);
    assertEquals(null, AppHarness.find(a, HybridFragment.class));
    assertTrue(nm.handleDeepLink(22, page, 1, link));
    AppHarness.await(() -> AppHarness.find(a, HybridFragment.class) != null);
    assertTrue(overlay(a) instanceof OverlayDialog);
    // The hybrid page is a child of the overlay dialog, not of the activity.
    assertSame(overlay(a), AppHarness.find(a, HybridFragment.class).getParentFragment());
  }

  /** showFragment: a page goes into the open overlay; mode 2 opens a new forced overlay; mode 4 adds the page bare. */
  @Test public void showFragmentPlacesPagesByMode() {
    MainActivity a = AppHarness.launch();
    NavigationManager nm = AppHarness.field(a, "navigationManager");
    // Mode 1 with no overlay open opens a dialog tagged "OverlayFullMode".
    nm.showFragment("first", new Fragment(), null, 1, 1);
    AppHarness.idle(5);
    OverlayDialog first = (OverlayDialog) overlay(a);
    assertEquals("OverlayFullMode", first.getTag());
    nm.showFragment("second", new Fragment(), null, 1, 1);
    AppHarness.idle(5);
    // A second mode-1 page goes into the same dialog, which then holds two fragments.
    assertSame(first, overlay(a));
    assertEquals(2, first.getFragmentCount());

    // Mode 2 opens a new dialog tagged "OverlayForcedMode" even though one is already open.
    nm.showFragment("forced", new Fragment(), null, 2, 1);
    AppHarness.idle(5);
    assertNotSame(first, overlay(a));
    assertEquals("OverlayForcedMode", overlay(a).getTag());

    Fragment bare = new Fragment();
    // Mode 4 adds the fragment directly to the activity's manager under its tag, with no dialog.
    nm.showFragment("bare", bare, null, 4, 1);
    AppHarness.idle(5);
    assertSame(bare, a.getSupportFragmentManager().findFragmentByTag("bare"));
    assertSame(a.getSupportFragmentManager(), bare.getParentFragmentManager());
  }

  /** A hybrid link naming a products tab (identifier) opens, once logged in, the native products page on that tab (openRoute). */
  @Test public void hybridLinkToAProductsTabOpensTheNativePage() {
    LmnApp.login("K830", "sim:3478300001:prepaid");
    MainActivity a = AppHarness.launch();
    NavigationManager nm = AppHarness.field(a, "navigationManager");
    String page = NavigationRoutes.INSTANCE.pageUrl("nav", Collections.<String, String>emptyMap());
    // The identifier parameter names the products tab "credit".
    DeepLink link = DeepLinkingUtilsKt.parseDeepLink(Uri.parse("myvfit://view/hybrid?identifier=credit&pageURL=" + Uri.encode(page)));
    assertTrue(nm.handleDeepLink(22, page, 1, link));
    AppHarness.await(() -> AppHarness.find(a, LocalIServiceFragment.class) != null);
    LocalIServiceFragment f = AppHarness.find(a, LocalIServiceFragment.class);
    // The tab and the page URL reach the native page as its arguments.
    assertEquals("credit", f.requireArguments().getString("SELECTED_ITEM_TAB"));
    assertEquals(page, f.requireArguments().getString("DEEPLINK_ANCHOR_URL"));
    // Not the web page itself (the credit tab holds its own scrollable page).
    assertFalse(AppHarness.fragments(a.getSupportFragmentManager()).stream().anyMatch(x -> x.getClass() == HybridFragment.class));
  }

  /** openRoute without a deep link (so no label to read pageURL from) still opens the native products page. */
  @Test public void routeWithoutDeepLinkOpensTheNativePage() {
    LmnApp.login("K830", "sim:3478300001:prepaid");
    MainActivity a = AppHarness.launch();
    NavigationManager nm = AppHarness.field(a, "navigationManager");
    // No deep link is given, only the tab name and mode 1.
    nm.openRoute(null, "credit", 1);
    AppHarness.await(() -> AppHarness.find(a, LocalIServiceFragment.class) != null);
    assertEquals("credit", AppHarness.find(a, LocalIServiceFragment.class).requireArguments().getString("SELECTED_ITEM_TAB"));
  }
}
