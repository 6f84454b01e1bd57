/*
 * Drives EnrichmentPlusViewModel against the stub server. challenged creates the view model and
 * waits for its challenge request and then half a second more; wrong submits a wrong code and
 * returns the Error state that follows. The tests check that the code the stub last sent logs the
 * line in, that the third wrong code in a row gives a blocking error, and that a device with no
 * known line gets a blocking error.
 */
package it.vodafone.my190.enrichment.view;

import static org.junit.Assert.*;

import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.otp.view.OtpUiState;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/** Job: network-enrichment login with the Enrichment+ OTP challenge (EnrichmentPlusFragment's view model). */
@RunWith(HostRunner.class)
public class EnrichmentPlusViewModelTest {

  private static EnrichmentPlusViewModel challenged(JobHarness h) {
    // The count is taken before the view model is created, so only the request this view model
    // sends ends the wait.
    int asked = count("GET /prod/authorization/v1/retrieveNetworkEnrichmentChallenge");
    EnrichmentPlusViewModel vm = h.viewModel(EnrichmentPlusViewModel.class);
    JobHarness.await(() -> count("GET /prod/authorization/v1/retrieveNetworkEnrichmentChallenge") > asked);
    // The extra half second of wall-clock time gives the challenge's answer time to reach the view
    // model before a code is typed.
    long until = System.currentTimeMillis() + 500;
    JobHarness.await(() -> System.currentTimeMillis() > until);
    return vm;
  }

  private static int count(String request) {
    // This is an exact match on the request line, not a prefix match, so each counted entry is
    // exactly that request.
    return (int) StubServer.INSTANCE.getReceived().stream().filter(request::equals).count();
  }

  private static OtpUiState.Error wrong(EnrichmentPlusViewModel vm) {
    // 000000 is the code every test uses as wrong, and true is passed as the second argument on
    // every call here.
    vm.updateOtp("000000", true);
    JobHarness.await(() -> vm.getUiState().getValue() instanceof OtpUiState.Error);
    return (OtpUiState.Error) vm.getUiState().getValue();
  }

  @Test public void otpChallengeLogsIn() {
    JobHarness h = JobHarness.knownDevice();
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    EnrichmentPlusViewModel vm = challenged(h);
    assertFalse(wrong(vm).getBlocking());
    // After a wrong code no line is signed in yet.
    assertNull(JobHarness.line(users));
    vm.updateOtp(LoginRoutes.INSTANCE.getLastOtp(), true);
    JobHarness.await(() -> JobHarness.line(users) != null);
    assertTrue(vm.getUiState().getValue() instanceof OtpUiState.Success);
    assertEquals(LoginRoutes.INSTANCE.getAccounts().get("stubuser").getLines().get(0).getMsisdn(), JobHarness.line(users));
  }

  @Test public void thirdWrongCodeBlocks() {
    EnrichmentPlusViewModel vm = challenged(JobHarness.knownDevice());
    assertFalse(wrong(vm).getBlocking());
    // The code is cleared between tries, and only the third wrong code in a row returns an error
    // that blocks.
    vm.clearOtp();
    assertFalse(wrong(vm).getBlocking());
    vm.clearOtp();
    assertTrue(wrong(vm).getBlocking());
  }

  @Test public void unknownLineGetsBlockingError() {
    // This is a plain JobHarness rather than knownDevice, and the view model reaches an Error on
    // its own, with no code entered.
    JobHarness h = new JobHarness();
    EnrichmentPlusViewModel vm = h.viewModel(EnrichmentPlusViewModel.class);
    JobHarness.await(() -> vm.getUiState().getValue() instanceof OtpUiState.Error);
    assertTrue(((OtpUiState.Error) vm.getUiState().getValue()).getBlocking());
  }
}
