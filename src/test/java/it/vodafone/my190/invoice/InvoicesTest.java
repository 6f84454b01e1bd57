/*
 * Checks a fixed line's page header against the stub server's invoices: after a postpaid landline
 * login, the view model loads and the test waits for the header. The expected text takes the
 * latest invoice's cents, divides by 100, formats it, swaps the dot for a comma and appends €.
 */
package it.vodafone.my190.invoice;

import static org.junit.Assert.assertEquals;

import it.vodafone.my190.iservices.main.ui.viewmodels.LocalIServiceViewModel;
import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.Lines;

@RunWith(HostRunner.class)
public class InvoicesTest {

  /** Job: a fixed line's page shows the amount of the customer's latest invoice. */
  @Test public void showsLatestInvoice() {
    it.vodafone.my190.domain.user.UserUseCase user = LmnApp.login("K700", "landline:0612700001:postpaid");
    LocalIServiceViewModel vm = LmnApp.viewModel(LocalIServiceViewModel.class);
    vm.loadData();
    LmnApp.await(() -> vm.getState().getValue().getHeaderUiModel() != null);
    // Index 0 of the stub list is taken as the latest invoice, the one the header must show.
    Lines.Invoice latest = Lines.INSTANCE.invoicesOf(user.getUser().getSubscriptionId()).get(0);
    String amount = Lines.INSTANCE.plain(latest.getTotalCents() / 100.0).replace('.', ',');
    assertEquals(amount + "€", vm.getState().getValue().getHeaderUiModel().getCurrentAmount());
  }
}
