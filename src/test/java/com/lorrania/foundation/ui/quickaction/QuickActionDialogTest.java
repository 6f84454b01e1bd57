/*
 * Shows a quick action dialog through its builder on a bare activity and checks its title and the
 * custom content view. It then checks that a second show under the same tag adds no second dialog.
 * Finally it dismisses the dialog with the close icon and checks both the reported dismiss state
 * and that the tag is gone from the fragment manager.
 */
package com.lorrania.foundation.ui.quickaction;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import it.vodafone.my190.R;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import it.vodafone.my190.HostRunner;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class QuickActionDialogTest {

  /**
   * Runs every task queued on the main looper, so the fragment transactions posted by show and by
   * dismiss are complete before the next assertion.
   */
  private static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void aQuickActionShowsItsTitleAndContentAndTheCloseIconDismissesIt() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    FragmentManager fm = activity.getSupportFragmentManager();
    QuickActionDialog dialog = new QuickAction.Builder(fm)
        .setTitle("Sessione scaduta")
        .setContentView((inflater, container, owner) -> {
          TextView body = new TextView(inflater.getContext());
          body.setText("Accedi di nuovo");
          return body;
        })
        .show("session");
    List<QuickActionDismissState> dismissed = new ArrayList<>();
    // The listener is set before the looper is idled, so it is in place before any dismiss can be
    // delivered.
    dialog.setDismissListener(state -> { dismissed.add(state); return kotlin.Unit.INSTANCE; });
    idle();

    View root = dialog.requireView();
    assertEquals("Sessione scaduta", ((TextView) root.findViewById(R.id.quick_action_main_title)).getText().toString());
    TextView body = (TextView) ((android.view.ViewGroup) root.findViewById(R.id.quick_action_container)).getChildAt(0);
    assertEquals("Accedi di nuovo", body.getText().toString());

    // A second show under the same tag while it is up adds nothing.
    new QuickAction.Builder(fm).setTitle("Altro").show("session");
    idle();
    // Counts every fragment of the dialog type rather than looking up the tag, so any extra dialog
    // fails the check.
    assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof QuickActionDialog).count());

    root.findViewById(R.id.quick_action_close_icon).performClick();
    idle();
    assertEquals(List.of(QuickActionDismissState.ON_CLOSE_ICON_CLICKED), dismissed);
    assertNull(fm.findFragmentByTag("session"));
  }
}
