/*
 * Checks the library's switches, filters and failure paths: analytics and SMAPI toggles, session
 * appending, trace headers, network monitoring, the network type of each event, crash whitelist
 * and status, and the bug report, app rating and shake gates. Each test builds a new SecLibHarness
 * first. Positive results are polled through until or flushedUntil. Negative results are read
 * after settle, which always runs its full two seconds, and after a later positive result, so that
 * the absence being checked is not just lateness.
 */
package com.ixvoza.lib.seclibng;

import static com.ixvoza.lib.seclibng.SecLibHarness.received;
import static com.ixvoza.lib.seclibng.SecLibHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import com.ixvoza.lib.seclibng.analytics.AnalyticsEtxKt;
import com.ixvoza.lib.seclibng.analytics.components.AnalyticsComponent;
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent;
import com.ixvoza.lib.seclibng.crashreporter.CrashExtKt;
import com.ixvoza.lib.seclibng.crashreporter.CrashHandler;
import com.ixvoza.lib.seclibng.customerchannel.CustomerChannelExtKt;
import com.ixvoza.lib.seclibng.customerchannel.R;
import com.ixvoza.lib.seclibng.customerchannel.ui.BugReportActivity;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubserver.StubServer;

/** SecLib's switches, filters and error paths. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class SecLibRulesTest {
  private SecLibHarness h;

  @Before public void setUp() throws Exception {
    h = new SecLibHarness();
  }

  /**
   * A substring match against the stub server's recorded events: true when some event contains
   * every part.
   */
  private static boolean uploaded(String... parts) {
    return received("events").stream().anyMatch(e -> Arrays.stream(parts).allMatch(e::contains));
  }

  /**
   * Ten custom events under one element name, with values n0 to n9.
   */
  private void logTen(String element) {
    for (int i = 0; i < 10; i++) AnalyticsEtxKt.logCustomEvent(h.secLib, element, "n" + i, null);
  }

  /** Gives the library two seconds to act. */
  private static void settle() throws InterruptedException {
    // 40 steps of 50 ms with no early exit, so any work the library was about to do has a chance
    // to show before an absence is checked.
    for (int i = 0; i < 40; i++) {
      shadowOf(android.os.Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  @Test public void analyticsAndSmapiSwitchesStopTheEvents() throws Exception {
    // With analytics off, the ten events below must never reach the server.
    AnalyticsEtxKt.setAnalyticsStatus(h.secLib, false);
    assertFalse(AnalyticsEtxKt.getAnalyticsStatus(h.secLib));
    logTen("rules-analytics-off");
    settle();
    CoreExtKt.setSMAPIStatus(h.secLib, false);
    AnalyticsEtxKt.setAnalyticsStatus(h.secLib, true); // dropped while SMAPI is off
    // Still false: the switch-on above was dropped because SMAPI is off.
    assertFalse(AnalyticsEtxKt.getAnalyticsStatus(h.secLib));
    logTen("rules-smapi-off");
    CoreExtKt.setSMAPIStatus(h.secLib, true);
    AnalyticsEtxKt.setAnalyticsStatus(h.secLib, true);
    // The events logged next would be wiped if a deleting coroutine launched by the switches ran
    // after they were stored.
    assertTrue(switchedOver());
    logTen("rules-back-on");
    assertTrue(flushedUntil("rules-back-on"));
    // These checks come after rules-back-on is seen, so earlier events, if any had been kept,
    // would have been uploaded by then.
    assertFalse(uploaded("rules-analytics-off"));
    assertFalse(uploaded("rules-smapi-off"));
  }

  /**
   * Waits until what the switches launched has run: switching analytics or SMAPI off (and SMAPI on while analytics is
   * still off) deletes the stored events in a coroutine of the analytics manager, which must not run after the events
   * logged next are stored.
   */
  private boolean switchedOver() throws InterruptedException {
    Object manager = ReflectionHelpers.getField(h.secLib.getComponent(AnalyticsComponent.class), "analyticsManager");
    // The parent job of the manager's scope; its children are the coroutines the manager has
    // launched.
    Job launched = JobKt.getJob(((CoroutineScope) ReflectionHelpers.getField(manager, "scope")).getCoroutineContext());
    // The collector stays active for as long as the manager runs, so it is left out of the check,
    // or the wait could never end.
    Job collector = ReflectionHelpers.getField(manager, "collectJob");
    // Returns false if a launched coroutine is still active after the default 600 steps, about 30
    // s.
    return until(() -> {
      for (Iterator<Job> i = launched.getChildren().iterator(); i.hasNext();) {
        Job job = i.next();
        if (job != collector && job.isActive()) return false;
      }
      return true;
    });
  }

  /**
   * Asks for a flush once a second (as the home document's arrival does) until an uploaded event holds parts; an upload
   * retried after an error holds the next flushes back for up to 15 s, so it waits up to a minute.
   */
  private boolean flushedUntil(String... parts) throws InterruptedException {
    // 60 rounds of one broadcast followed by up to 20 polling steps (about 1 s) give the minute
    // that the comment above allows for.
    for (int i = 0; i < 60 && !uploaded(parts); i++) {
      SharedComponent.Companion.getInstance().getBroadcastSender().sendBroadcast(h.app.getPackageName(), "notify-homedoc-received");
      until(() -> uploaded(parts), 20);
    }
    return uploaded(parts);
  }

  @Test public void appendSessionWhileSmapiIsOffGivesTheUrlBack() throws Exception {
    // With SMAPI off the URL must come back unchanged, with no session parameter.
    CoreExtKt.setSMAPIStatus(h.secLib, false);
    URL url = new URL(StubServer.INSTANCE.getBaseUrl() + "homedoc?probe=session");
    assertEquals(url.toString(), AnalyticsEtxKt.appendSession(h.secLib, url).toString());
  }

  @Test public void appendSessionKeepsTheQueryAsGiven() throws Exception {
    // The session is appended only after the home document has been read.
    h.awaitHomeDoc();
    String query = "homedoc?probe=50%25&q=a%26b%3Dc&id=1&id=2";
    String appended = AnalyticsEtxKt.appendSession(h.secLib, new URL(StubServer.INSTANCE.getBaseUrl() + query)).toString();
    // The percent escapes (%25, %26, %3D) and the repeated id must stay exactly as given, and the
    // session id follows with & because a query is already there.
    assertTrue(appended, appended.startsWith(StubServer.INSTANCE.getBaseUrl() + query + "&smapi_session_id="));
  }

  @Test public void aCustomNetworkEventCarriesItsTraceHeader() throws Exception {
    h.awaitHomeDoc();
    // Analytics turns on only after the server's settings arrive, and a network event logged
    // before that would be dropped.
    assertTrue(until(() -> AnalyticsEtxKt.getAnalyticsStatus(h.secLib)));
    String url = StubServer.INSTANCE.getBaseUrl() + "custom?probe=traced";
    // Id 8 pairs this start with the log call below. The header is stored under the library's own
    // trace id key, and its value trace-8 must come back in the uploaded event.
    AnalyticsEtxKt.startNetworkEvent(h.secLib, 8, url, "GET", Collections.singletonMap(AnalyticsEtxKt.getTraceIdKey(h.secLib), "trace-8"));
    AnalyticsEtxKt.logNetworkEvent(h.secLib, 8, 200, "application/json", "OK", null);
    assertTrue(flushedUntil("\"NETWORK\"", "probe=traced", "\"x-vf-trace-tid\":\"trace-8\""));
  }

  @Test public void networkEventsNeedNetworkMonitoringButCustomOnesDoNot() throws Exception {
    // what is logged while analytics is still off (before the server's settings) is dropped
    h.awaitHomeDoc();
    assertTrue(until(() -> AnalyticsEtxKt.getAnalyticsStatus(h.secLib)));
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(AnalyticsEtxKt.getNetworkInterceptor(h.secLib)).build();
    String base = StubServer.INSTANCE.getBaseUrl();
    // With monitoring off, the interceptor's event for the next request is dropped, while custom
    // network events still go through.
    AnalyticsEtxKt.setNetworkMonitoredStatus(h.secLib, false);
    client.newCall(new Request.Builder().url(base + "homedoc?probe=unmonitored").build()).execute().close();
    AnalyticsEtxKt.startNetworkEvent(h.secLib, 7, base + "custom?probe=custom", "GET", Collections.emptyMap());
    AnalyticsEtxKt.logNetworkEvent(h.secLib, 7, 200, "application/json", "OK", null);
    assertTrue(flushedUntil("\"NETWORK\"", "probe=custom"));
    // The interceptor's events are handled in order: once the monitored request's event is
    // uploaded, the unmonitored one before it has been handled.
    AnalyticsEtxKt.setNetworkMonitoredStatus(h.secLib, true);
    client.newCall(new Request.Builder().url(base + "homedoc?probe=monitored").build()).execute().close();
    assertTrue(flushedUntil("\"NETWORK\"", "probe=monitored"));
    assertFalse(uploaded("probe=unmonitored"));
  }

  @Test public void eachEventCarriesTheNetworkOfItsTime() throws Exception {
    h.awaitHomeDoc();
    // started on Wi-Fi (SecLibHarness), the phone moves to LTE
    ConnectivityManager cm = (ConnectivityManager) h.app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The mobile network's subtype is set by reflection so that it has the name "LTE", which the
    // event is expected to report as its band.
    NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
        TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
    ReflectionHelpers.callInstanceMethod(lte, "setSubtype", ClassParameter.from(int.class, TelephonyManager.NETWORK_TYPE_LTE),
        ClassParameter.from(String.class, "LTE"));
    shadowOf(cm).setActiveNetworkInfo(lte);
    AnalyticsEtxKt.logCustomEvent(h.secLib, "rules-on-lte", "n", null);
    // The event logged after the switch must carry the mobile type and LTE band, not the Wi-Fi
    // type the test started on.
    assertTrue(received("events").toString(), flushedUntil("rules-on-lte", "\"x-vf-net-type\":\"MOBILE\"", "\"x-vf-net-band\":\"LTE\""));
  }

  @Test public void crashesOutsideTheWhitelistOrWhileOffAreNotKept() throws Exception {
    h.awaitHomeDoc();
    CrashExtKt.setCrashReportingStatus(h.secLib, true);
    // No crash class matches this package, so the crash below is dropped.
    CrashExtKt.setCrashReportingWhiteList(h.secLib, Collections.singleton("com.nowhere"));
    CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), new UnsupportedOperationException("outside"));
    // Clearing the whitelist and then switching reporting off means the next crash is dropped
    // because reporting is off, not because of the whitelist.
    CrashExtKt.setCrashReportingWhiteList(h.secLib, null);
    CrashExtKt.setCrashReportingStatus(h.secLib, false);
    CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), new ArrayStoreException("while off"));
    CrashExtKt.setCrashReportingStatus(h.secLib, true);
    CrashHandler.INSTANCE.uncaughtException(Thread.currentThread(), new NegativeArraySizeException("kept"));
    // Crashes that were kept are sent when this broadcast arrives.
    SharedComponent.Companion.getInstance().getBroadcastSender().sendBroadcast(h.app.getPackageName(), "notify-homedoc-received");
    assertTrue(until(() -> received("crashes").stream().anyMatch(c -> c.contains("NegativeArraySizeException"))));
    // Checked only once the kept crash has arrived, so the two dropped crashes would have been
    // sent with it had they been kept.
    assertFalse(received("crashes").stream().anyMatch(c -> c.contains("UnsupportedOperationException") || c.contains("ArrayStoreException")));
  }

  @Test public void bugReportNeedsTheFeatureAndADescription() throws Exception {
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CustomerChannelExtKt.setBugReportStatus(h.secLib, false);
    CustomerChannelExtKt.launchBugReport(h.secLib);
    settle();
    // Two seconds with the feature off and no bug report intent was started.
    assertNull(shadowOf(h.app).getNextStartedActivity());
    CustomerChannelExtKt.setBugReportStatus(h.secLib, true);
    CustomerChannelExtKt.launchBugReport(h.secLib);
    // Here the intent is read straight away, with no polling, from the screen's started
    // activities.
    BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
    int before = received("reports").size();
    ((EditText) report.findViewById(R.id.editTextDescription)).setText("");
    report.findViewById(R.id.submitBtn).performClick();
    settle();
    // An empty description sends no report, even after two seconds.
    assertTrue(received("reports").size() == before);
  }

  @Test public void appRateWaitsForARatingAndNotNowSendsNothing() throws Exception {
    Robolectric.buildActivity(FragmentActivity.class).setup();
    CustomerChannelExtKt.setAppRateStatus(h.secLib, false);
    CustomerChannelExtKt.showAppRating(h.secLib);
    settle();
    // With app rating off, no rating dialog appears within two seconds.
    assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.rate) != null));
    CustomerChannelExtKt.setAppRateStatus(h.secLib, true);
    CustomerChannelExtKt.showAppRating(h.secLib);
    Dialog[] shown = new Dialog[1];
    assertTrue(until(() -> (shown[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rate) != null).findFirst().orElse(null)) != null));
    // Submit stays disabled until a rating is set.
    assertFalse(shown[0].findViewById(R.id.submitBtn).isEnabled());
    int before = received("rates").size();
    shown[0].findViewById(R.id.tv_not_now).performClick();
    settle();
    // "Not now" closes the dialog, and the count of rates stays the same.
    assertFalse(shown[0].isShowing());
    assertTrue(received("rates").size() == before);
  }

  @Test public void aGentleMovementIsNoShake() throws Exception {
    SensorManager sensors = (SensorManager) h.app.getSystemService(android.content.Context.SENSOR_SERVICE);
    Robolectric.buildActivity(FragmentActivity.class).setup();
    long t = SystemClock.elapsedRealtimeNanos();
    for (int i = 0; i < 12; i++) {
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
          .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
          .setTimestamp(t + i * 40_000_000L)
          .setValues(new float[] {i % 2 == 0 ? 3f : -3f, 9.8f, 0f})
          .build());
    }
    settle();
    assertNull(shadowOf(h.app).getNextStartedActivity());
  }
}
