package it.vodafone.my190.preferences;

import static org.junit.Assert.assertEquals;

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
    vm.getPreferences().observeForever(v -> { });
    List<Object> rows = vm.getPreferences().getValue();
    assertEquals(6, rows.size());
    assertEquals("Applicazione", ((SectionsItem) rows.get(0)).getGroupLabel());
    assertEquals("myvfit://view/native/preference", ((ActionListItem) rows.get(1)).getActionURL());
    assertEquals("Privacy", ((SectionsItem) rows.get(3)).getGroupLabel());
  }
}
