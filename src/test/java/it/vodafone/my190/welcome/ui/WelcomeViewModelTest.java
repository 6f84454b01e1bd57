package it.vodafone.my190.welcome.ui;

import static org.junit.Assert.*;

import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.welcome.data.model.WelcomePageType;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

/** Job: the welcome terms page (WelcomeFragment's view model): terms first, then permissions; shows counted. */
@RunWith(HostRunner.class)
public class WelcomeViewModelTest {

  @Test public void termsThenPermissionsAndCounting() {
    JobHarness h = new JobHarness();
    WelcomeViewModel first = h.viewModel(WelcomeViewModel.class);
    assertEquals(WelcomePageType.TERMS, first.getPageTypeState().getValue());
    assertEquals("myvfit://view/native/terms-and-conditions?overlayType=forced&originFlow=PREHP", first.getTermsUri().toString());
    // accepting the terms moves the page on to the permissions
    first.setPageType(WelcomePageType.PERMISSIONS);
    assertEquals(WelcomePageType.PERMISSIONS, first.getPageTypeState().getValue());
    assertEquals(0, first.getItems().size() % 2);
    // each showing before the terms are accepted is counted
    WelcomeViewModel second = h.viewModel(WelcomeViewModel.class);
    assertEquals(first.getPageCount() + 1, second.getPageCount());
  }
}
