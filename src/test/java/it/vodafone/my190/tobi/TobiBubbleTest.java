package it.vodafone.my190.tobi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.lorrania.mva10.framework.mva12.tobi.TobiContainerCustomView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.storage.StorageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class TobiBubbleTest {

  /** The main screen's TOBi bubble shows where the screen enables it (not on the login page, on the home once signed
   *  in); a tap on it runs the default TOBi anchor: the assistant's page opens. */
  @Test public void bubbleOpensTheAssistant() {
    // The main screen reads the default anchors at its start: from the config an earlier start fetched.
    AppHarness.await(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()::isComplete);
    StorageManager.getInstance().setTermsAndConditionAccepted();
    MainActivity a = AppHarness.launch();
    TobiContainerCustomView container = AppHarness.findView(a.getWindow().getDecorView(), TobiContainerCustomView.class);
    View bubble = container.findViewById(R.id.tobi_draggable);
    assertFalse(bubble.isShown());
    HomeHarness.login(new JobHarness(), "T1001", "sim:3471000101:prepaid");
    HomeHarness.await(bubble::isShown);
    assertTrue(bubble.performClick());
    AppHarness.await(() -> {
      TobiHybridFragment f = AppHarness.find(a, TobiHybridFragment.class);
      return f != null && f.getView() != null;
    });
    TobiHybridFragment f = AppHarness.find(a, TobiHybridFragment.class);
    String loaded = Shadows.shadowOf(f.webView).getLastLoadedUrl();
    assertTrue(loaded, loaded.contains("/content/hybrid/tobi"));
  }
}
