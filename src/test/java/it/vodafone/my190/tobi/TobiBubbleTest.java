package it.vodafone.my190.tobi;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.lorrania.mva10.framework.mva12.tobi.TobiContainerCustomView;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class TobiBubbleTest {

  /** A tap on the main screen's TOBi bubble runs the default TOBi anchor: the assistant's page opens. */
  @Test public void bubbleOpensTheAssistant() {
    // The main screen reads the default anchors at its start: from the config an earlier start fetched.
    AppHarness.server();
    AppHarness.await(com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate()::isComplete);
    MainActivity a = AppHarness.launch();
    TobiContainerCustomView container = AppHarness.findView(a.getWindow().getDecorView(), TobiContainerCustomView.class);
    View bubble = container.findViewById(R.id.tobi_draggable);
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
