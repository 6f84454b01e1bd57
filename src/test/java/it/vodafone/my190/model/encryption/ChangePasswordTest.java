/*
 * Exercises the encrypted password-change request against an account registered on the stub
 * server. A wrong old password and then a mismatched confirmation are both refused and leave the
 * password unchanged; a valid request replaces it. Logins then succeed only with the new password.
 * change() clears the shared SpeedTestBus, observes it, sends the request and waits for a posted
 * response, so each call reads only its own answer.
 */
package it.vodafone.my190.model.encryption;

import static org.junit.Assert.*;

import it.vodafone.my190.authentication.domain.AuthenticationState;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.model.net.password.model.PasswordChangeResponse;
import it.vodafone.my190.ComponentHolder;
import it.vodafone.my190.store.SpeedTestBus;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.LoginRoutes;

/** Job: change the password (the password form's request: encrypted passwords to the account service). */
@RunWith(HostRunner.class)
public class ChangePasswordTest {

  /**
   * The arguments reach sendEncryptedRequest in a different order: new password, confirmation,
   * user, old password.
   */
  private static PasswordChangeResponse change(String user, String oldPassword, String newPassword, String confirmation) {
    AtomicReference<PasswordChangeResponse> got = new AtomicReference<>();
    // Clearing first keeps a response left by an earlier call from being read as this one's.
    SpeedTestBus.getInstance().clear();
    // observeForever needs no lifecycle owner; null values are skipped so only a real response
    // ends the wait.
    SpeedTestBus.getInstance().getData().observeForever(r -> { if (r != null) got.set(r); });
    new EncryptedRequestSender(ComponentHolder.getInstance().provideApiClient()).sendEncryptedRequest(newPassword, confirmation, user, oldPassword);
    JobHarness.await(() -> got.get() != null);
    return got.get();
  }

  @Test public void newPasswordReplacesTheOld() {
    // The suffix gives each run distinct ids and a distinct number; for n = 42 the line becomes
    // "3450000042", since %07d pads to seven digits.
    long n = System.nanoTime() % 1000000;
    LoginRoutes.Account a = new LoginRoutes.Account("pwd" + n, "Old1234!", "C" + n, "K" + n, "Paolo", "Gialli",
        "pwd" + n + "@mail.example", "GLLPLA80A01H501W", new ArrayList<>(List.of(new LoginRoutes.Line("345" + String.format("%07d", n), "sim", "prepaid", false))));
    LoginRoutes.INSTANCE.addAccount(a);
    // the user agent a device's runtime sets (the older client's header interceptor sends it)
    if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    JobHarness h = new JobHarness();
    // wrong old password, then a confirmation that differs: refused, nothing changes
    assertEquals(2, change(a.getUsername(), "nope", "New1234!", "New1234!").getCode());
    assertEquals(3, change(a.getUsername(), "Old1234!", "New1234!", "Other123!").getCode());
    assertEquals("Old1234!", a.getPassword());
    PasswordChangeResponse ok = change(a.getUsername(), "Old1234!", "New1234!", "New1234!");
    assertEquals(0, ok.getCode());
    // the new password logs in, the old one no longer does
    assertSame(AuthenticationState.Success.INSTANCE,
        JobHarness.last(h.authentication().login(a.getUsername(), "New1234!", false, "CarrierApp", "YOUR_CLIENT_ID", null)));
    // The old password must now give an Error state rather than Success.
    Object old = JobHarness.last(h.authentication().login(a.getUsername(), "Old1234!", false, "CarrierApp", "YOUR_CLIENT_ID", null));
    assertTrue(old instanceof AuthenticationState.Error);
  }
}
