/*
 * Runs the beacon library against a stub server in the same process. Each test PUTs an app
 * configuration under a fresh key, initializes the library with that key and the stub's config
 * URL, and then polls the batches the stub recorded for that app. Every wait is a bounded poll
 * built on sleep, so a slow sender fails the test rather than hanging it.
 */
package com.dalnonex.mpulse.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.dalnonex.mpulse.android.beacons.MPBeacon;
import com.dalnonex.mpulse.android.collection.ClientBeaconBatch;
import com.dalnonex.mpulse.android.collection.MPBeaconCollector;
import com.dalnonex.mpulse.android.config.MPConfig;
import com.dalnonex.mpulse.android.session.MPSession;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.annotation.Config;
import stubserver.MPulseRoutes;
import stubserver.StubServer;

/** mPulse: configuration from the collector on this machine, custom metrics and timers sent there in batches. */
@RunWith(HostRunner.class)
@Config(application = Application.class)
public class MPulseBeaconsTest {

  @Test public void metricsAndTimersReachTheCollectorInBatchesOfTheSession() throws Exception {
    // A fresh key per test keeps this test's app, session and batches apart from other tests on
    // the shared stub server.
    String key = "mp-" + UUID.randomUUID();
    // The indices declared here (Logins 2, Startup 1, Plan 3) are the ones asserted below.
    put(StubServer.INSTANCE.getBaseUrl() + "mpulse/api/apps/" + key, "{\"beacon_interval\":1,\"PageParams\":{"
        + "\"customMetrics\":[{\"name\":\"Logins\",\"index\":2}],\"customTimers\":[{\"name\":\"Startup\",\"index\":1}],"
        + "\"customDimensions\":[{\"name\":\"Plan\",\"index\":3}]}}");
    MPulseRoutes.App app = MPulseRoutes.INSTANCE.getApps().get(key);

    // before the session starts nothing is timed or sent
    MPulse mpulse = MPulseInternal.initializeWithAPIKey(key, new URL(StubServer.INSTANCE.getBaseUrl() + "mpulse/api/config.json"));
    // Polls up to 100 times at 100 ms, which gives the session about 10 seconds to start.
    for (int i = 0; i < 100 && !MPSession.sharedInstance().isStarted(); i++) Thread.sleep(100);
    assertTrue(MPSession.sharedInstance().isStarted());
    assertEquals(app.getSessionId(), MPSession.sharedInstance().getID());
    assertEquals(new URL(StubServer.INSTANCE.getBaseUrl() + "mpulse/beacons/batch"), MPConfig.sharedInstance().getBeaconURL());

    mpulse.setDimension("Plan", "prepaid");
    mpulse.setDimension("Unknown", "x");
    // The dimension lands at its configured index 3; the call with an unknown name only has to not
    // throw.
    assertEquals("prepaid", ((MPulseInternal) mpulse).getCustomDimensions()[3]);
    mpulse.sendMetric("Logins", 3.7);
    mpulse.sendMetric("NotConfigured", 5);
    String timer = mpulse.startTimer("Startup");
    assertTrue(timer.startsWith("Startup-"));
    // The 20 ms sleep sets the lower bound checked on the timer's value below.
    Thread.sleep(20);
    mpulse.stopTimer(timer);

    // the session's launch beacon, the metric (sent as an int: 3.7 -> 3) and the timer; the unknown metric is dropped
    Map<Integer, MPulseRoutes.Beacon> byType = new HashMap<>();
    // Each pass rebuilds the map from all batches recorded so far, and assertNull fails if any
    // type occurs twice across them. With fewer than three types the map is cleared and the loop
    // tries again, for up to 150 passes of 100 ms.
    for (int i = 0; i < 150 && byType.size() < 3; i++) {
      Thread.sleep(100);
      for (MPulseRoutes.Batch b : app.getBatches()) {
        assertEquals(app.getSessionId(), b.getSessionId());
        for (MPulseRoutes.Beacon beacon : b.getBeacons()) assertNull(byType.put(beacon.getType(), beacon));
      }
      if (byType.size() < 3) byType.clear();
    }
    assertEquals(new HashSet<>(Arrays.asList(8, 9, 10)), byType.keySet());
    // Type 8 carries index 2, the Logins metric, and type 9 carries index 1, the Startup timer.
    assertEquals(Integer.valueOf(2), byType.get(8).getIndex());
    assertEquals(Long.valueOf(3), byType.get(8).getValue());
    assertEquals(Integer.valueOf(1), byType.get(9).getIndex());
    assertTrue(byType.get(9).getValue() >= 20);

    // a configuration without beacon URL switches beacons off; disable() wins over the server
    MPConfig.sharedInstance().initWithResponse("{\"x\":1}");
    assertFalse(MPConfig.sharedInstance().beaconsEnabled());
    // Feeding back the configuration fetched from the stub's config URL turns beacons on again.
    MPConfig.sharedInstance().initWithResponse(get(MPConfig.sharedInstance().getConfigURL()));
    assertTrue(MPConfig.sharedInstance().beaconsEnabled());
    mpulse.disable();
    assertFalse(MPConfig.sharedInstance().beaconsEnabled());
    mpulse.enable();

    // a send that fails (a beacon that cannot be written) does not stop the sends after it
    CountDownLatch tried = new CountDownLatch(1);
    MPBeaconCollector.sharedInstance().addBeacon(new MPBeacon() {
      @Override public void serialize(ClientBeaconBatch.ClientBeaconRecord.Builder record) {
        tried.countDown();
        throw new IllegalStateException("not writable");
      }
    });
    // The latch shows the collector reached the failing beacon within 10 seconds, before the batch
    // count is taken.
    assertTrue(tried.await(10, TimeUnit.SECONDS));
    int sent = app.getBatches().size();
    mpulse.sendMetric("Logins", 1);
    for (int i = 0; i < 50 && app.getBatches().size() == sent; i++) Thread.sleep(100);
    // Exactly one new batch within 5 seconds shows that sending carried on after the failure.
    assertEquals(sent + 1, app.getBatches().size());
  }

  @Test public void sendingSwitchedOffAndOnAgainSendsOnceMore() throws Exception {
    String key = "mp-" + UUID.randomUUID();
    put(StubServer.INSTANCE.getBaseUrl() + "mpulse/api/apps/" + key,
        "{\"beacon_interval\":1,\"PageParams\":{\"customMetrics\":[{\"name\":\"Logins\",\"index\":2}]}}");
    MPulseRoutes.App app = MPulseRoutes.INSTANCE.getApps().get(key);
    MPulse mpulse = MPulseInternal.initializeWithAPIKey(key, new URL(StubServer.INSTANCE.getBaseUrl() + "mpulse/api/config.json"));
    // Sends a metric every 200 ms, up to 100 times, so the sender has something to send until the
    // first batch arrives.
    for (int i = 0; i < 100 && app.getBatches().isEmpty(); i++) { mpulse.sendMetric("Logins", 1); Thread.sleep(200); }
    assertFalse(app.getBatches().isEmpty());

    // a scheduled send runs while sending is off; once it is on again the next metric still goes out
    MPBeaconCollector.sharedInstance().setDisableBatchSending(true);
    Thread.sleep(2500);
    MPBeaconCollector.sharedInstance().setDisableBatchSending(false);
    // The count is taken after sending is back on, and the test asserts only growth, not an exact
    // number of new batches.
    int sent = app.getBatches().size();
    mpulse.sendMetric("Logins", 1);
    for (int i = 0; i < 50 && app.getBatches().size() == sent; i++) Thread.sleep(100);
    assertTrue(app.getBatches().size() > sent);
  }

  private static void put(String url, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
    c.setRequestMethod("PUT");
    c.setDoOutput(true);
    try (OutputStream out = c.getOutputStream()) { out.write(json.getBytes(StandardCharsets.UTF_8)); }
    // The try block closes the stream before the response code is read; any status other than 200
    // fails the test.
    assertEquals(200, c.getResponseCode());
  }

  private static String get(URL url) throws Exception {
    HttpURLConnection c = (HttpURLConnection) url.openConnection();
    // Reads the whole body as UTF-8; an error status makes getInputStream throw.
    return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
  }
}
