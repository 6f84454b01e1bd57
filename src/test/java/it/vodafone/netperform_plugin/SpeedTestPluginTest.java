package it.vodafone.netperform_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.ixvoza.netperform.NetPerformContext;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BinaryMessenger;
import it.vodafone.my190.HostRunner;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.StubServer;
import unnamed.SpeedTestEntry;
import unnamed.SpeedTestMessage;
import unnamed.TaskType;

/**
 * Network quality: the app's start-up initializer pre-warms the Flutter engines with the NetPerform plugin and
 * starts NetPerform; the speed-test page (Dart, here the test) starts a test that measures against the server on
 * this machine and gets its results and history back through the plugin.
 */
@RunWith(HostRunner.class)
public class SpeedTestPluginTest {
  private static final String HOST = "dev.flutter.pigeon.netperform_plugin.HostSpeedTestAPI.";
  private static final String EVENTS = "dev.flutter.pigeon.netperform_plugin.MessagesSpeedtestAPI.";

  @Test public void aSpeedTestStartedFromThePageMeasuresAndReportsBack() throws Exception {
    // the app's start-up initializers ran: NetPerform is opted in, the engines are cached
    assertTrue(NetPerformContext.isInitialized());
    assertTrue(NetPerformContext.isOptedIn());
    for (String id : new String[] {"wifiSevenEngineId", "smartPowerConsumptionEngineId"}) {
      assertNotNull(id, FlutterEngineCache.getInstance().get(id));
    }

    FlutterEngine engine = FlutterEngineCache.getInstance().get("speedTestEngineId");
    BinaryMessenger dart = engine.getDartExecutor().getBinaryMessenger();
    List<String> events = new CopyOnWriteArrayList<>();
    List<Object> finished = new CopyOnWriteArrayList<>();
    for (String event : new String[] {"onSpeedTestStart", "onSpeedTestTaskDidStart", "onSpeedTestTaskProgress", "onSpeedTestDidFinish", "onSpeedTestDidNotStart"}) {
      dart.setMessageHandler(EVENTS + event, (message, reply) -> {
        events.add(event);
        if (event.equals("onSpeedTestDidFinish")) finished.addAll((List<?>) message);
        reply.reply(List.of());
      });
    }
    dart.send(HOST + "startSpeedTest", null, reply -> { });
    for (int i = 0; i < 300 && finished.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
    assertEquals(events.toString(), 3, finished.size());
    assertEquals("onSpeedTestStart", events.get(0));
    assertTrue(events.contains("onSpeedTestTaskDidStart"));
    SpeedTestMessage download = (SpeedTestMessage) finished.get(0);
    assertEquals(TaskType.DOWNLOAD, download.getType());
    assertTrue(download.getValue() > 0);
    assertTrue(StubServer.INSTANCE.getReceived().stream().anyMatch(r -> r.startsWith("GET /netperform/v1/speedtest/download")));

    // the page's history shows the test
    Object[] history = new Object[1];
    dart.send(HOST + "getSpeedTestHistory", null, reply -> history[0] = reply);
    List<?> entries = (List<?>) ((List<?>) history[0]).get(0);
    assertEquals(1, entries.size());
    assertEquals(download.getValue(), ((SpeedTestEntry) entries.get(0)).getDownload().getValue());
  }
}
