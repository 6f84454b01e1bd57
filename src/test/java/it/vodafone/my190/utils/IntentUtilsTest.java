/*
 * Drives the intent helpers against a plain Robolectric activity and reads each started intent
 * back from its shadow. It covers device settings as a new task, and the store page or the partner
 * app's launcher activity, depending on whether the app is installed and whether the store is
 * forced. It also checks how main launch and app deep-link intents are recognised.
 */
package it.vodafone.my190.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class IntentUtilsTest {

  /** The screen that opens the routes (MainActivity hands itself to these helpers). */
  private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

  private Intent next() {
    // Takes the next started intent off the shadow's queue, so each call returns the intent
    // started by the helper run just before it.
    return Shadows.shadowOf(screen).getNextStartedActivity();
  }

  @Test public void settingsAndOtherAppsOpenAsTheRoutesAsk() {
    Activity app = screen;
    IntentUtilsKt.openDeviceSettings(app);
    Intent settings = next();
    assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
    assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    // Not installed: the store page, with the app as referrer.
    IntentUtilsKt.openPackageSettings(app, "com.partner.app", false);
    Intent store = next();
    assertEquals("com.android.vending", store.getPackage());
    assertEquals("com.partner.app", store.getData().getQueryParameter("id"));
    assertEquals("it.vodafone.my190", store.getData().getQueryParameter("referrer"));

    // Installed: the app itself, unless the store is asked for.
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.partner.app");
    ComponentName main = new ComponentName("com.partner.app", "com.partner.app.Main");
    // Once an activity with a MAIN/LAUNCHER filter is registered for the package, the package
    // counts as installed, and its launcher activity is what the helper opens.
    Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
    Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(main,
        new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
    assertTrue(IntentUtilsKt.isAppInstalled(app, "com.partner.app"));
    IntentUtilsKt.openPackageSettings(app, "com.partner.app", false);
    assertEquals(main, next().getComponent());
    IntentUtilsKt.openPackageSettings(app, "com.partner.app", true);
    assertEquals("com.android.vending", next().getPackage());
  }

  @Test public void launchIntentsAreRecognised() {
    assertTrue(IntentUtilsKt.isMainLaunchIntent(new Intent(Intent.ACTION_MAIN)));
    assertFalse(IntentUtilsKt.isMainLaunchIntent(new Intent(Intent.ACTION_VIEW)));
    assertFalse(IntentUtilsKt.isMainLaunchIntent(null));
    assertTrue(IntentUtilsKt.isAppDeepLinkIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myvfit://app/home"))));
    // A myvfit link with host app is taken as an app deep link; one with host view is not.
    assertFalse(IntentUtilsKt.isAppDeepLinkIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("myvfit://view/home"))));
  }
}
