package it.vodafone.my190.hybrid.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** How the bridge reads a page's call and answers it. */
public class MVAJSBridgeTest {

  /** The page side of the bridge: what the bridge asks its executor to run and to load. */
  private static final class Page implements MVAJSExecutor {
    final List<String> loaded = new ArrayList<>();
    final List<Map<String, String>> calls = new ArrayList<>();
    String[] answer;

    @Override public void loadUrl(String url) { loaded.add(url); }

    @Override public String[] runOperation(String operation, Map<String, String> parameters) {
      calls.add(parameters);
      return answer;
    }
  }

  @Test public void decodesParametersAndCallsBack() {
    Page page = new Page();
    MVAJSBridge bridge = new MVAJSBridge(page);
    page.answer = new String[] {"{\"a\":1}", null, "'x'"};
    bridge.execute("getSession", "name=Mario%20Rossi&bad&url=https%3A%2F%2Fa.example%2F%3Fq%3D1&x=1=2", "onSession");
    assertEquals(1, page.calls.size());
    assertEquals("Mario Rossi", page.calls.get(0).get("name"));
    assertEquals("https://a.example/?q=1", page.calls.get(0).get("url"));
    assertEquals(2, page.calls.get(0).size());
    assertEquals("javascript:onSession({\"a\":1},null,'x')", page.loaded.get(0));

    page.answer = null;
    bridge.execute("closeOverlay", null, "done");
    assertEquals("javascript:done()", page.loaded.get(1));
    assertTrue(page.calls.get(1).isEmpty());

    // no callback: nothing is loaded; no operation: nothing runs
    bridge.execute("openAnchor", "anchor=x", "");
    bridge.execute("", "anchor=x", "cb");
    bridge.execute(null, null, null);
    assertEquals(2, page.loaded.size());
    assertEquals(3, page.calls.size());
  }
}
