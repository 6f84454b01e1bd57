package it.vodafone.my190.zerorating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import androidx.activity.ComponentActivity;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.main.MainActivity;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubserver.DashboardRoutes;
import stubserver.StubServer;

/** The zero-rating session (part K): opened while the app's screen is in use, closed when it stops. */
@RunWith(HostRunner.class)
public class ZeroRatingTest {

  /** Job: starting the main screen opens a session at the zero-rating host, kept alive every 10 s; stopping it ends the session. */
  @Test public void sessionLivesWhileTheScreenIsInUse() throws Exception {
    // The keep-alive timer is a coroutine delay: run the callback's scope on the main looper, whose clock await() drives.
    Object callback = AppHarness.field(((MyVodafoneApplication) RuntimeEnvironment.getApplication()).getZeroRatingManager(), "callback");
    Field scope = callback.getClass().getDeclaredField("scope");
    scope.setAccessible(true);
    scope.set(callback, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    HomeHarness.await(() -> DashboardRoutes.INSTANCE.getZeroRatingSessions().values().stream().anyMatch(s -> s.getEndedAt() == null));
    List<DashboardRoutes.ZeroRatingSession> open = new ArrayList<>(DashboardRoutes.INSTANCE.getZeroRatingSessions().values());
    assertEquals(1, open.size());
    assertNull(open.get(0).getEndedAt());
    HomeHarness.await(() -> open.get(0).getKeeps() > 0);
    screen.pause().resume().pause().stop();
    HomeHarness.await(() -> open.get(0).getEndedAt() != null);
    assertNotNull(open.get(0).getEndedAt());
    // Stopping ends the keep-alives too, also after a pause and resume.
    long keeps = keeps();
    long until = SystemClock.uptimeMillis() + 20000;
    HomeHarness.await(() -> SystemClock.uptimeMillis() > until);
    assertEquals(keeps, keeps());
  }

  /** A first activity that opens the main screen and then closes hands the session over to the main screen. */
  @Test public void theSessionMovesToTheMainScreenWhenTheFirstActivityCloses() {
    ActivityController<ComponentActivity> first = Robolectric.buildActivity(ComponentActivity.class).setup();
    HomeHarness.await(() -> DashboardRoutes.INSTANCE.getZeroRatingSessions().values().stream().anyMatch(s -> s.getEndedAt() == null));
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    long ends = StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/end")).count();
    first.pause().stop().destroy();
    HomeHarness.await(() -> StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/end")).count() > ends
        && DashboardRoutes.INSTANCE.getZeroRatingSessions().values().stream().anyMatch(s -> s.getEndedAt() == null));
  }

  private static long keeps() {
    return StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith("GET /zr/session/keep")).count();
  }

  /** Only the first activity holds the session: another activity that starts and stops leaves it open. */
  @Test public void onlyTheClaimingActivityEndsTheSession() {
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
