/*
 * Checks that three deep links open their Flutter pages on cached engines inside MainActivity.
 * Before launch, the test registers method-channel handlers on the Wi-Fi 7 and power-consumption
 * engines, playing their Dart side and recording the navigation each page is told. talksToTheApp
 * then calls the app's bridge channel on the named engine: getSession must answer with session
 * JSON, and trackPage must add one collected analytics event.
 */
package it.vodafone.my190.speedtest.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import com.tealium.collectdispatcher.CollectDispatcher;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.smartpowerconsumption.presentation.SmartPowerConsumptionFragment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The Flutter pages of network quality (routes netperform, wifi_seven, power_consumption) open on the main screen
 * with the pre-warmed engine, and each tells its page (the Dart side, here the test) which page to show.
 */
@RunWith(HostRunner.class)
public class NetworkQualityRoutesTest {

  @Test public void theRoutesOpenTheFlutterPagesOnTheirEngines() {
    // the Dart side of the Wi-Fi 7 engine listens for its navigation
    List<Object> wifiNavigation = new ArrayList<>();
    // The handler is set before the app launches, so the first navigation call made when the page
    // opens is recorded.
    new MethodChannel(FlutterEngineCache.getInstance().get(FlutterEngineIds.WIFI7).getDartExecutor().getBinaryMessenger(),
        "wifi_seven_navigation").setMethodCallHandler((MethodCall call, MethodChannel.Result result) -> {
          wifiNavigation.add(call.arguments);
          result.success(null);
        });

    // the Dart side of the power-consumption engine follows the routes it is pushed
    List<Object> powerRoutes = new ArrayList<>();
    // Only pushRoute calls are recorded; other calls on flutter/navigation are answered but
    // ignored.
    new MethodChannel(FlutterEngineCache.getInstance().get("smartPowerConsumptionEngineId").getDartExecutor().getBinaryMessenger(),
        "flutter/navigation").setMethodCallHandler((MethodCall call, MethodChannel.Result result) -> {
          if (call.method.equals("pushRoute")) powerRoutes.add(call.arguments);
          result.success(null);
        });

    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/netperform", null, null);
    AppHarness.await(() -> AppHarness.find(a, SpeedTestFragment.class) != null && AppHarness.find(a, SpeedTestFragment.class).getView() != null);
    // Opening the page adds a FlutterFragment as a child of SpeedTestFragment.
    AppHarness.await(() -> AppHarness.find(a, SpeedTestFragment.class).getChildFragmentManager().getFragments().stream()
        .anyMatch(f -> f instanceof FlutterFragment));

    executor.executeAnchor("myvfit://view/native/wifi_seven?pageId=wifi7_check&linkId=L1", null, null);
    AppHarness.await(() -> AppHarness.find(a, Wifi7Fragment.class) != null && !wifiNavigation.isEmpty());
    // The navigation arguments arrive as a map holding pageId and linkId from the link's query,
    // here wifi7_check and L1.
    Map<?, ?> page = (Map<?, ?>) wifiNavigation.get(0);
    assertEquals("wifi7_check", page.get("pageId"));
    assertEquals("L1", page.get("linkId"));
    talksToTheApp(FlutterEngineIds.WIFI7, "wifi7_check");

    executor.executeAnchor("myvfit://view/native/power_consumption", null, null);
    AppHarness.await(() -> AppHarness.find(a, SmartPowerConsumptionFragment.class) != null && !powerRoutes.isEmpty());
    // The pushed route is the power_consumption deep link itself.
    assertTrue(String.valueOf(powerRoutes.get(0)).startsWith("myvfit://view/native/power_consumption"));
    talksToTheApp("smartPowerConsumptionEngineId", "power_home");
  }

  /** The open page calls the app on "wifi_seven" (MVCBridgeHandler): the session comes back as JSON, a page view is tracked. */
  private static void talksToTheApp(String engineId, String pageName) {
    // Both engines are called on the same "wifi_seven" channel name.
    MethodChannel bridge = new MethodChannel(FlutterEngineCache.getInstance().get(engineId).getDartExecutor().getBinaryMessenger(), "wifi_seven");
    List<Object> replies = new ArrayList<>();
    // Errors and not-implemented answers are turned into strings, so a failing assertion shows
    // what came back.
    MethodChannel.Result result = new MethodChannel.Result() {
      @Override public void success(Object r) { replies.add(r); }
      @Override public void error(String code, String message, Object details) { replies.add("error " + code + ": " + message); }
      @Override public void notImplemented() { replies.add("not implemented"); }
    };
    bridge.invokeMethod("getSession", null, result);
    AppHarness.await(() -> !replies.isEmpty());
    assertTrue(String.valueOf(replies.get(0)), String.valueOf(replies.get(0)).contains("\"appPlatform\":\"Android\""));

    List<Map<String, Object>> sent = CollectDispatcher.INSTANCE.getCollected();
    // The event count is taken before trackPage, so the new event is the one at index before.
    int before = sent.size();
    bridge.invokeMethod("trackPage", Map.of("pageName", pageName, "data", Collections.singletonMap("page.category.type", "flutter")), result);
    // Two replies are awaited, one from getSession and one from trackPage, plus at least one new
    // collected event.
    AppHarness.await(() -> replies.size() == 2 && sent.size() > before);
    assertEquals(true, replies.get(1));
    // The tracked page name carries the prefix "SelfCareApp:", and the given data key passes
    // through unchanged.
    assertEquals("SelfCareApp:" + pageName, sent.get(before).get("page.pageInfo.pageName"));
    assertEquals("flutter", sent.get(before).get("page.category.type"));
  }
}
