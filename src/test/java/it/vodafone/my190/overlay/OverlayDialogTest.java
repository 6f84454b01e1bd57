/*
 * Checks that an overlay opened through MainActivity.showFragment is walked back one page at a
 * time. Two plain fragments shown with the same arguments end up as two pages of one OverlayDialog
 * in the overlayContainer. The first back press removes the top page and shows the first one
 * again. The second back press removes the overlay itself.
 */
package it.vodafone.my190.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.main.MainActivity;
import androidx.fragment.app.Fragment;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class OverlayDialogTest {

  /** Back in an overlay goes to the page before; back on its first page closes the overlay. */
  @Test public void backWalksThePagesThenCloses() {
    MainActivity a = AppHarness.launch();
    Fragment one = new Fragment();
    Fragment two = new Fragment();
    // Each showFragment call is followed by AppHarness.idle, so the queued fragment work runs
    // before the next step or assertion.
    a.showFragment("one", null, 1, 1, one, false, false);
    AppHarness.idle(5);
    a.showFragment("two", null, 1, 1, two, false, false);
    AppHarness.idle(5);
    OverlayDialog overlay = (OverlayDialog) a.getSupportFragmentManager().findFragmentById(R.id.overlayContainer);
    assertEquals(2, overlay.getFragmentCount());
    // Showing the second page keeps the first one added but hidden beneath it.
    assertTrue(one.isHidden());

    a.onBackPressed();
    AppHarness.idle(5);
    assertEquals(1, overlay.getFragmentCount());
    assertFalse(one.isHidden());
    // Back takes the top page out of the fragment manager rather than hiding it.
    assertFalse(two.isAdded());

    a.onBackPressed();
    AppHarness.idle(5);
    // With one page left, back closes the whole dialog, so the container holds no fragment.
    assertNull(a.getSupportFragmentManager().findFragmentById(R.id.overlayContainer));
  }
}
