package it.vodafone.my190.anchors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.anchors.data.model.Anchor;
import it.vodafone.my190.anchors.data.repository.AnchorsRepository;
import it.vodafone.my190.anchors.data.source.AnchorsDataSource;
import it.vodafone.my190.anchors.data.source.AnchorsService;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.network.AppGraph;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The server-side anchor lookup (anchorresolver/v1/lookup) as the app's repository makes it. */
@RunWith(HostRunner.class)
public class AnchorsLookupTest {

  private static AnchorsRepository repository() {
    AnchorsService service = AppGraph.singleton("getAnchorsService");
    return new AnchorsRepository(new AnchorsDataSource(service));
  }

  /** A known anchor resolves for a logged customer to the top-up page of the asked line. */
  @Test public void resolvesTheTopUpAnchor() {
    Anchor anchor = AppGraph.first(repository().getResolvedAnchor("TOPUP_PREFILLED", "mario", "3471234567", "C1", "RSSMRA80A01H501U",
        "logged", "SIM", Collections.singletonMap("msisdn", "3471234567")));
    assertTrue(anchor.getEnabled());
    Uri action = Uri.parse(anchor.getActionUrl());
    assertEquals("myvfit", action.getScheme());
    assertTrue(action.getQueryParameter("pageURL"), action.getQueryParameter("pageURL").contains("msisdn=3471234567"));
  }

  /** An unknown anchor (error answer) becomes null; a customer of no known status gets it disabled. */
  @Test public void unknownOrDisabledAnchors() {
    assertNull(AppGraph.first(repository().getResolvedAnchor("NOPE", null, "3471234567", "C1", "F", "logged", null,
        Collections.<String, String>emptyMap())));
    Anchor anchor = AppGraph.first(repository().getResolvedAnchor("TOPUP_PREFILLED", null, "3471234567", "C1", "F", "prospect", null,
        Collections.<String, String>emptyMap()));
    assertFalse(anchor.getEnabled());
    assertNull(anchor.getActionUrl());
  }
}
