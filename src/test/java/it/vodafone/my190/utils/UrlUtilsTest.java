/*
 * Tests the URL allow-list both directly and through the hybrid-page deep link. open() wraps a
 * page URL in a hybrid link and parses it with DeepLinkingUtils.toDeepLink. An allowed page comes
 * back as the link's path key, and any other host gives no link.
 */
package it.vodafone.my190.utils;

import static org.junit.Assert.*;

import android.net.Uri;
import it.vodafone.my190.deeplinking.DeepLink;
import it.vodafone.my190.deeplinking.DeepLinkingUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

@RunWith(HostRunner.class)
public class UrlUtilsTest {

  /** A hybrid-page link as a push or a banner hands it to the app. */
  private static DeepLink open(String pageUrl) {
    // Encoding keeps the page URL's own "?" and "=" inside the single pageURL value, so the path
    // key can equal the raw URL.
    return DeepLinkingUtils.toDeepLink(Uri.parse("myvfit://view/hybrid?pageURL=" + Uri.encode(pageUrl)));
  }

  @Test public void aPageOnAnAllowedHostOpensAndAnyOtherIsRefused() {
    DeepLink link = open("https://www.operator.example/offerte?x=1");
    assertNotNull(link);
    assertEquals("https://www.operator.example/offerte?x=1", link.getPathKey());
    // A refused page yields null rather than a link.
    assertNull(open("https://www.attacker.example/offerte"));
  }

  @Test public void allowListRules() {
    assertTrue(UrlUtilsKt.isAllowedUrl("https://operator.example"));
    // Subdomains at any depth, a port, a path and a query all pass.
    assertTrue(UrlUtilsKt.isAllowedUrl("https://a.b.operator.example:8443/p?q=1"));
    assertTrue(UrlUtilsKt.isAllowedUrl("https://op-short.example/"));
    // Loopback over plain http with a port passes, an exception to the https rule below.
    assertTrue(UrlUtilsKt.isAllowedUrl("http://127.0.0.1:8190/content/page.html"));
    assertFalse(UrlUtilsKt.isAllowedUrl("http://www.operator.example/"));       // not https
    // A host that only starts with an allowed name is refused, so matching is on the host's end.
    assertFalse(UrlUtilsKt.isAllowedUrl("https://operator.example.attacker.example/"));
    // An allowed name with a prefix glued on without a dot is refused.
    assertFalse(UrlUtilsKt.isAllowedUrl("https://notoperator.example/"));
    assertFalse(UrlUtilsKt.isAllowedUrl(null));
    // Pinning covers only some allowed hosts: this subdomain is pinned, www is not.
    assertTrue(UrlUtilsKt.shouldPinCertificate("https://selfcare.operator.example/app"));
    assertFalse(UrlUtilsKt.shouldPinCertificate("https://www.operator.example/app"));
  }
}
