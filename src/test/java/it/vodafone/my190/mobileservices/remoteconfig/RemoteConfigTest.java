/*
 * Checks that remote config values served by the stub server reach the app's host and feature-flag
 * getters once a fetch-and-activate runs. Before each test the minimum fetch interval is set to
 * zero so several fetches in one test are not throttled. Each test edits the live map that
 * served() returns, calls fetch(), then reads the result through the app's getters. After each
 * test the touched keys are removed, the pre host is pointed back at the stub server, and a last
 * fetch makes that baseline active for the next test.
 */
package it.vodafone.my190.mobileservices.remoteconfig;

import static org.junit.Assert.*;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import it.vodafone.my190.features.FeatureConfigProviderKt;
import it.vodafone.my190.mobileservices.models.EOLDto;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.network.AppGraph;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import it.vodafone.my190.HostRunner;
import stubserver.CoreRoutes;
import stubserver.StubServer;

@RunWith(HostRunner.class)
public class RemoteConfigTest {

  /**
   * Every key a test may change; restoreServedConfig removes each of them so no test sees
   * another's values.
   */
  private static final String[] KEYS = {"ff_login_with_mfa", "eol_message", "aem_pre_host"};

  /**
   * The map the stub server answers remote config requests from; a change to it takes effect only
   * at the next fetch.
   */
  private static Map<String, String> served() {
    return CoreRoutes.INSTANCE.remoteConfig();
  }

  private static boolean fetch() {
    // Blocks for the first value of the use case's fetch-and-activate; the tests expect true once
    // new values are served.
    return AppGraph.<Boolean>first(new RemoteConfigUseCase().fetchAndActivate());
  }

  /** No throttling between the fetches of one test (the app asks for 60 s). */
  @Before public void fetchAnyTime() {
    FirebaseRemoteConfig.getInstance().setConfigSettingsAsync(
        new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build());
  }

  @After public void restoreServedConfig() {
    Map<String, String> config = served();
    for (String k : KEYS) config.remove(k);
    // aem_pre_host is put back, not just removed, so the pre host again points at the stub server.
    config.put("aem_pre_host", StubServer.INSTANCE.getBaseUrl());
    // Without this fetch the restored values would be served but not active in the app.
    fetch();
  }

  @Test public void defaultsSetAtStartAndFetchedValuesDriveHostsAndFlags() {
    // The defaults the app set at start (RemoteConfigConsts, host assets): the REST base is on this machine.
    assertTrue(RemoteConfigKt.getAwsHost().startsWith("http://127.0.0.1:"));
    // The environment URL is the AWS host followed by "prod/", so the host must already end with a
    // slash.
    assertEquals(RemoteConfigKt.getAwsHost() + "prod/", new NetConfigInfoProvider().getEnvironmentUrl());
    assertEquals("INFO", FeatureConfigProviderKt.getRemoteConfigString());
    assertFalse(FeatureConfigProviderKt.isMfaEnabled());

    served().put("ff_login_with_mfa", "true");
    served().put("eol_message", "{\"type\":\"warning\",\"versions\":[\"14.4.0\"],\"title\":\"Aggiorna\",\"actionUrl\":\"{AEM_URL}store\"}");
    // The two values put above take effect only through this fetch.
    assertTrue(fetch());
    assertTrue(FeatureConfigProviderKt.isMfaEnabled());
    EOLDto eol = RemoteConfigKt.getEOLInfo();
    assertEquals("warning", eol.getType());
    assertEquals(Arrays.asList("14.4.0"), eol.getVersions());
    // Placeholders in a value are replaced by the content host before it is parsed.
    assertEquals(RemoteConfigKt.getAEMProdHost() + "store", eol.getActionUrl());
  }

  @Test public void unreadableValuesGiveNullAndHostsGetTheirSlash() {
    // Truncated JSON: getEOLInfo gives null instead of failing.
    served().put("eol_message", "{\"type\":");
    served().put("aem_pre_host", "http://127.0.0.1:8190/pre");
    assertTrue(fetch());
    assertNull(RemoteConfigKt.getEOLInfo());
    // Served without a trailing slash, the host comes back with one appended.
    assertEquals("http://127.0.0.1:8190/pre/", RemoteConfigKt.getAEMPreHost());
  }
}
