/*
 * Checks that the privacy view model, once its live data is observed, publishes its sections and a
 * warning text while keeping the warning hidden.
 */
package it.vodafone.my190.privacyandpolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.testsupport.LmnApp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

@RunWith(HostRunner.class)
public class PrivacyAndPolicyTest {

  /** Job: the privacy page (route privacy) loads the page of this app version and lists its entries. */
  @Test public void privacyPageLoads() {
    PrivacyAndPolicyViewModel vm = LmnApp.viewModel(PrivacyAndPolicyViewModel.class);
    // Observing forever with an empty observer makes each LiveData active without acting on any
    // value it sends.
    vm.sectionsLiveData.observeForever(v -> { });
    vm.warningLiveData.observeForever(v -> { });
    LmnApp.await(() -> vm.sectionsLiveData.getValue() != null);
    List<?> items = vm.sectionsLiveData.getValue();
    // Six sections are expected, and the warning text must contain 14.4.0 even though
    // getShowWarning stays false.
    assertEquals(6, items.size());
    assertTrue(vm.warningLiveData.getValue(), vm.warningLiveData.getValue().contains("14.4.0"));
    assertEquals(Boolean.FALSE, vm.getShowWarning().getValue());
  }
}
