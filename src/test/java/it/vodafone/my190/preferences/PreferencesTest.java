/*
 * Checks the settings page from two sides: the rows built by the view model from remote config,
 * and the fragment opened by the netperform_settings deep link. The rows are one list mixing
 * SectionsItem headers and ActionListItem links in display order. The route test only checks that
 * the page's RecyclerView lays out all six rows.
 */
package it.vodafone.my190.preferences;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import it.vodafone.my190.R;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.model.net.configuration.preferences.ActionListItem;
import it.vodafone.my190.model.net.configuration.preferences.SectionsItem;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

@RunWith(HostRunner.class)
public class PreferencesTest {

  /** Job: the settings page (route netperform_settings) lists the sections and links remote config gives. */
  @Test public void listsSectionsAndLinks() {
    PreferencesViewModel vm = LmnApp.viewModel(PreferencesViewModel.class);
    // The observer keeps the LiveData active, so getValue returns the current rows.
    vm.getPreferences().observeForever(v -> { });
    List<Object> rows = vm.getPreferences().getValue();
    // Of the six rows, 0 and 3 are section headers and 1 is the first header's link; rows 2, 4 and
    // 5 are not checked.
    assertEquals(6, rows.size());
    assertEquals("Applicazione", ((SectionsItem) rows.get(0)).getGroupLabel());
    assertEquals("myvfit://view/native/preference", ((ActionListItem) rows.get(1)).getActionURL());
    assertEquals("Privacy", ((SectionsItem) rows.get(3)).getGroupLabel());
  }

  /** The route's page lays its rows out on the screen (its list has a layout manager). */
  @Test public void routeShowsTheRows() {
    MainActivity a = AppHarness.launch();
    AppHarness.<DeepLinkExecutor>field(a, "deepLinkExecutor").executeAnchor("myvfit://view/native/netperform_settings", null, null);
    AppHarness.await(() -> AppHarness.find(a, PreferencesFragment.class) != null && AppHarness.find(a, PreferencesFragment.class).getView() != null);
    RecyclerView list = AppHarness.find(a, PreferencesFragment.class).getView().findViewById(R.id.preferencesRecycler);
    // A RecyclerView without a layout manager lays out no children, so without one this wait never
    // reaches six.
    AppHarness.await(() -> list.getChildCount() == 6);
  }
}
