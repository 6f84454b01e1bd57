package it.vodafone.my190.zerorating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.main.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import stubserver.DashboardRoutes;
import stubserver.StubServer;

/** The zero-rating session (part K): opened while the app's screen is in use, closed when it stops. */
@RunWith(HostRunner.class)
public class ZeroRatingTest {

  /** Job: starting the main screen opens a session at the zero-rating host; stopping it ends the session. */
  @Test public void sessionLivesWhileTheScreenIsInUse() {
    StubServer.INSTANCE.start();
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    HomeHarness.await(() -> DashboardRoutes.INSTANCE.getZeroRatingSessions().values().stream().anyMatch(s -> s.getEndedAt() == null));
    List<DashboardRoutes.ZeroRatingSession> open = new ArrayList<>(DashboardRoutes.INSTANCE.getZeroRatingSessions().values());
    assertEquals(1, open.size());
    assertNull(open.get(0).getEndedAt());
    screen.pause().stop();
    HomeHarness.await(() -> open.get(0).getEndedAt() != null);
    assertNotNull(open.get(0).getEndedAt());
  }

  /** Only the first activity holds the session: another activity that starts and stops leaves it open. */
  @Test public void onlyTheClaimingActivityEndsTheSession() {
    StubServer.INSTANCE.start();
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    HomeHarness.await(() -> DashboardRoutes.INSTANCE.getZeroRatingSessions().values().stream().anyMatch(s -> s.getEndedAt() == null));
    long starts = StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/start")).count();
    long ends = StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/end")).count();
    Robolectric.buildActivity(androidx.activity.ComponentActivity.class).setup().pause().stop().destroy();
    HomeHarness.await(() -> true);
    assertEquals(starts, StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/start")).count());
    assertEquals(ends, StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/end")).count());
  }
}
