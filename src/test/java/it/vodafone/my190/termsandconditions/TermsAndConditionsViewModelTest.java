/*
 * Loads the terms page through the screen's view model against the stub server. It checks the
 * request path, the sections, the title and that the warning and error are hidden. It then posts a
 * response with a title but no sections and checks that the warning shows.
 */
package it.vodafone.my190.termsandconditions;

import static org.junit.Assert.*;

import com.google.gson.Gson;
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

  /**
   * These hold the latest values the observers receive, so the polling conditions passed to await
   * can read them from inside the lambdas.
   */
  private final AtomicReference<List> sections = new AtomicReference<>();
  private final AtomicReference<String> title = new AtomicReference<>();

  /** The screen's view model, once the server's page has arrived. */
  private TermsAndConditionsViewModel loadedPage() {
    JobHarness h = new JobHarness();
    // The data model is a singleton; clearing it keeps a response from an earlier test from
    // filling the sections before the server is asked.
    TermAndConditionDataModel.getInstance().clear();
    TermsAndConditionsViewModel vm = h.viewModel(TermsAndConditionsViewModel.class);
    vm.sectionsLiveData.observeForever(sections::set);
    vm.warningLiveData.observeForever(title::set);
    JobHarness.await(() -> sections.get() != null);
    return vm;
  }

  @Test public void loadsTheTermsPage() {
    TermsAndConditionsViewModel vm = loadedPage();
    assertTrue(StubServer.INSTANCE.getReceived().stream().anyMatch(r -> r.startsWith("GET /content/myvf/pages/pre-hp/terms/terms-page.prehp.")));
    assertFalse(sections.get().isEmpty());
    assertTrue(title.get(), title.get().startsWith("Termini e condizioni"));
    assertEquals(Boolean.FALSE, vm.getShowWarning().getValue());
    assertEquals(Boolean.FALSE, vm.getErrorVisibility().getValue());
  }

  @Test public void aPageWithATitleButNoSectionsShowsTheWarning() {
    TermsAndConditionsViewModel vm = loadedPage();
    TermAndConditionDataModel.getInstance().postResponse(
        new Gson().fromJson("{\"code\":0,\"status\":200,\"title\":\"Termini\"}", TermAndConditionResponse.class));
    JobHarness.await(() -> "Termini".equals(title.get()));
    assertNull(sections.get());
    assertEquals(Boolean.TRUE, vm.getShowWarning().getValue());
    // It is cleared again so that the next test does not start from this response without
    // sections.
    TermAndConditionDataModel.getInstance().clear();
  }
}
