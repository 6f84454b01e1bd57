/*
 * Builds the languages sub item view directly from language data: two entries, the current code
 * and a selection callback. It attaches the view to a bare activity and checks that its list holds
 * one row per language.
 */
package com.lorrania.mva10.framework.settings.ui.settings.applanguage;

import static org.junit.Assert.*;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lorrania.mva10.framework.settings.models.AppLanguageData;
import com.lorrania.mva10.framework.settings.models.AppLanguageItemModel;
import it.vodafone.my190.HostRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class AppLanguagesViewTest {

  /** The settings' languages sub item lists the languages it is given. */
  @Test public void theSubItemListsItsLanguages() {
    AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // The ArrayList copy of the immutable List.of gives the view a list that can be changed.
    List<AppLanguageItemModel> languages = new ArrayList<>(List.of(
        new AppLanguageItemModel("it", "Italiano", "ic_flag"), new AppLanguageItemModel("en", "English", "ic_flag")));
    // createView uses the activity as its context and returns the root view. The selection
    // callback does nothing and returns kotlin.Unit, as a Kotlin function type requires.
    View view = new AppLanguagesView(new AppLanguageData(languages, "it", (item, position) -> kotlin.Unit.INSTANCE)).createView(activity);
    activity.setContentView(view);
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // This relies on the RecyclerView being the root's first child. If that layout changes, this
    // cast fails.
    RecyclerView list = (RecyclerView) ((ViewGroup) view).getChildAt(0);
    assertEquals(2, list.getAdapter().getItemCount());
  }
}
