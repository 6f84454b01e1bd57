/*
 * Opens MainActivity on the consents deep link and checks the settings list it shows. It checks
 * that the device-permissions entry is present and that the network card's title lies above its
 * description. It then checks that tapping the permissions card adds DevicePermissionsFragment.
 * The looper is driven by idle(), and fragments are found through nested child managers with
 * find().
 */
package it.vodafone.my190.settings;

import static org.junit.Assert.*;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class SettingsFragmentTest {

  /**
   * Runs 40 rounds of main-looper idling with a 50 ms sleep each, about two seconds, so work
   * finishing off the main thread can post its results back.
   */
  private static void idle() {
    for (int i = 0; i < 40; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
  }

  /**
   * Depth-first search through each fragment and its child fragment manager; returns the first
   * instance of type found, or null.
   */
  private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = find(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** The settings route opens the settings list; its device-permissions card opens the permissions screen. */
  @Test public void theSettingsRouteShowsTheSystemSettingsAndTheirCardOpensThePermissions() {
    // a new process: the settings configuration (kept by the first main screen that sets it up) is not there yet
    com.lorrania.mva10.framework.settings.models.VfgSettingsManager.INSTANCE.setConfiguration(null);
    // The explicit class makes the view intent start MainActivity with the consents route as its
    // data.
    Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("myvfit://view/native/consents"))
        .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
    // setup() takes the activity through create, start and resume, so the route is handled on
    // launch.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
    idle();

    SettingsFragment settings = find(main.getSupportFragmentManager(), SettingsFragment.class);
    assertNotNull(settings);
    View list = settings.requireView();
    assertNotNull(AppHarness.findText(list, main.getString(R.string.settings_device_permissions_title)));
    // the network card's title stands above its description, not over it
    int[] title = new int[2], description = new int[2];
    AppHarness.findText(list, main.getString(R.string.improving_our_network_title)).getLocationOnScreen(title);
    AppHarness.findText(list, main.getString(R.string.improving_our_network_description)).getLocationOnScreen(description);
    // Index 1 of getLocationOnScreen is the y coordinate, so a smaller value means the title lies
    // higher.
    assertTrue(title[1] < description[1]);

    // The card's title text is not the clickable view, so the loop climbs parents to the first
    // clickable container.
    View card = AppHarness.findText(list, main.getString(R.string.settings_device_permissions_card_title));
    while (!card.isClickable()) card = (View) card.getParent();
    card.performClick();
    idle();
    assertNotNull(find(main.getSupportFragmentManager(),
        com.lorrania.mva10.framework.settings.ui.permissions.DevicePermissionsFragment.class));
  }
}
