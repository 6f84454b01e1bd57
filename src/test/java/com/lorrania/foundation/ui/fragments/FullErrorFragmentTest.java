/*
 * Drives the full-screen error fragment in two ways. The first test runs the whole app and opens a
 * news deep link whose identifier matches nothing, so the news navigator raises its error flag and
 * shows the fragment; it then watches that flag through the navigator's view model to follow the
 * retry. The second test builds the fragment with its builder on a bare activity, recreates the
 * activity, and checks that the title, description and button texts come back on the restored
 * fragment.
 */
package com.lorrania.foundation.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import com.lorrania.foundation.vo.FullErrorStateBuilder;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.mynews.navigator.NewsNavigatorFragment;
import it.vodafone.mynews.navigator.viewModel.NewsNavigatorViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(HostRunner.class)
public class FullErrorFragmentTest {

  /** Job: the full error state a news page shows when its news cannot be had: texts, and a retry that loads again. */
  @Test public void theErrorStateShowsItsTextsAndRetryLoadsAgain() {
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    // Because the identifier matches no news, the load fails and the navigator goes into its error
    // state.
    executor.executeAnchor("myvfit://view/native/news?identifier=no-such-news", null, null);
    // The wait ends only when the error fragment has a view, the navigator exists and its error
    // flag is true, so the texts are read after the error is both shown and flagged.
    AppHarness.await(() -> {
      FullErrorFragment f = AppHarness.find(a, FullErrorFragment.class);
      NewsNavigatorFragment n = AppHarness.find(a, NewsNavigatorFragment.class);
      return f != null && f.getView() != null && n != null && Boolean.TRUE.equals(errors(n).getValue());
    });
    FullErrorFragment f = AppHarness.find(a, FullErrorFragment.class);
    assertEquals(a.getString(R.string.mvn_error_op_title), ((TextView) f.requireView().findViewById(R.id.title_text)).getText().toString());
    assertEquals(a.getString(R.string.mvn_error_op_description), ((TextView) f.requireView().findViewById(R.id.description_text)).getText().toString());
    TextView retry = f.requireView().findViewById(R.id.retry_button);
    assertEquals(a.getString(R.string.mvn_error_op_button_text), retry.getText().toString());

    // The LiveData is read once and kept, so the assertions after the click watch the same object
    // that the retry updates.
    MutableLiveData<Boolean> errors = errors(AppHarness.find(a, NewsNavigatorFragment.class));
    // performClick returns true only when a click listener is attached, so this also proves the
    // retry button is wired.
    assertTrue(retry.performClick());
    assertEquals(Boolean.FALSE, errors.getValue());       // the retry hides the error and asks again...
    AppHarness.await(() -> Boolean.TRUE.equals(errors.getValue()));   // ...which fails again for this news
  }

  /** Job: the error state outlives its screen being recreated (a rotation): the restored fragment shows its texts. */
  @Test public void theErrorStateKeepsItsTextsWhenTheScreenIsRecreated() {
    ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
    Fragment error = new FullErrorStateBuilder().setTitle("Ops").setDescription("Servizio non disponibile")
        .setActionButtonText("Riprova").setActionButtonClickListener(v -> kotlin.Unit.INSTANCE).build();
    screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, error).commitNow();

    // recreate destroys the activity and builds a new one, and the fragment manager restores the
    // fragment. The old reference is stale, so the fragment is looked up again by its container
    // id.
    screen.recreate();
    FullErrorFragment f = (FullErrorFragment) screen.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
    assertEquals("Ops", ((TextView) f.requireView().findViewById(R.id.title_text)).getText().toString());
    assertEquals("Servizio non disponibile", ((TextView) f.requireView().findViewById(R.id.description_text)).getText().toString());
    assertEquals("Riprova", ((TextView) f.requireView().findViewById(R.id.retry_button)).getText().toString());
  }

  /**
   * Gets the navigator's view model through the harness helper, keyed by the private field name
   * string, and returns its error LiveData. Renaming that field breaks both tests.
   */
  private static MutableLiveData<Boolean> errors(NewsNavigatorFragment n) {
    return AppHarness.<NewsNavigatorViewModel>field(n, "newsNavigatorViewModel").getErrorLiveData();
  }
}
