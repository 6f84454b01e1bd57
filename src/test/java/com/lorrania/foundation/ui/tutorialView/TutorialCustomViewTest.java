/*
 * Builds the tutorial view on a bare activity and gives it a two-page configuration with a primary
 * action button. It then finds the inner ViewPager2 and the buttons by walking the view tree. The
 * test checks that the page count follows the items, that moving the pager reports the new
 * position to the page listener, and that the primary button runs its action once.
 */
package com.lorrania.foundation.ui.tutorialView;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;
import it.vodafone.my190.HostRunner;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class TutorialCustomViewTest {

  /**
   * A depth-first walk that adds v itself and then each matching descendant, in child order, to
   * out and returns that same list. When nothing matches the list stays empty, and a caller's
   * get(0) then throws.
   */
  private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
    if (type.isInstance(v)) out.add(type.cast(v));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), type, out);
    return out;
  }

  @Test public void pagesFollowTheConfigurationAndThePrimaryButtonActs() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TutorialCustomView tutorial = new TutorialCustomView(activity, null);
    activity.setContentView(tutorial);
    List<Integer> positions = new ArrayList<>();
    List<String> clicked = new ArrayList<>();
    tutorial.setOnPageChangedListener(p -> { positions.add(p); return kotlin.Unit.INSTANCE; });
    // The configuration holds two items, so the adapter checked below must report two pages.
    tutorial.setTutorialConfiguration(new TutorialConfig(TutorialItemType.MEDIA_TYPE, null,
        Arrays.asList(new TutorialItem("Benvenuto", "La tua app", null, null, null, null, false, null),
            new TutorialItem("Offerte", "Scopri le offerte", null, null, null, null, false, null)),
        new TutorialActionButton("Avanti", () -> { clicked.add("Avanti"); return kotlin.Unit.INSTANCE; }),
        null, null, false, false));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    ViewPager2 pager = all(tutorial, ViewPager2.class, new ArrayList<>()).get(0);
    assertEquals(2, pager.getAdapter().getItemCount());
    // Passing false moves straight to page 1 with no animation. The positions are read only after
    // idling, so any queued page callback has run first.
    pager.setCurrentItem(1, false);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // Only the last reported position is checked, because the listener may also have been called
    // for the first page.
    assertEquals(Integer.valueOf(1), positions.get(positions.size() - 1));

    // The button is matched by its text, so a change to the label in the configuration must also
    // be made in this filter.
    Button primary = all(tutorial, Button.class, new ArrayList<>()).stream()
        .filter(b -> "Avanti".contentEquals(b.getText())).findFirst().orElseThrow(() -> new AssertionError("no primary button"));
    primary.performClick();
    assertEquals(List.of("Avanti"), clicked);
  }
}
