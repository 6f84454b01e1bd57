/*
 * Checks the start-up flow from a fresh state: it runs until the welcome terms must be shown,
 * fetching remote config, registering the device and storing an installation id. After the terms
 * are accepted, a second run from DeviceSuccess finishes with Done. The terminal predicate stops
 * each run at the first state that ends or pauses the flow.
 */
package it.vodafone.my190.startup;

import static org.junit.Assert.*;

import it.vodafone.my190.login.JobHarness;
import it.vodafone.my190.storage.StorageManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.StubServer;

/** Job: the start-up flow (StartupUseCase as MainActivity's view model gets it): config, device, welcome terms. */
@RunWith(HostRunner.class)
public class StartupUseCaseTest {

  /**
   * Done, WelcomeTermsMustShow, any Error and any EOLMustShow are where a run stops. The first two
   * are singletons compared by identity; the other two are matched by class.
   */
  private static boolean terminal(StartupFlowState s) {
    return s == StartupFlowState.Done.INSTANCE || s == StartupFlowState.WelcomeTermsMustShow.INSTANCE
        || s instanceof StartupFlowState.Error || s instanceof StartupFlowState.EOLMustShow;
  }

  @Test public void firstStartAsksForTermsThenCompletes() {
    JobHarness h = new JobHarness();
    // The use case is built the way MainActivity's binding makes it, through its
    // createStartupUseCase.
    StartupUseCase startup = JobHarness.binding(h.activity, "createStartupUseCase");
    // until collects the states emitted by invoke up to and including the first terminal one.
    List<StartupFlowState> states = JobHarness.until(startup.invoke(StartupFlowState.NotStarted.INSTANCE), StartupUseCaseTest::terminal);
    // Only the first and last states are compared, so intermediate steps may change without
    // breaking the test.
    assertEquals("[NotStarted, WelcomeTermsMustShow]", List.of(states.get(0), states.get(states.size() - 1)).toString());
    assertTrue(StubServer.INSTANCE.getReceived().contains("GET /firebase/remoteconfig"));
    assertTrue(StubServer.INSTANCE.getReceived().contains("POST /prod/device/v1/registerDevice"));
    StorageManager storage = StorageManager.getInstance();
    assertFalse(storage.getInstallationId().isEmpty());

    // the terms accepted (WelcomeFragment -> MainActivity), start-up resumes after the device step
    storage.setTermsAndConditionAccepted();
    // Starting from DeviceSuccess resumes after the device step, so only what follows it runs, and
    // it now ends in Done.
    states = JobHarness.until(startup.invoke(StartupFlowState.DeviceSuccess.INSTANCE), StartupUseCaseTest::terminal);
    assertSame(StartupFlowState.Done.INSTANCE, states.get(states.size() - 1));
  }
}
