package it.vodafone.my190.enrichment.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.Launch;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.home.HomeFragment;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.main.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import stubserver.LoginRoutes;

/** Job: at start, network enrichment of a line new to this installation asks the Enrichment+ OTP sent to it, which signs in. */
@RunWith(HostRunner.class)
public class EnrichmentPlusStartTest {

  /** Waits as AppHarness.await does, the clock going on 20 ms a round (the dialog opens 800 ms after the challenge). */
  private static void until(BooleanSupplier done) {
    AppHarness.await(() -> {
      ShadowSystemClock.advanceBy(Duration.ofMillis(20));
      return done.getAsBoolean();
    });
  }

  private static View otp(MainActivity a) {
    EnrichmentPlusFragment f = AppHarness.find(a, EnrichmentPlusFragment.class);
    return f == null || f.getView() == null || Launch.fields(f.getView(), new ArrayList<>()).isEmpty() ? null : f.getView();
  }

  @Test public void theNetworksLineSignsInAtStartWithTheOtpSentToIt() throws Exception {
    String line = LoginRoutes.INSTANCE.getAccounts().get("stubuser").getLines().get(0).getMsisdn();
    LoginRoutes.INSTANCE.setNetworkLine(line);
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    View root = a.getWindow().getDecorView();
    // a fresh install: welcome terms, permissions (refused); the start then tries network enrichment (mobile data)
    AppHarness.await(() -> Launch.click(root, "Allow label"));
    AppHarness.await(() -> Launch.click(root, "Continue label"));
    AppHarness.await(() -> Shadows.shadowOf(a).getLastRequestedPermission() != null);
    Launch.deny(a);
    // the line's account asks the challenge: its dialog opens, the code is sent to the line
    until(() -> otp(a) != null && LoginRoutes.INSTANCE.getLastOtp() != null);
    // a wrong code shows its error; the code sent signs in and opens the home
    Launch.type(Launch.fields(otp(a), new ArrayList<>()).get(0), "000000");
    until(() -> Launch.dump(otp(a), 0, new StringBuilder()).toString().contains("Wrong code"));
    Launch.type(Launch.fields(otp(a), new ArrayList<>()).get(0), LoginRoutes.INSTANCE.getLastOtp());
    until(() -> {
      Fragment home = a.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getCanonicalName());
      return home != null && home.isResumed() && AppHarness.find(a, EnrichmentPlusFragment.class) == null;
    });
    assertEquals(line, JobHarness.line(AppHarness.field(a, "userUseCase")));
  }
}
