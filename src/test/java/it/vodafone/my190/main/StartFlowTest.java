package it.vodafone.my190.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.compose.ui.semantics.SemanticsNode;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.Launch;
import it.vodafone.my190.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/**
 * The program's start flow, as a user goes through it on a fresh install. Native graphics, as the start command's: a
 * sandbox of its own, so that SecLib (one instance per sandbox, made by its first application) is this start's.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartFlowTest {
  @Test public void welcomeTermsLeadToLoginWhereAWrongPasswordShowsTheErrorAndTheStoredUserReachesTheDashboardWithItsCounters() throws Exception {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    View root = a.getWindow().getDecorView();
    // A fresh install opens on the welcome terms; accepting them leads to the permissions page.
    assertTrue(Launch.click(root, "Allow label"));
    idle();
    assertTrue(Launch.click(root, "Continue label"));
    idle();
    // The user answers the system's permission dialog (refusing): the flow goes on to the login.
    Launch.deny(a);
    idle();
    List<Object> fields = Launch.fields(root, new ArrayList<>());
    assertEquals(2, fields.size());
    // the form spans the screen, less its margins, with no loading shown over it
    assertFalse(a.findViewById(R.id.fullLoading_progress).isShown());
    assertTrue(((SemanticsNode) fields.get(0)).getBoundsInRoot().getWidth() > root.getWidth() / 2);
    assertTrue(Launch.dump(root, 0, new StringBuilder()).toString().contains("Label button login"));
    // A wrong password shows the server's error on the login screen.
    Launch.type(fields.get(0), "stubuser");
    Launch.type(fields.get(1), "wrong");
    idle();
    assertTrue(Launch.click(root, "Label button login"));
    idle();
    assertTrue(Launch.dump(root, 0, new StringBuilder()).toString().contains("Username o password errati"));
    // The stored user's credentials lead to the dashboard.
    Launch.type(Launch.fields(root, new ArrayList<>()).get(1), "Stub1234!");
    idle();
    assertTrue(Launch.click(root, "Label button login"));
    idle();
    assertTrue(StubServer.INSTANCE.getReceived().toString(), StubServer.INSTANCE.getReceived().stream().anyMatch(r -> r.contains("loginByUsernameAndPassword")));
    assertTrue(a.getSupportFragmentManager().findFragmentByTag(it.vodafone.my190.login.LoginFragment.class.getName()) == null
        || !a.getSupportFragmentManager().findFragmentByTag(it.vodafone.my190.login.LoginFragment.class.getName()).isResumed());
    assertTrue(a.getSupportFragmentManager().findFragmentByTag(it.vodafone.my190.home.HomeFragment.class.getCanonicalName()).isResumed());
    // The line's profile and menu are asked for after the login; the home then shows the line (stories header)
    // and its counters.
    idle();
    String line = stubserver.LoginRoutes.INSTANCE.getAccounts().get("stubuser").getLines().get(0).getMsisdn();
    List<String> got = StubServer.INSTANCE.getReceived();
    assertTrue(got.toString(), got.contains("POST /prod/api/v3/sim/" + line) && got.contains("GET /prod/api/v3/sim/" + line + "/counters"));
    String home = Launch.dump(root, 0, new StringBuilder()).toString();
    assertTrue(home, home.contains("\"" + line + "\"") && home.contains("ThresholdView"));
    // The counters route lists the line's counters the home got.
    it.vodafone.my190.deeplinking.AppHarness.<it.vodafone.my190.deeplinking.DeepLinkExecutor>field(a, "deepLinkExecutor")
        .executeAnchor("myvfit://view/native/counters_detail", null, null);
    it.vodafone.my190.deeplinking.AppHarness.await(() -> a.findViewById(it.vodafone.my190.R.id.counters_recycler) != null);
    idle();
    androidx.recyclerview.widget.RecyclerView list = a.findViewById(it.vodafone.my190.R.id.counters_recycler);
    assertTrue(list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    // The SDKs reached the server from the start: the push SDK's registration, then (with its user) the start flow's
    // inbox download; NetPerform's configuration; SecLib's home document, then its event upload.
    assertTrue(got.toString(), got.contains("POST /3.0/apps/myvodafone-android/registration") && got.contains("GET /netperform/v1/config")
        && got.stream().anyMatch(r -> r.matches("POST /3\\.0/apps/myvodafone-android/inbox/users/[^/]+/channels/[^/]+")) && got.contains("GET /homedoc"));
    it.vodafone.my190.deeplinking.AppHarness.await(() -> got.contains("POST /seclib/events"));
    // the app-wide models (objects) would outlive the test, which a new process starts without
    it.vodafone.my190.datamodels.DataModelUtils.clearAllModels();
  }

  /** About 3 s of the main looper's due tasks, round by round (native graphics: a looping animation is never idle). */
  static void idle() {
    it.vodafone.my190.deeplinking.AppHarness.idle(150);
  }
}
