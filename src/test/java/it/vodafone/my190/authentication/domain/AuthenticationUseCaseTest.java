/*
 * Runs the authentication use case through JobHarness against the stub server. It covers
 * network-enrichment login, its refusal when the device is not set up as known, login with a
 * username and password followed by logout, and identity-provider token login behind a flag read
 * from a system property. Each test checks the returned state and the request lines the stub
 * server recorded. Most tests also check the current line that the user use case exposes.
 */
package it.vodafone.my190.authentication.domain;

import static org.junit.Assert.*;

import it.vodafone.my190.application.MyVodafoneApplication;
import it.vodafone.my190.device.domain.SaveDeviceInfoUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.login.identityprovider.domain.models.LoginByIdentityProviderResult;
import it.vodafone.my190.login.identityprovider.domain.usecases.LoginByIdentityProviderUseCase;
import it.vodafone.my190.storage.StorageManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import it.vodafone.my190.HostRunner;
import stubserver.LoginRoutes;
import stubserver.StubServer;

/** Jobs: network-enrichment login, identity-SDK token login, login and logout (AuthenticationUseCase as the app builds it). */
@RunWith(HostRunner.class)
public class AuthenticationUseCaseTest {

  /**
   * The identity-provider test sets this property, so clearing it after every test stops later
   * tests in the same process from seeing the flag turned on.
   */
  @After public void tearDown() {
    System.clearProperty("remoteconfig.ff_id_login");
  }

  /**
   * Fixes the other login arguments so that tests vary only the username and password; the two
   * enrichment tests pass null for both.
   */
  private static AuthenticationState login(AuthenticationUseCase uc, String user, String password) {
    return JobHarness.last(uc.login(user, password, false, "CarrierApp", "YOUR_CLIENT_ID", null));
  }

  @Test public void networkEnrichmentLogin() {
    JobHarness h = JobHarness.knownDevice();
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    // No current line exists before login, so the equality at the end shows that login set one.
    assertNull(JobHarness.line(users));
    AuthenticationState s = login(h.authentication(), null, null);
    // When login fails, the message argument is the error's code, so the failure reports the
    // server's reason and not only the mismatched state.
    assertSame(s instanceof AuthenticationState.Error ? ((AuthenticationState.Error) s).getCode() : "", AuthenticationState.Success.INSTANCE, s);
    // getReceived holds "METHOD path" strings, so this line proves that the enrichment endpoint
    // was called.
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/authorization/v2/loginByNetworkEnrichment"));
    // The current line must be the first line of the stub account named stubuser.
    assertEquals(LoginRoutes.INSTANCE.getAccounts().get("stubuser").getLines().get(0).getMsisdn(), JobHarness.line(users));
  }

  @Test public void unknownDeviceIsNotEnriched() {
    JobHarness h = new JobHarness();
    SaveDeviceInfoUseCase device = JobHarness.binding(h.activity, "createSaveDeviceInfoUseCase");
    // Device info is saved first but the harness is not built with knownDevice, so the login is
    // expected to fail with this specific error code.
    JobHarness.last(device.execute());
    AuthenticationState s = login(h.authentication(), null, null);
    assertTrue(s instanceof AuthenticationState.Error);
    assertEquals("network-enrichment-unidentified-customer", ((AuthenticationState.Error) s).getCode());
  }

  @Test public void logoutEndsTheSession() {
    JobHarness h = new JobHarness();
    SaveDeviceInfoUseCase device = JobHarness.binding(h.activity, "createSaveDeviceInfoUseCase");
    JobHarness.last(device.execute());
    AuthenticationUseCase uc = h.authentication();
    // This login passes true for the third argument, unlike the login helper.
    assertSame(AuthenticationState.Success.INSTANCE, JobHarness.last(uc.login("stubuser", "Stub1234!", true, "CarrierApp", "YOUR_CLIENT_ID", null)));
    StorageManager storage = StorageManager.getInstance();
    assertEquals("stubuser", storage.getStoredUsername());
    // the signed-in line's tracking id is what the web pages' session gets (persistentBo)
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    // The tracker's persistent value must be non-empty and equal to the current user's encrypted
    // msisdn.
    String bo = ((MyVodafoneApplication) RuntimeEnvironment.getApplication()).getTealiumTracker().getPersistentBo();
    assertFalse(bo.isEmpty());
    assertEquals(users.getCurrentUserItem().getEncryptedMsisdn(), bo);
    // After logout, the test requires the logout request, no current line, an empty stored
    // username and auto login switched off.
    JobHarness.last(uc.logout());
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/authorization/v1/logout"));
    assertNull(JobHarness.line(users));
    assertEquals("", storage.getStoredUsername());
    assertFalse(storage.isAutoLogin());
  }

  @Test public void identityProviderTokenLogin() {
    // The flag is set before the harness and its use cases are created; tearDown clears it.
    System.setProperty("remoteconfig.ff_id_login", "true");
    JobHarness h = new JobHarness();
    LoginByIdentityProviderUseCase uc = JobHarness.binding(h.viewModels, "accessLoginByIdentityProviderUseCase");
    // Binds the token to stubuser so the stub accepts it; collect with 1 takes the first emitted
    // result.
    LoginRoutes.INSTANCE.bindIdToken("token-of-stubuser", "stubuser");
    assertSame(LoginByIdentityProviderResult.Success.INSTANCE, JobHarness.collect(uc.invoke("token-of-stubuser"), 1).get(0));
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/authorization/v1/loginByIdentityProvider"));
    UserUseCase users = JobHarness.binding(h.singleton, "getUserUseCase");
    assertEquals(LoginRoutes.INSTANCE.getAccounts().get("stubuser").getLines().get(0).getMsisdn(), JobHarness.line(users));
    // an identity with no account goes to the association page; other refusals block
    assertTrue(JobHarness.collect(uc.invoke("token-of-nobody"), 1).get(0) instanceof LoginByIdentityProviderResult.Association);
  }
}
