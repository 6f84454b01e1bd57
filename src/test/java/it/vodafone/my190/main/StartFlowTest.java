package it.vodafone.my190.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.Launch;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import stubserver.StubServer;

/** The program's start flow, as a user goes through it on a fresh install. */
@RunWith(HostRunner.class)
public class StartFlowTest {
  @Test public void welcomeTermsLeadToLoginWhereAWrongPasswordShowsTheErrorAndTheStoredUserReachesTheDashboardWithItsCounters() throws Exception {
    StubServer.INSTANCE.start();
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    View root = a.getWindow().getDecorView();
    // A fresh install opens on the welcome terms; accepting them leads to the permissions page.
    assertTrue(click(root, "Allow label"));
    idle();
    assertTrue(click(root, "Continue label"));
    idle();
    // The user answers the system's permission dialog (refusing): the flow goes on to the login.
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(a).getLastRequestedPermission();
    int[] denied = new int[asked.requestedPermissions.length];
    java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
    a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
    idle();
    List<SemanticsNode> fields = fields(root, new ArrayList<>());
    assertEquals(2, fields.size());
    assertTrue(Launch.dump(root, 0, new StringBuilder()).toString().contains("Label button login"));
    // A wrong password shows the server's error on the login screen.
    type(fields.get(0), "stubuser");
    type(fields.get(1), "wrong");
    idle();
    assertTrue(click(root, "Label button login"));
    idle();
    assertTrue(Launch.dump(root, 0, new StringBuilder()).toString().contains("Username o password errati"));
    // The stored user's credentials lead to the dashboard.
    type(fields(root, new ArrayList<>()).get(1), "Stub1234!");
    idle();
    assertTrue(click(root, "Label button login"));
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
    // the app-wide models (objects) would outlive the test, which a new process starts without
    it.vodafone.my190.datamodels.DataModelUtils.clearAllModels();
  }

  static void idle() throws InterruptedException {
    for (int i = 0; i < 30; i++) { Shadows.shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100); }
  }

  /** Clicks the Compose node whose text (or whose child's text) is the given one. */
  static boolean click(View v, String text) {
    if (v instanceof ViewRootForTest) {
      SemanticsNode n = find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, null);
      if (n != null) { n.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke(); return true; }
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (click(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }

  static List<SemanticsNode> fields(View v, List<SemanticsNode> out) {
    if (v instanceof ViewRootForTest) collect(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  private static void collect(SemanticsNode n, List<SemanticsNode> out) {
    if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(n);
    for (SemanticsNode child : n.getChildren()) collect(child, out);
  }

  static void type(SemanticsNode field, String text) {
    field.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
        .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
  }

  private static SemanticsNode find(SemanticsNode n, String text, SemanticsNode clickable) {
    SemanticsConfiguration c = n.getConfig();
    if (c.contains(SemanticsActions.INSTANCE.getOnClick())) clickable = n;
    if (c.contains(SemanticsProperties.INSTANCE.getText()) && String.valueOf(c.get(SemanticsProperties.INSTANCE.getText())).contains(text)) return clickable;
    for (SemanticsNode child : n.getChildren()) { SemanticsNode f = find(child, text, clickable); if (f != null) return f; }
    return null;
  }
}
