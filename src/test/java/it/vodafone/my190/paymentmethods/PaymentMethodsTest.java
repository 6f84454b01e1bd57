package it.vodafone.my190.paymentmethods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import it.vodafone.my190.paymentmethods.details.data.PaymentMethodCard;
import it.vodafone.my190.paymentmethods.details.data.PaymentMethodCreditAccount;
import it.vodafone.my190.paymentmethods.details.viewModel.PaymentMethodDetailsViewModel;
import it.vodafone.my190.paymentmethods.viewModel.PaymentMethodsViewModel;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.home.HomeHarness;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.testsupport.LmnApp;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.Lines;

@RunWith(HostRunner.class)
public class PaymentMethodsTest {

  /** A subscription number whose stored payment method is a card (pay = 0) or a direct debit (pay = 1). */
  private static String number(int pay) {
    for (int i = 0; ; i++) {
      String n = "34740" + String.format("%05d", i);
      if (Lines.INSTANCE.pick(n + "#prepaid", 3) == 0 && Lines.INSTANCE.pick(n + "#pay", 2) == pay) return n;
    }
  }

  private static <T> T observe(LiveData<T> data) {
    data.observeForever(v -> { });
    return data.getValue();
  }

  private static PaymentMethodDetailsViewModel open(String number) {
    BillingInfoDataModel.INSTANCE.clear();
    LmnApp.login("K400", "sim:" + number + ":postpaid");
    PaymentMethodsViewModel list = LmnApp.viewModel(PaymentMethodsViewModel.class);
    observe(list.getError());
    LmnApp.await(() -> Boolean.FALSE.equals(observe(list.getLoaderVisible())));
    return LmnApp.viewModel(PaymentMethodDetailsViewModel.class);
  }

  /** Job: the payment-methods page shows the line's card, with its expiry as the card tab formats it. */
  @Test public void showsCard() {
    String n = number(0);
    PaymentMethodDetailsViewModel vm = open(n);
    List<PaymentMethodCard> cards = observe(vm.getPaymentCardItemList());
    assertEquals(1, cards.size());
    assertTrue(cards.get(0).getFormattedExpirationDate(), cards.get(0).getFormattedExpirationDate().matches("\\d\\d/20\\d\\d"));
    // No direct debit on this line: the credit-account tab gets nothing and shows its error.
    assertNull(observe(vm.getPaymentCreditAccountItemList()));
    assertTrue(vm.getError().getValue() != null);
    // the page's card tab lists it
    MainActivity a = HomeHarness.open("myvfit://view/native/payment_methods");
    HomeHarness.await(() -> AppHarness.findText(a.getWindow().getDecorView(), cards.get(0).getExpirationDate()) != null);
  }

  /** The credit-account tab shows a direct debit with its IBAN masked. */
  @Test public void showsCreditAccount() {
    PaymentMethodDetailsViewModel vm = open(number(1));
    List<PaymentMethodCreditAccount> accounts = observe(vm.getPaymentCreditAccountItemList());
    assertEquals(1, accounts.size());
    assertTrue(accounts.get(0).getMaskedIban().matches("IT\\*{4}\\d{4}"));
    assertNull(observe(vm.getPaymentCardItemList()));
  }
}
