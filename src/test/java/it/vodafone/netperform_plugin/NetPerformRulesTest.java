package it.vodafone.netperform_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.ixvoza.netperform.NetPerformContext;
import it.vodafone.my190.HostRunner;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import stubserver.DeviceFeaturesRoutes;
import stubserver.StubServer;

/** NetPerform switched off by its server: personalisation is refused and nothing is collected; on again, it works. */
@RunWith(HostRunner.class)
public class NetPerformRulesTest {

  @Test public void aRemotelyDisabledNetPerformRefusesPersonalisation() throws Exception {
    StubServer.INSTANCE.start();
    Application app = RuntimeEnvironment.getApplication();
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
      for (int i = 0; i < 100 && !NetPerformContext.isDisabledRemotely(); i++) Thread.sleep(50);
      assertTrue(NetPerformContext.isDisabledRemotely());
      NetperformPlugin.setMsisdn("3471234567", listener);
      assertEquals(List.of("error"), heard);
      assertFalse(NetPerformContext.isDataCollectionActive());

      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(true);
      NetperformPlugin.Companion.initialize(app, NetperformPlugin.NetPerformEnv.PRODUCTION, false, null);
      for (int i = 0; i < 100 && NetPerformContext.isDisabledRemotely(); i++) Thread.sleep(50);
      heard.clear();
      NetperformPlugin.setMsisdn("3471234567", listener);
      NetperformPlugin.setMsisdn("3471234567", listener);
      assertEquals(List.of("personalized", "updated"), heard);
      assertTrue(NetPerformContext.isDataCollectionActive());
    } finally {
      DeviceFeaturesRoutes.INSTANCE.setNetperformActive(true);
    }
  }
}
