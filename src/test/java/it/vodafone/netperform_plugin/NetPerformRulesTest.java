/*
 * Drives the NetPerform plugin under Robolectric against a stub server, whose DeviceFeaturesRoutes
 * switch decides whether the SDK is remotely enabled. Each test initializes the plugin and then
 * reads the SDK's static flags (NetPerformContext, AppState). Where the remote answer arrives off
 * the test thread, the tests poll in 50 ms steps for at most 5 s. Tests that turn the switch off
 * restore it in finally, so a failed assertion does not leave it off for later tests. The
 * started() helper takes the SDK's own start intents from Robolectric's queue of started services
 * and passes them to buildService.
 */
package it.vodafone.netperform_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.ixvoza.netperform.runtime.NetPerformJobService;
import com.ixvoza.netperform.runtime.NetPerformService;
import com.tm.data.prefs.AppState;
import com.tm.hbs.HBService;
import com.tm.monitoring.TMRebootIntentReceiver;
import com.tm.monitoring.TMService;
import org.robolectric.Robolectric;
import com.ixvoza.netperform.NetPerformContext;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.appsettings.AppSettingsUseCase;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.storage.StorageManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import stubserver.DeviceFeaturesRoutes;

/** NetPerform switched off by its server: personalisation is refused and nothing is collected; on again, it works. */
@RunWith(HostRunner.class)
public class NetPerformRulesTest {

  @Test public void aRemotelyDisabledNetPerformRefusesPersonalisation() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A thread-safe list, as the listener may be called off the test thread while the test reads
    // it.
    List<String> heard = new CopyOnWriteArrayList<>();
    NetperformPlugin.StateListener listener = new NetperformPlugin.StateListener() {
      @Override public void onStopped() { heard.add("stopped"); }
      @Override public void onStarted() { heard.add("started"); }
      @Override public void onPersonalizedStarted() { heard.add("personalized"); }
      @Override public void onPersonalizedStopped() { heard.add("unpersonalized"); }
      @Override public void onPersonalizationUpdated() { heard.add("updated"); }
      @Override public void onError() { heard.add("error"); }
    };
    try {
      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(false);
      NetperformPlugin.Companion.initialize(app, NetperformPlugin.NetPerformEnv.PRODUCTION, false, null);
      // Waits at most 100 × 50 ms = 5 s for the server's answer; the next assertion fails if it
      // never came.
      for (int i = 0; i < 100 && !NetPerformContext.isDisabledRemotely(); i++) Thread.sleep(50);
      assertTrue(NetPerformContext.isDisabledRemotely());
      NetperformPlugin.setMsisdn("3471234567", listener);
      // With the SDK remotely disabled, personalisation reports exactly one onError and no other
      // callback.
      assertEquals(List.of("error"), heard);
      assertFalse(NetPerformContext.isDataCollectionActive());

      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(true);
      // Initializing again is what rereads the switch; the loop waits for the disabled flag to
      // clear, and the assertions below fail if it does not.
      NetperformPlugin.Companion.initialize(app, NetperformPlugin.NetPerformEnv.PRODUCTION, false, null);
      for (int i = 0; i < 100 && NetPerformContext.isDisabledRemotely(); i++) Thread.sleep(50);
      // Cleared so that only the callbacks of the two calls below are compared.
      heard.clear();
      NetperformPlugin.setMsisdn("3471234567", listener);
      // Repeating the same number gives "updated", not a second "personalized".
      NetperformPlugin.setMsisdn("3471234567", listener);
      assertEquals(List.of("personalized", "updated"), heard);
      assertTrue(NetPerformContext.isDataCollectionActive());
    } finally {
      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(true);
    }
  }

  /** The settings' network toggle switched off stops the personalisation with the line's number. */
  @Test public void switchingTheOptInOffStopsPersonalisation() {
    NetperformPlugin.Companion.initialize(RuntimeEnvironment.getApplication(), NetperformPlugin.NetPerformEnv.PRODUCTION, false, null);
    // Obtains the settings use case through the activity's createAppSettingsUseCase factory.
    AppSettingsUseCase settings = JobHarness.binding(new JobHarness().activity, "createAppSettingsUseCase");
    settings.updateNetperformState(true, "3471234567");
    assertTrue(NetPerformContext.isPersonalized());
    settings.updateNetperformState(false, "3471234567");
    assertFalse(NetPerformContext.isPersonalized());
    // Switching off also empties the stored private key.
    assertEquals("", StorageManager.getInstance().getPrivateKey());
  }

  /** While collecting, the SDK's service runs the monitoring; its session's reports are uploaded; a reboot is counted. */
  @Test public void theMonitoringRunsItsReportsAreUploadedAndRebootsCounted() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    DeviceFeaturesRoutes.INSTANCE.setNetperformActive(true);
    NetperformPlugin.Companion.initialize(app, NetperformPlugin.NetPerformEnv.PRODUCTION, false, null);
    // A null listener: no callbacks are expected, and collection must be active before the
    // services are driven.
    NetperformPlugin.setMsisdn("3471234567", null);
    assertTrue(NetPerformContext.isDataCollectionActive());

    // Runs the service from the intent the SDK queued, as the system would: create, then one start
    // command.
    Robolectric.buildService(NetPerformService.class, started(app, NetPerformService.class)).create().startCommand(0, 1);
    // The extra names the monitoring tick, which the uploaded report below must show once as
    // "tick{1}".
    Intent tick = started(app, TMService.class).putExtra("com.tm.widget.idIntent", "RO.AMTick");
    Robolectric.buildService(TMService.class, tick).create().startCommand(0, 1);
    assertTrue(TMService.isActive());

    int before = DeviceFeaturesRoutes.INSTANCE.getNetperformReports().size();
    // Runs the upload job directly with null parameters, then waits up to 5 s for a new report at
    // the stub server.
    Robolectric.setupService(NetPerformJobService.class).onStartJob(null);
    for (int i = 0; i < 100 && DeviceFeaturesRoutes.INSTANCE.getNetperformReports().size() == before; i++) Thread.sleep(50);
    assertTrue(DeviceFeaturesRoutes.INSTANCE.getNetperformReports().stream()
        .anyMatch(r -> r.toString().contains("tick{1}")));

    int reboots = AppState.getRebootCount();
    // The boot broadcast is handed straight to the receiver and must raise the count by exactly
    // one.
    new TMRebootIntentReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(reboots + 1, AppState.getRebootCount());
  }

  /** The SDK's services take their own update and heartbeat actions from this app and the system only; the store's referrer still reaches the monitoring. */
  @Test public void theServicesReceiversTakeTheirOwnActionsFromThisAppOnly() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    try {
      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(false);
      NetperformPlugin.Companion.initialize(app, NetperformPlugin.NetPerformEnv.PRODUCTION, false, null);
      // A remotely disabled SDK flags the installation; this waits for that flag.
      for (int i = 0; i < 100 && !AppState.flagged(); i++) Thread.sleep(50);
      Robolectric.buildService(HBService.class).create();   // a flagged installation runs the heartbeat only
      // Clearing the flag lets TMService be created as for a normal installation, so that together
      // with HBService it registers the receivers counted below.
      AppState.setFlagged(false);
      Robolectric.buildService(TMService.class).create();
    } finally {
      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(true);
    }
    List<ShadowApplication.Wrapper> receivers = shadowOf(app).getRegisteredReceivers();
    // Exactly two receivers take the SDK's update action, both registered not exported, so only
    // this app and the system can deliver it.
    assertEquals(2, receivers.stream().filter(w -> w.getIntentFilter().hasAction("com.tm.widget.SrvUpdate")
        && (w.flags & Context.RECEIVER_NOT_EXPORTED) != 0).count());
    // The install-referrer receiver is exported, since the store's broadcast comes from another
    // app.
    assertTrue(receivers.stream().anyMatch(w -> w.getIntentFilter().hasAction("com.android.vending.INSTALL_REFERRER")
        && (w.flags & Context.RECEIVER_EXPORTED) != 0));
  }

  private static Intent started(Application app, Class<?> service) {
    // getNextStartedService removes each intent it returns, so intents for other services queued
    // ahead of the wanted one are dropped. A second call for the same service therefore needs a
    // later start.
    for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
      if (i.getComponent().getClassName().equals(service.getName())) return i;
    }
    // The queue ran out without a start of this service.
    throw new AssertionError(service.getSimpleName() + " not started");
  }
}
