/*
 * Checks that SmartBackupLandingPageViewModel leaves its Loading state with a Success state
 * holding three cards.
 */
package it.vodafone.my190.smartbackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.smartbackup.ui.landing.model.LandingPageUiState;
import it.vodafone.my190.smartbackup.ui.landing.viewmodel.SmartBackupLandingPageViewModel;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

@RunWith(HostRunner.class)
public class SmartBackupLandingTest {

  /**
   * Waits only for the state to stop being Loading, so an error state is returned too and the
   * assertion message shows it.
   */
  private static LandingPageUiState load() {
    SmartBackupLandingPageViewModel vm = LmnApp.viewModel(SmartBackupLandingPageViewModel.class);
    LmnApp.await(() -> !(vm.getUiState().getValue() instanceof LandingPageUiState.Loading));
    return vm.getUiState().getValue();
  }

  /** Job: the smart-backup landing page loads its content from the address remote config gives. */
  @Test public void landingLoads() {
    LandingPageUiState state = load();
    assertTrue(String.valueOf(state), state instanceof LandingPageUiState.Success);
    // Three is the number of cards in the landing content served to this test.
    assertEquals(3, ((LandingPageUiState.Success) state).getData().getCards().size());
  }
}
