package it.vodafone.my190.termsandconditions;

import static org.junit.Assert.*;

import it.vodafone.my190.login.JobHarness;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.StubServer;

/** Job: the terms-and-conditions screen (route terms-and-conditions) loads the page of this app version. */
@RunWith(HostRunner.class)
public class TermsAndConditionsViewModelTest {

  @Test public void loadsTheTermsPage() {
    JobHarness h = new JobHarness();
    TermAndConditionDataModel.getInstance().clear();
    TermsAndConditionsViewModel vm = h.viewModel(TermsAndConditionsViewModel.class);
    AtomicReference<List> sections = new AtomicReference<>();
    AtomicReference<String> title = new AtomicReference<>();
    vm.sectionsLiveData.observeForever(sections::set);
    vm.warningLiveData.observeForever(title::set);
    JobHarness.await(() -> sections.get() != null);
    assertTrue(StubServer.INSTANCE.getReceived().stream().anyMatch(r -> r.startsWith("GET /content/myvf/pages/pre-hp/terms/terms-page.prehp.")));
    assertFalse(sections.get().isEmpty());
    assertTrue(title.get(), title.get().startsWith("Termini e condizioni"));
    assertEquals(Boolean.FALSE, vm.getShowWarning().getValue());
    assertEquals(Boolean.FALSE, vm.getErrorVisibility().getValue());
  }
}
