/*
 * Drives the login screen's view model against the stub server and checks the state it ends in.
 * The private helper fills the fields, presses login and runs the main looper until the auth state
 * is neither Idle nor Loading. Each test builds its own JobHarness, so it gets a fresh view model
 * from the app's Hilt graph. Results are read from that state, from the requests the stub server
 * logged and from the session user in the singleton component.
 */
package it.vodafone.my190.login;

import static org.junit.Assert.*;

import it.vodafone.my190.authentication.view.AuthUIState;
import it.vodafone.my190.domain.user.UserUseCase;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/** Job: log in with username and password on the login screen (LoginFragment's view model). */
@RunWith(HostRunner.class)
public class LoginViewModelTest {

  private static AuthUIState login(LoginViewModel vm, String user, String password) {
    vm.updateCredentials(user, password);
    vm.onLoginClick();
    // Waiting past both Idle and Loading returns only on a settled outcome; a click that starts
    // nothing makes await time out after 20 s.
    JobHarness.await(() -> !(vm.getAuthUiStateFlow().getValue() instanceof AuthUIState.Idle)
        && !(vm.getAuthUiStateFlow().getValue() instanceof AuthUIState.Loading));
    return vm.getAuthUiStateFlow().getValue();
  }

  @Test public void storedUserLogsIn() {
    JobHarness h = new JobHarness();
    AuthUIState s = login(h.viewModel(LoginViewModel.class), "stubuser", "Stub1234!");
    // On an Error the assertion message is its code, so a refused login shows why.
    assertTrue(s instanceof AuthUIState.Error ? ((AuthUIState.Error) s).getCode() : s.toString(), s instanceof AuthUIState.Success);
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/authorization/v2/loginByUsernameAndPassword"));
    // the user of the session is the account's, on its line
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    // The expected line is the first of the stub account's lines.
    String line = LoginRoutes.INSTANCE.getAccounts().get("stubuser").getLines().get(0).getMsisdn();
    assertEquals(line, JobHarness.line(users));
  }

  @Test public void wrongPasswordIsRefused() {
    JobHarness h = new JobHarness();
    AuthUIState s = login(h.viewModel(LoginViewModel.class), "stubuser", "wrong");
    assertTrue(s instanceof AuthUIState.Error);
    assertEquals("wrong-credentials", ((AuthUIState.Error) s).getCode());
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    // A refused login leaves no current user, so line returns null.
    assertNull(JobHarness.line(users));
  }

  @Test public void loginNeedsBothFields() {
    JobHarness h = new JobHarness();
    LoginViewModel vm = h.viewModel(LoginViewModel.class);
    vm.updateCredentials("stubuser", "");
    assertFalse(vm.getUiStateFlow().getValue().getLoginEnabled());
    // Counting requests before the click limits the later check to requests this click made.
    int before = StubServer.INSTANCE.getReceived().size();
    vm.onLoginClick();
    // The condition already holds, so this idles the main looper once, letting any work the click
    // queued run.
    JobHarness.await(() -> true);
    assertTrue(vm.getAuthUiStateFlow().getValue() instanceof AuthUIState.Idle);
    assertFalse(StubServer.INSTANCE.getReceived().subList(before, StubServer.INSTANCE.getReceived().size())
        .stream().anyMatch(r -> r.contains("loginByUsernameAndPassword")));
    vm.updateCredentials(null, "x");
    assertTrue(vm.getUiStateFlow().getValue().getLoginEnabled());
    // an error disables the button until refreshLoginEnabled looks at the fields again
    vm.showError("boom");
    assertFalse(vm.getUiStateFlow().getValue().getLoginEnabled());
    vm.refreshLoginEnabled();
    assertTrue(vm.getUiStateFlow().getValue().getLoginEnabled());
  }
}
