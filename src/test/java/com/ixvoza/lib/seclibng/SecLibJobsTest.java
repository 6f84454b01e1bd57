/*
 * Checks that the library, started the way the app starts it, gets its work to the stub server:
 * lifecycle, network and custom analytics events, the timed flush, handled and fatal crashes, the
 * bug report with its screenshot, the app rating and the shake trigger. Each test gets a fresh
 * SecLibHarness, and every check reads what the stub server has recorded. The uploads run on the
 * library's own threads, so checks poll with until, which idles the main looper in 50 ms steps.
 * Where an upload waits for a flush, the test sends the "notify-homedoc-received" broadcast
 * through the shared component's sender to prompt one.
 */
package com.ixvoza.lib.seclibng;

import static com.ixvoza.lib.seclibng.SecLibHarness.received;
import static com.ixvoza.lib.seclibng.SecLibHarness.until;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.EditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.FragmentActivity;
import androidx.datastore.preferences.core.PreferencesKeys;
import com.ixvoza.lib.seclibng.analytics.AnalyticsEtxKt;
import com.ixvoza.lib.seclibng.analytics.components.AnalyticsComponent;
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager;
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent;
import com.ixvoza.lib.seclibng.crashreporter.CrashExtKt;
import com.ixvoza.lib.seclibng.crashreporter.CrashHandler;
import com.ixvoza.lib.seclibng.customerchannel.CustomerChannelExtKt;
import com.ixvoza.lib.seclibng.customerchannel.R;
import com.ixvoza.lib.seclibng.customerchannel.ui.BugReportActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.robolectric.util.ReflectionHelpers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** SecLib's jobs as the app starts the library, against the stub server. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class SecLibJobsTest {
  /**
   * Rebuilt before every test, so each test sees a newly started library and counts server
   * requests from its own start.
   */
  private SecLibHarness h;

  @Before public void setUp() throws Exception {
    h = new SecLibHarness();
  }

  /**
   * A plain substring test on each recorded event, so parts must match the uploaded JSON text
   * exactly, quotes included. An event counts only when it holds every part.
   */
  private static boolean hasEvent(String... parts) {
    List<String> events = received("events");
    return events.stream().anyMatch(e -> java.util.Arrays.stream(parts).allMatch(e::contains));
  }

  @Test public void lifecycleNetworkAndCustomEventsAreUploaded() throws Exception {
    // setup() takes the activity through create, start and resume, which is what gives the
    // lifecycle logger a PAGE event naming FragmentActivity.
    Robolectric.buildActivity(FragmentActivity.class).setup();
    // The library's interceptor sits in this client, so the request below is recorded as a NETWORK
    // event carrying its URL.
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(AnalyticsEtxKt.getNetworkInterceptor(h.secLib)).build();
    String url = StubServer.INSTANCE.getBaseUrl() + "homedoc?probe=events";
    try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
      assertTrue(r.isSuccessful());
    }
    for (int i = 0; i < 10; i++) AnalyticsEtxKt.logCustomEvent(h.secLib, "jobs-custom", "tapped " + i, null);
    // The message prints every recorded event if the wait runs out.
    assertTrue(received("events").toString(), until(() -> hasEvent("\"UI_CUSTOM\"", "jobs-custom")));
    assertTrue(until(() -> hasEvent("\"PAGE\"", "FragmentActivity")));
    // The network event may come after the batch the custom events filled: ask for a flush, as the home document's arrival does.
    for (int i = 0; i < 60 && !hasEvent("\"NETWORK\"", "probe=events"); i++) {
      // Each round sends one flush request and then polls for about 1 s (20 steps), so the loop
      // gives up after about a minute.
      SharedComponent.Companion.getInstance().getBroadcastSender().sendBroadcast(h.app.getPackageName(), "notify-homedoc-received");
      until(() -> hasEvent("\"NETWORK\"", "probe=events"), 20);
    }
    // Wi-Fi is the network type that the harness's connected Wi-Fi NetworkInfo, with subtype name
    // "", gives to the event.
    assertTrue(received("events").toString(), hasEvent("\"NETWORK\"", "probe=events", "\"x-vf-net-type\":\"WIFI\""));
  }

  /** Job: the flush alarm uploads what is stored, every flush_interval_seconds, with nothing else asking. */
  @Test public void theFlushAlarmUploadsStoredEvents() throws Exception {
    // Reflection reaches through the analytics component's manager to its preference storage, so
    // these field names must follow the library's.
    Object manager = ReflectionHelpers.getField(h.secLib.getComponent(AnalyticsComponent.class), "analyticsManager");
    StorageManager storage = ReflectionHelpers.getField(ReflectionHelpers.getField(manager, "storageManager"), "storageManager");
    // runBlocking waits for the suspending write, so the one-second interval is stored before the
    // first event is logged. The value is stored as the string "1".
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> storage.setPreference(PreferencesKeys.stringKey("flush_interval_seconds"), "1", c));
    // a flush with events (here the home document's) sets the alarm again, with that interval
    AnalyticsEtxKt.logCustomEvent(h.secLib, "jobs-alarm", "first", null);
    for (int i = 0; i < 60 && !hasEvent("jobs-alarm", "first"); i++) {
      SharedComponent.Companion.getInstance().getBroadcastSender().sendBroadcast(h.app.getPackageName(), "notify-homedoc-received");
      until(() -> hasEvent("jobs-alarm", "first"), 20);
    }
    // The "first" round was already logged and uploaded above. The second and third are logged
    // here and waited for up to 200 steps (about 10 s) with no broadcast, so only the alarm can
    // upload them.
    for (String round : new String[] {"first", "second", "third"}) {
      if (!round.equals("first")) AnalyticsEtxKt.logCustomEvent(h.secLib, "jobs-alarm", round, null);
      assertTrue(round, until(() -> hasEvent("jobs-alarm", round), 200));
    }
  }

  @Test public void crashesAreReported() throws Exception {
    CrashExtKt.setCrashReportingStatus(h.secLib, true);
    // The handled exception is logged only after the settings request is seen, so the library has
    // its server's home document by then.
    h.awaitHomeDoc();
    CrashExtKt.logException(h.secLib, new IllegalStateException("handled jobs-crash"));
    assertTrue(until(() -> received("crashes").stream().anyMatch(c -> c.contains("IllegalStateException") && c.contains("\"is_fatal\":false"))));
    // An uncaught exception is kept and sent when the library next hears from its server.
    CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), new ArithmeticException("fatal jobs-crash"));
    SharedComponent.Companion.getInstance().getBroadcastSender().sendBroadcast(h.app.getPackageName(), "notify-homedoc-received");
    assertTrue(until(() -> received("crashes").stream().anyMatch(c -> c.contains("ArithmeticException") && c.contains("\"is_fatal\":true"))));
  }

  /** The screen the user is on; the library tracks it through the activity lifecycle. */
  private FragmentActivity userScreen() {
    FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    return a;
  }

  private BugReportActivity openedBugReport() throws Exception {
    Intent[] next = new Intent[1];
    // getNextStartedActivity removes the intent it returns, so each poll takes one intent from the
    // queue. Intents for other activities are passed over until the bug report's appears.
    assertTrue(until(() -> (next[0] = shadowOf(h.app).getNextStartedActivity()) != null
        && BugReportActivity.class.getName().equals(next[0].getComponent().getClassName())));
    // The activity is built from the intent that was found, so it gets whatever extras the library
    // put in it.
    return Robolectric.buildActivity(BugReportActivity.class, next[0]).setup().get();
  }

  @Test public void bugReportScreenSendsTheReportWithTheScreenshot() throws Exception {
    // A resumed screen must exist before the launch, since that is the screen the report is about.
    userScreen();
    CustomerChannelExtKt.launchBugReport(h.secLib);
    BugReportActivity screen = openedBugReport();
    ((EditText) screen.findViewById(R.id.editTextDescription)).setText("the counter shows jobs-bug");
    screen.findViewById(R.id.submitBtn).performClick();
    assertTrue(received("reports").toString(), until(() -> received("reports").stream().anyMatch(r -> r.contains("jobs-bug"))));
    // A non-empty attachment list is the sign that the screenshot was uploaded with the report.
    assertTrue(until(() -> !received("attachments").isEmpty()));
  }

  /** Turning the phone while the success sheet shows keeps the bug report screen (it closes only with the sheet). */
  @Test public void aConfigurationChangeOverTheSuccessSheetKeepsTheScreen() throws Exception {
    userScreen();
    CustomerChannelExtKt.launchBugReport(h.secLib);
    Intent[] next = new Intent[1];
    assertTrue(until(() -> (next[0] = shadowOf(h.app).getNextStartedActivity()) != null
        && BugReportActivity.class.getName().equals(next[0].getComponent().getClassName())));
    // The controller is kept so the activity can be recreated below.
    ActivityController<BugReportActivity> controller = Robolectric.buildActivity(BugReportActivity.class, next[0]).setup();
    BugReportActivity screen = controller.get();
    ((EditText) screen.findViewById(R.id.editTextDescription)).setText("the phone turns jobs-rotate");
    screen.findViewById(R.id.submitBtn).performClick();
    assertTrue(until(() -> screen.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheetDialog") != null));
    // recreate() stands in for the rotation. The check is on the instance that showed the sheet,
    // which must not be finishing.
    controller.recreate();
    assertFalse(screen.isFinishing());
  }

  @Test public void appRateDialogSubmitsTheRating() throws Exception {
    userScreen();
    CustomerChannelExtKt.showAppRating(h.secLib);
    android.app.Dialog[] shown = new android.app.Dialog[1];
    // Among all the dialogs shown, the rating dialog is the one that has a view with id rate.
    assertTrue(until(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rate) != null).findFirst().orElse(null)) != null));
    android.app.Dialog dialog = shown[0];
    ((AppCompatRatingBar) dialog.findViewById(R.id.rate)).setRating(4);
    Button submit = dialog.findViewById(R.id.submitBtn);
    assertTrue(submit.isEnabled());
    submit.performClick();
    assertTrue(received("rates").toString(), until(() -> received("rates").stream().anyMatch(r -> r.contains("4"))));
  }

  @Test public void shakingTheDeviceOpensTheBugReport() throws Exception {
    SensorManager sensors = (SensorManager) h.app.getSystemService(android.content.Context.SENSOR_SERVICE);
    assertNotNull(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
    userScreen();
    // Twelve readings 40 ms apart span 440 ms. The x value flips between +25 and -25 beside 9.8 on
    // y, a magnitude of about 26.9 m/s².
    long t = SystemClock.elapsedRealtimeNanos();
    for (int i = 0; i < 12; i++) {
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
          .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
          .setTimestamp(t + i * 40_000_000L)
          .setValues(new float[] {i % 2 == 0 ? 25f : -25f, 9.8f, 0f})
          .build());
    }
    // This fails if the wait in openedBugReport runs out without a bug report intent.
    assertEquals(BugReportActivity.class.getName(), openedBugReport().getClass().getName());
  }
}
