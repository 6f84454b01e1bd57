/*
 * Drives the MFA view models directly through JobHarness against stub server accounts. It covers
 * enrolment with MFAOtpViewModel, a later login that needs a second factor and is completed by an
 * OTP challenge, the settings and authorised-number state, the countdown kept when the code screen
 * is cleared, and blocking after wrong codes. account() registers a fresh account. count() counts
 * received requests by prefix, so typeCode can wait for a challenge request newer than the count
 * taken before.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

import static org.junit.Assert.*;

import it.vodafone.my190.authentication.domain.AuthenticationState;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.multifactorauth.ui.login.MFALoginViewModel;
import it.vodafone.my190.multifactorauth.ui.navigation.MFAAction;
import it.vodafone.my190.multifactorauth.ui.settings.MFASettingsViewModel;
import it.vodafone.my190.multifactorauth.ui.settings.authnumber.MFANumbersViewModel;
import it.vodafone.my190.otp.view.OtpUiState;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/** Jobs: MFA enrolment (number, OTP), MFA login (login screen, OTP), MFA settings and authorised numbers. */
@RunWith(HostRunner.class)
public class MFAOtpViewModelTest {

  /**
   * Appended to each name, so two accounts made within the same nanoTime window still differ.
   */
  private static int seq;

  /** A fresh account on the stub server, so enrolling it leaves the stored user alone. */
  private static LoginRoutes.Account account() {
    // For nanoTime % 100000 = 1234 and seq = 0, the name is "mfa12340".
    String name = "mfa" + System.nanoTime() % 100000 + (seq++);
    // Microseconds modulo 10^7, zero-padded to seven digits after "347", give a ten-digit number.
    String msisdn = "347" + String.format("%07d", (System.nanoTime() / 1000) % 10000000);
    List<LoginRoutes.Line> lines = new ArrayList<>(List.of(new LoginRoutes.Line(msisdn, "sim", "prepaid", false)));
    LoginRoutes.Account a = new LoginRoutes.Account(name, "Pass1234!", "C" + msisdn, "K" + msisdn, "Anna", "Bianchi",
        name + "@mail.example", "BNCNNA80A41H501X", lines);
    LoginRoutes.INSTANCE.addAccount(a);
    return a;
  }

  private static int count(String prefix) {
    return (int) StubServer.INSTANCE.getReceived().stream().filter(r -> r.startsWith(prefix)).count();
  }

  /** Waits for the challenge the view model opens when it starts, then types the code. */
  private static void typeCode(MFAOtpViewModel vm, int challengesBefore, String challengeCall) {
    // Waits for a request beyond the earlier count, so the code read below comes after this
    // challenge was opened.
    JobHarness.await(() -> count(challengeCall) > challengesBefore);
    long until = System.currentTimeMillis() + 500;
    // A further half second of wall-clock time passes before the code is typed.
    JobHarness.await(() -> System.currentTimeMillis() > until);
    vm.updateOtp(LoginRoutes.INSTANCE.getLastOtp(), true);
  }

  private static MFAOtpViewModel enrol(JobHarness h, LoginRoutes.Account a) {
    Object s = JobHarness.last(h.authentication().login(a.getUsername(), a.getPassword(), false, "CarrierApp", "YOUR_CLIENT_ID", null));
    assertSame(AuthenticationState.Success.INSTANCE, s);
    MFAOtpViewModel.Factory f = h.assistedFactory(MFAOtpViewModel.class);
    int before = count("POST /prod/authorization/v1/enrollment");
    // A number and false open an enrollment request for that number; the login below passes no
    // number and true and opens a user challenge instead.
    MFAOtpViewModel vm = f.create(null, a.getLines().get(0).getMsisdn(), false);
    typeCode(vm, before, "POST /prod/authorization/v1/enrollment");
    return vm;
  }

  @Test public void enrolThenLoginWithSecondFactor() {
    LoginRoutes.Account a = account();
    JobHarness h = new JobHarness();
    MFAOtpViewModel enrolment = enrol(h, a);
    // Enrolment is complete once the stub server marks the account VALIDATED.
    JobHarness.await(() -> "VALIDATED".equals(a.getMfaStatus()));
    assertTrue(enrolment.getUiState().getValue() instanceof OtpUiState.Success);
    assertEquals("+39" + a.getLines().get(0).getMsisdn(), a.getFactors().get(0).getMsisdn());

    // after a logout, the next login: the password alone is not enough
    JobHarness.last(h.authentication().logout());
    // A new harness after logout, so the login starts without state from the enrolment.
    h = new JobHarness();
    MFALoginViewModel login = h.viewModel(MFALoginViewModel.class);
    login.getUiState().getUsername().setValue(a.getUsername());
    login.getUiState().getPassword().setValue(a.getPassword());
    AtomicReference<MFAAction> next = new AtomicReference<>();
    // The first callback fails the test if the login succeeds on the password alone; the second
    // records the next MFA action.
    login.login("Accedi", () -> { fail("logged in without second factor"); return kotlin.Unit.INSTANCE; },
        (code, message, action, unlock) -> { next.set(action); return kotlin.Unit.INSTANCE; });
    JobHarness.await(() -> next.get() != null);
    assertEquals(MFAAction.START, next.get());

    // the code sent to the default number completes the login
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    // No line is known before the second factor is validated.
    assertNull(JobHarness.line(users));
    MFAOtpViewModel.Factory f = h.assistedFactory(MFAOtpViewModel.class);
    int before = count("POST /prod/authorization/v1/user/" + a.getUsername() + "/challenge");
    MFAOtpViewModel otp = f.create(null, null, true);
    typeCode(otp, before, "POST /prod/authorization/v1/user/" + a.getUsername() + "/challenge");
    JobHarness.await(() -> JobHarness.line(users) != null);
    assertEquals(a.getLines().get(0).getMsisdn(), JobHarness.line(users));
    // The login is completed through the v2 endpoint that validates the challenge.
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/authorization/v2/validateMfaChallengeAndLogin"));

    // settings: MFA is on, the default number is the enrolled one
    assertEquals(com.lorrania.foundation.localization.VFGContentManager.INSTANCE.getValueById(it.vodafone.my190.R.string.settings_manage_2fa_title, null),
        h.viewModel(MFASettingsViewModel.class).getUiState().getTitle());
    MFANumbersViewModel numbers = h.viewModel(MFANumbersViewModel.class);
    JobHarness.await(() -> numbers.getUiState().getDefaultFactor() != null);
    assertEquals(a.getLines().get(0).getMsisdn(), numbers.getUiState().getDefaultFactor());
  }

  /** Leaving the code screen stores the full countdown again and stops it. */
  @Test public void clearedCodeScreenStopsItsCountdown() {
    LoginRoutes.Account a = account();
    JobHarness h = new JobHarness();
    assertSame(AuthenticationState.Success.INSTANCE,
        JobHarness.last(h.authentication().login(a.getUsername(), a.getPassword(), false, "CarrierApp", "YOUR_CLIENT_ID", null)));
    MFAOtpViewModel.Factory f = h.assistedFactory(MFAOtpViewModel.class);
    // A separate ViewModelStore holds the code screen's view model, so clear() ends it as leaving
    // the screen would.
    androidx.lifecycle.ViewModelStore screen = new androidx.lifecycle.ViewModelStore();
    screen.put("otp", f.create(null, a.getLines().get(0).getMsisdn(), false));
    screen.clear();
    // Five seconds of main-looper time pass; the stored countdown must still read 31.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(31, it.vodafone.my190.storage.StorageManager.getInstance().getOtpTimerRemainingTime());
  }

  @Test public void wrongCodesThenBlocked() {
    LoginRoutes.Account a = account();
    JobHarness h = new JobHarness();
    Object s = JobHarness.last(h.authentication().login(a.getUsername(), a.getPassword(), false, "CarrierApp", "YOUR_CLIENT_ID", null));
    assertSame(AuthenticationState.Success.INSTANCE, s);
    MFAOtpViewModel.Factory f = h.assistedFactory(MFAOtpViewModel.class);
    int before = count("POST /prod/authorization/v1/enrollment");
    MFAOtpViewModel vm = f.create(null, a.getLines().get(0).getMsisdn(), false);
    JobHarness.await(() -> count("POST /prod/authorization/v1/enrollment") > before);
    long until = System.currentTimeMillis() + 500;
    JobHarness.await(() -> System.currentTimeMillis() > until);
    // Three wrong codes in a row; each gives an Error, and only the third is blocking.
    for (int i = 1; i <= 3; i++) {
      vm.updateOtp("000000", true);
      JobHarness.await(() -> vm.getUiState().getValue() instanceof OtpUiState.Error);
      assertEquals(i == 3, ((OtpUiState.Error) vm.getUiState().getValue()).getBlocking());
    }
    // Failed attempts leave the account's MFA status PENDING.
    assertEquals("PENDING", a.getMfaStatus());
  }
}
