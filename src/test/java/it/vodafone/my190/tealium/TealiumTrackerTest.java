/*
 * Tracks two page views through the application's tracker and checks the maps the collect
 * dispatcher gathers: the page name, the caller's data laid over the defaults, the user status,
 * the environment, and the origin tag set beforehand, which only the first view carries.
 */
package it.vodafone.my190.tealium;

import static org.junit.Assert.*;

import com.tealium.collectdispatcher.CollectDispatcher;
import it.vodafone.common.TrackerConstants;
import it.vodafone.my190.application.MyVodafoneApplication;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class TealiumTrackerTest {

  @Test public void aPageViewIsSentWithPageUserAndDeviceDataAndTheOriginOnlyOnce() {
    TealiumTracker tracker = ((MyVodafoneApplication) RuntimeEnvironment.getApplication()).getTealiumTracker();
    List<Map<String, Object>> sent = CollectDispatcher.INSTANCE.getCollected();
    // The dispatcher is one shared instance, so events left by earlier tests are cleared first;
    // otherwise indices 0 and 1 below would point at them.
    sent.clear();
    TrackerConstants.defaultTag = "push";
    tracker.trackPageWithData("home", "Home", Collections.singletonMap("page.category.section", "dashboard"));
    tracker.trackPage("home", "Home");

    assertEquals(2, sent.size());
    Map<String, Object> first = sent.get(0);
    assertEquals("SelfCareApp:Home", first.get("page.pageInfo.pageName"));
    assertEquals("dashboard", first.get("page.category.section"));   // the caller's data wins
    assertEquals("push", first.get("page.pageInfo.origin"));
    assertEquals("logged out", first.get("user.profileInfo.status"));
    assertEquals("prod", first.get("tealium_environment"));
    // Without caller data, the section falls back to the page id, "home".
    assertEquals("home", sent.get(1).get("page.category.section"));
    assertFalse(sent.get(1).containsKey("page.pageInfo.origin"));
  }
}
