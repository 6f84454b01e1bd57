/*
 * Checks that a prepaid line's residual credit, set in cents on the line served by Lines, reaches
 * LocalIServiceViewModel's header as a formatted euro amount.
 */
package it.vodafone.my190.residualcredit;

import static org.junit.Assert.assertEquals;

import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.Lines;

@RunWith(HostRunner.class)
public class ResidualCreditTest {

  /**
   * Takes a view model from LmnApp, calls loadData and waits for the header, so each call reads
   * the credit again.
   */
  private static String headerAmount() {
    LocalIServiceViewModel vm = LmnApp.viewModel(LocalIServiceViewModel.class);
    vm.loadData();
    LmnApp.await(() -> vm.getState().getValue().getHeaderUiModel() != null);
    return vm.getState().getValue().getHeaderUiModel().getCurrentAmount();
  }

  /** Job: a top-up line's page shows its residual credit, read again on every visit. */
  @Test public void showsCurrentCredit() {
    LmnApp.login("K600", "sim:3476000001:prepaid");
    // 1234 cents shows as "12,34€". The next case, 5 cents as "0,05€", checks the comma separator
    // and the leading zero.
    Lines.INSTANCE.line("3476000001", "sim").setCreditCents(1234);
    assertEquals("12,34€", headerAmount());
    Lines.INSTANCE.line("3476000001", "sim").setCreditCents(5);
    assertEquals("0,05€", headerAmount());
  }
}
