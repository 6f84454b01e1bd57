/*
 * Checks that a blocking end-of-life notice from remote config stops the app's start on its
 * dialog. The test writes eol_message before launch and waits for the fragment tagged eol to show
 * its description. It then asserts the texts and the hidden secondary button, and after idling it
 * checks that the welcome screen never appears.
 */
package it.vodafone.my190.quickactiondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.welcome.ui.WelcomeFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubserver.CoreRoutes;

@RunWith(HostRunner.class)
public class QuickActionDialogManagerTest {

  /** Job: an end-of-life notice for this version blocks the start on its quick-action dialog (showEolDialog). */
  @Test public void aBlockingEndOfLifeNoticeStopsTheStartOnItsDialog() {
    // The config must be in place before launch because the start reads it. The blocking type is
    // what holds the start, and versions must name the running version for the notice to apply.
    CoreRoutes.INSTANCE.remoteConfig().put("eol_message", "{\"type\":\"blocking\",\"versions\":[\"14.4.0\"],\"title\":\"Versione scaduta\","
        + "\"description\":\"Aggiorna l'app\",\"actionLabel\":\"Aggiorna\",\"actionUrl\":\"https://store.example/app\"}");
    MainActivity a = AppHarness.launch();
    AppHarness.await(() -> {
      Fragment f = a.getSupportFragmentManager().findFragmentByTag("eol");
      return f != null && f.getView() != null && f.getView().findViewById(R.id.dialog_description) != null;
    });
    Fragment eol = a.getSupportFragmentManager().findFragmentByTag("eol");
    View root = eol.requireView();
    assertEquals("Aggiorna l'app", ((TextView) root.findViewById(R.id.dialog_description)).getText().toString());
    assertEquals("Aggiorna", ((TextView) root.findViewById(R.id.dialog_primary_button)).getText().toString());
    // A blocking notice offers only its primary action, so the secondary button is GONE.
    assertEquals(View.GONE, root.findViewById(R.id.dialog_secondary_button).getVisibility());
    // Twenty idle rounds give the start time to go on; WelcomeFragment still missing shows that it
    // did not.
    AppHarness.idle(20);
    assertNull(AppHarness.find(a, WelcomeFragment.class));
  }
}
