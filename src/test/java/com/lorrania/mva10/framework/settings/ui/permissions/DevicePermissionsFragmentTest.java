/*
 * Shows the device permissions fragment on a bare activity and reads each row of its RecyclerView
 * as a list of texts. The first test sets up the settings the way the app does, checks the number
 * of rows and the On or Off state of the contacts and call log rows, and checks that call logs
 * come first. The second test builds its own three-item configuration with the framework's
 * permission checkers and checks each row's state.
 */
package com.lorrania.mva10.framework.settings.ui.permissions;

import static org.junit.Assert.*;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrania.mva10.framework.settings.models.DevicePermissionsData;
import com.lorrania.mva10.framework.settings.models.PermissionItem;
import com.lorrania.mva10.framework.settings.models.SettingsConfiguration;
import com.lorrania.mva10.framework.settings.models.VfgSettingsManager;
import com.lorrania.mva10.framework.settings.ui.permissions.checkers.NotificationPermissionChecker;
import com.lorrania.mva10.framework.settings.ui.permissions.checkers.PermissionChecker;
import it.vodafone.my190.R;
import it.vodafone.my190.appsettings.AppSettingsManagerFactory;
import it.vodafone.my190.network.AppGraph;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class DevicePermissionsFragmentTest {

  /**
   * Collects the text of every TextView in v's subtree, depth-first in child order, into out.
   * Buttons and other TextView subclasses count too, so a row's state label is among its texts.
   */
  private static List<String> texts(View v, List<String> out) {
    if (v instanceof TextView) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  /** The texts of the row that shows {@code title}. */
  private static List<String> row(RecyclerView rows, String title) {
    for (int i = 0; i < rows.getChildCount(); i++) {
      List<String> t = texts(rows.getChildAt(i), new ArrayList<>());
      if (t.contains(title)) return t;
    }
    throw new AssertionError("no row " + title);
  }

  /**
   * Returns the first RecyclerView found depth-first under v, or null when there is none.
   */
  private static RecyclerView list(View v) {
    if (v instanceof RecyclerView) return (RecyclerView) v;
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
      RecyclerView r = list(((ViewGroup) v).getChildAt(i));
      if (r != null) return r;
    }
    return null;
  }

  /** The permissions screen as MainActivity opens it (route settings_permissions_list) after the settings set it up. */
  @Test public void eachPermissionIsListedWithItsCurrentState() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Only READ_CONTACTS is granted and every other permission stays denied, which is what makes
    // the contacts row On and the call log row Off.
    Shadows.shadowOf(activity).grantPermissions(Manifest.permission.READ_CONTACTS);
    // The settings manager is a shared singleton. Clearing its configuration first means the setup
    // below builds a new one instead of keeping one left by an earlier test.
    VfgSettingsManager.INSTANCE.setConfiguration(null);
    // Gets the settings manager factory from the app's graph by its provider name and has it set
    // up the app's settings configuration, which supplies the permission rows.
    AppGraph.<AppSettingsManagerFactory>activityProvided("appSettingsManagerFactoryProvider").create(activity).setUpSettingsConfiguration();

    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DevicePermissionsFragment()).commitNow();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    RecyclerView rows = list(activity.findViewById(android.R.id.content));
    assertEquals(5, rows.getAdapter().getItemCount());  // call log, location, background location, contacts, notifications
    List<String> contacts = row(rows, activity.getString(R.string.device_permission_contact_book));
    List<String> calls = row(rows, activity.getString(R.string.device_permission_call_logs));
    assertTrue(contacts.toString(), contacts.contains("On"));
    assertTrue(calls.toString(), calls.contains("Off"));
    // Takes the title of the first laid-out row by dropping the On and Off labels, so this pins
    // call logs as the first row.
    assertEquals(activity.getString(R.string.device_permission_call_logs), texts(rows.getChildAt(0), new ArrayList<>()).stream()
        .filter(t -> !t.equals("On") && !t.equals("Off")).findFirst().get());
  }

  /** Rows whose state the framework's own checkers read: a permission the app holds, and whether it may notify. */
  @Test public void theFrameworkCheckersGiveTheirRowsTheirState() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    Shadows.shadowOf(activity).grantPermissions(Manifest.permission.READ_CONTACTS);
    // Nothing here hands the built configuration to the fragment or the manager. The test relies
    // on build() making it the configuration that the fragment reads.
    new SettingsConfiguration.Builder().setDevicePermissionsData(() -> new DevicePermissionsData(List.of(
        new PermissionItem("Contacts", "", "ic_contact_permission", new PermissionChecker(activity, Manifest.permission.READ_CONTACTS)),
        new PermissionItem("Calls", "", "ic_call_log", new PermissionChecker(activity, Manifest.permission.READ_CALL_LOG)),
        new PermissionItem("Notifications", "", "ic_notification_permission", new NotificationPermissionChecker(activity))))).build();

    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DevicePermissionsFragment()).commitNow();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    RecyclerView rows = list(activity.findViewById(android.R.id.content));
    assertTrue(row(rows, "Contacts").contains("On"));
    assertTrue(row(rows, "Calls").contains("Off"));
    // The notifications row is expected to read On even though no notification permission is
    // granted in this test.
    assertTrue(row(rows, "Notifications").contains("On"));
  }
}
