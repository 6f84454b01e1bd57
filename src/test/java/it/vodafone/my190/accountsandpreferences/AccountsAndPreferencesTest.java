package it.vodafone.my190.accountsandpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import it.vodafone.my190.testsupport.LmnApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;

@RunWith(HostRunner.class)
public class AccountsAndPreferencesTest {

  /** Job: the accounts-and-preferences menu (route account_and_preferences) leads a signed-in user to each page. */
  @Test public void menuForSignedInUser() {
    LmnApp.login("K500", "sim:3475000001:prepaid");
    AccountsAndPreferencesViewModel vm = LmnApp.viewModel(AccountsAndPreferencesViewModel.class);
    assertEquals("myvfit://view/native/user_info?x-a=All", vm.getUserInfoMenu().getValue().getActionUrl());
    assertEquals("myvfit://view/native/netperform_settings?x-a=All", vm.getSettingsMenu().getValue().getActionUrl());
    assertNotNull(vm.getPrivacyConsentMenu().getValue());
    assertTrue(vm.getPrivacyConsentMenu().getValue().getActionUrl(), vm.getPrivacyConsentMenu().getValue().getActionUrl().startsWith("myvfit://view/native/privacy_pref"));
    // The payment page is a hybrid page on the content host, its address encoded inside pageURL.
    assertTrue(vm.getPaymentMenu().getValue().getActionUrl().startsWith("myvfit://view/hybrid?pageURL="
        + java.net.URLEncoder.encode(stubserver.StubServer.INSTANCE.getBaseUrl() + "content/myvf-consumer/app/mop/")));
  }
}
