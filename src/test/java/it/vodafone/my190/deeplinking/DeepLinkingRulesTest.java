/*
 * Checks the deep-link rules that need no app start-up, on a bare Application: AnchorURIManager
 * matches anchors to route codes, AnchorURIManagerKt builds anchors and recognises the app's
 * scheme, DeepLinkingUtils.toDeepLink turns an anchor's query into a DeepLink, and
 * DeepLinkExecutor starts activities for anchors. The route registration runs once for the class,
 * before any match check.
 */
package it.vodafone.my190.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import it.vodafone.my190.activity.OnActivityPerformer;

/** The rules of anchor parsing and building, without the app's start. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class DeepLinkingRulesTest {

  @BeforeClass public static void register() {
    AnchorURIManager.registerUris();
  }

  /** Each native route, built as the app builds it, matches its own code; an unknown route matches none. */
  @Test public void everyRouteMatchesItsCode() {
    // Each NativeId is built with x-t=all, and the anchor's text is the assertion message, so a
    // failing route is named in the report.
    for (AnchorURIManager.NativeId id : AnchorURIManager.NativeId.values()) {
      Uri uri = AnchorURIManagerKt.buildUri(id, Collections.singletonMap("x-t", "all"));
      assertEquals(uri.toString(), id.getMatchCode(), AnchorURIManager.match(uri));
    }
    // A hybrid path gets its own code, while an unknown native page and a known page under another
    // host both give -1, so both the host and the path decide.
    assertEquals(22, AnchorURIManager.match(Uri.parse("myvfit://view/hybrid/offers")));
    assertEquals(-1, AnchorURIManager.match(Uri.parse("myvfit://view/native/unknown")));
    assertEquals(-1, AnchorURIManager.match(Uri.parse("myvfit://elsewhere/native/home")));
  }

  /** buildUri: x-a defaults to All, a given x-a wins, blank values are dropped. */
  @Test public void buildUriDefaultsAndSkipsBlanks() {
    // The empty pageURL is dropped, which leaves the default x-a=All as the TOBI anchor's only
    // query parameter.
    Map<String, String> p = new HashMap<>();
    p.put("pageURL", "");
    Uri uri = AnchorURIManagerKt.buildUri(AnchorURIManager.NativeId.TOBI, p);
    assertEquals("myvfit://view/cortana?x-a=All", uri.toString());
    uri = AnchorURIManagerKt.buildUri(AnchorURIManager.NativeId.HOME_SIM, Collections.singletonMap("x-a", "logged"));
    assertEquals("logged", uri.getQueryParameter("x-a"));
    // A given x-a replaces the default rather than being added next to it, so exactly one x-a
    // value remains.
    assertEquals(1, uri.getQueryParameters("x-a").size());
    assertTrue(AnchorURIManagerKt.isMyVfUriString(uri.toString()));
    // An upper-case scheme and a bare path without a scheme are both rejected.
    assertFalse(AnchorURIManagerKt.isMyVfUriString("MYVFIT://view/cortana"));
    assertFalse(AnchorURIManagerKt.isMyVfUriString("view/cortana"));
  }

  /** The query of an anchor becomes the link's fields; a page outside the allowed hosts rejects the whole link. */
  @Test public void toDeepLinkReadsTheQuery() {
    // One anchor carries every query key the parser reads, and x-a=Logged in mixed case still
    // counts as logged.
    DeepLink d = DeepLinkingUtils.toDeepLink(Uri.parse("myvfit://view/native/openapp?x-a=Logged&x-m=3471234567"
        + "&applicationId=com.example.app&tr-a=OPEN_APP&anchor_type=external&replacing=1&cbs=t&internal=yes"));
    assertEquals(46, d.getLinkType());
    assertTrue(d.isLogged());
    assertEquals("3471234567", d.getLineId());
    assertEquals("com.example.app", d.getRedirect());
    assertEquals("OPEN_APP", d.getTitle());
    assertEquals("external", d.getTarget());
    // replacing=1, cbs=t and internal=yes each read as true.
    assertTrue(d.isFromNotification());
    assertTrue(d.optional());
    assertTrue(d.isInternal());

    // Here replacing=abc, cbs=true and internal=0 all read as false, and with no x-a the link has
    // no auth level.
    d = DeepLinkingUtils.toDeepLink(Uri.parse("myvfit://view/native/home?replacing=abc&cbs=true&internal=0"));
    assertFalse(d.isFromNotification());
    assertFalse(d.optional());
    assertFalse(d.isInternal());
    assertFalse(d.hasAuthLevel());

    // An encoded pageURL on the local stub host is decoded and becomes the path key, while a page
    // on another host gives null instead of a link, just as a null Uri does.
    assertEquals("http://127.0.0.1:8190/content/hybrid/x",
        DeepLinkingUtils.toDeepLink(Uri.parse("myvfit://view/hybrid?pageURL=http%3A%2F%2F127.0.0.1%3A8190%2Fcontent%2Fhybrid%2Fx")).getPathKey());
    assertNull(DeepLinkingUtils.toDeepLink(Uri.parse("myvfit://view/hybrid?pageURL=https%3A%2F%2Fevil.example.org%2Fx")));
    assertNull(DeepLinkingUtils.toDeepLink(null));
  }

  /** Links leaving the app go to the system with internal=true and the source; blank anchors start nothing. */
  @Test public void executorSendsOtherSchemesToTheSystem() {
    Application app = RuntimeEnvironment.getApplication();
    // Activities are started from the Application context, which is why the started intent carries
    // FLAG_ACTIVITY_NEW_TASK.
    DeepLinkExecutor executor = new DeepLinkExecutor(app, new OnActivityPerformer(app));
    executor.executeAnchor("  ", "menu", null);
    assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    executor.executeAnchor("https://shop.example.org/p?id=1", "menu", null);
    Intent started = Shadows.shadowOf(app).getNextStartedActivity();
    // internal=true and then source are appended after the anchor's own query.
    assertEquals("https://shop.example.org/p?id=1&internal=true&source=menu", started.getDataString());
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    // With an empty source only internal=true is added, and an app-scheme anchor is started the
    // same way as a web one.
    executor.executeAnchor("myvfit://view/native/home", "", null);
    started = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals("myvfit://view/native/home?internal=true", started.getDataString());
  }
}
