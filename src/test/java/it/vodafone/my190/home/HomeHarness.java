package it.vodafone.my190.home;

import android.os.Looper;
import it.vodafone.my190.authentication.view.AuthUIState;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.login.LoginViewModel;
import it.vodafone.my190.main.MainActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Shadows;
import stubserver.DashboardRoutes;
import stubserver.Lines;
import stubserver.LoginRoutes;

/** Test harness of parts I and K (not a test): a signed-in user, the main screen, routes, and waiting with the looper's clock. */
public final class HomeHarness {
  private HomeHarness() { }

  /** Signs in through the login screen's view model as a new account with the given lines ("sim:347...:prepaid", "landline:06...:postpaid"). */
  public static UserUseCase login(JobHarness h, String contactId, String... lines) {
    List<LoginRoutes.Line> list = new ArrayList<>();
    for (String line : lines) {
      String[] p = line.split(":");
      list.add(new LoginRoutes.Line(p[1], p[0], p[2], false));
    }
    String username = "user" + contactId;
    LoginRoutes.INSTANCE.addAccount(new LoginRoutes.Account(username, "Pass1234!", "C" + contactId, contactId,
        "Mario", "Rossi", "m@mail.example", "RSSMRA80A01H501U", list));
    LoginViewModel login = h.viewModel(LoginViewModel.class);
    login.updateCredentials(username, "Pass1234!");
    login.onLoginClick();
    await(() -> login.getAuthUiStateFlow().getValue() instanceof AuthUIState.Success
        || login.getAuthUiStateFlow().getValue() instanceof AuthUIState.Error);
    if (login.getAuthUiStateFlow().getValue() instanceof AuthUIState.Error) {
      throw new AssertionError("login failed: " + ((AuthUIState.Error) login.getAuthUiStateFlow().getValue()).getCode());
    }
    return JobHarness.binding(h.singleton, "getUserUseCase");
  }

  /** A SIM whose line the stub's running campaign (overlay_happy, set here) gives an overlay (not yet subscribed to the reward programme). */
  public static String simWithOverlay() {
    DashboardRoutes.INSTANCE.getOverlayCampaigns().add("overlay_happy");
    for (int i = 0; ; i++) {
      Lines.Line l = Lines.INSTANCE.line("34720000" + (10 + i), "sim");
      if (!l.getRewardSubscribed() && !(l.getTotalDataGb() > 0 && l.getDataUsedShare() > 0.9) && !(l.getPrepaid() && l.getCredit() < 2.0)) return l.getMsisdn();
    }
  }

  /** The main screen, then the route opened through the app's deep-link executor. */
  public static MainActivity open(String anchor) {
    MainActivity a = AppHarness.launch();
    if (anchor != null) ((DeepLinkExecutor) AppHarness.field(a, "deepLinkExecutor")).executeAnchor(anchor, null, null);
    return a;
  }

  /** Runs the main looper, with its clock (frames, layout, timers), until the condition holds. */
  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20000;
    do {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
    } while (!done.getAsBoolean());
  }
}
