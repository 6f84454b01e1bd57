/*
 * Puts the draggable bubble container on a bare activity and drives it only through its
 * controllers. A visibility value shows the bubble, and an expanded-item value puts text into it.
 * A click on the bubble reaches the handler set with setOnClick, which receives the bubble view
 * itself.
 */
package com.lorrania.mva10.framework.mva12.tobi;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class TobiContainerCustomViewTest {

  /** The TOBi bubble as the main screen holds it (activity_main's tobiContainer). */
  @Test public void theBubbleFollowsItsControllersAndATapReachesTheHandler() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TobiContainerCustomView container = new TobiContainerCustomView(activity, null);
    activity.setContentView(container);
    List<View> tapped = new ArrayList<>();
    container.setOnClick(v -> { tapped.add(v); return kotlin.Unit.INSTANCE; });
    // The looper is idled before visibility is read, so any setup posted at creation has run and
    // GONE is the settled starting state.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    View bubble = container.findViewById(R.id.tobi_draggable);
    assertEquals(View.GONE, bubble.getVisibility());          // hidden until someone shows it
    // The values are set with setValue on the main thread. The idle that follows lets any observer
    // work posted to the looper update the views before they are checked.
    container.getTobiControllers().getVisibilityController().getVisible().setValue(true);
    container.getTobiControllers().getExpandController().getExpandedItem().setValue("Chiedi a TOBi");
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, bubble.getVisibility());
    assertNotNull(AppHarness.findText(bubble, "Chiedi a TOBi"));

    bubble.performClick();
    // List equality compares views with equals, which for views is identity, so the handler was
    // given the bubble itself.
    assertEquals(List.of(bubble), tapped);
  }
}
