package it.vodafone.my190.login.identityprovider;

import static org.junit.Assert.*;

import androidx.lifecycle.ViewModelProvider;
import it.vodafone.my190.HostRunner;
import it.vodafone.my190.deeplinking.AppHarness;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.domain.user.UserUseCase;
import it.vodafone.my190.login.identityprovider.viewmodels.BiometricsSettingViewModel;
import it.vodafone.my190.login.identityprovider.views.biometricssetuppage.BiometricsSettingFragment;
import it.vodafone.my190.main.MainActivity;
import it.vodafone.my190.testsupport.LmnApp;
import android.content.Intent;
import com.ixvoza.idsdk.ui.IdGatewayActivity;
import com.ixvoza.idsdk.ui.SplashScreenActivity;
import it.vodafone.my190.login.identityprovider.views.junctionpage.IdLoginJunctionPageFragment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import stubserver.StubServer;

/** Jobs: the ID-login screens the main screen opens by route (biometrics settings, junction page). */
@RunWith(HostRunner.class)
public class IdLoginScreensTest {

  /** A new process: the identity SDK's process-wide state (kept in statics) starts empty, as IdentityHarness does. */
  @Before public void newProcess() throws Exception {
    java.lang.reflect.Field instance = com.ixvoza.idsdk.id.storage.AppSharedPreference.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    java.lang.reflect.Field retrofit = com.ixvoza.idsdk.id.network.RetrofitAppClient.class.getDeclaredField("retrofit");
    retrofit.setAccessible(true);
    retrofit.set(null, null);
    com.ixvoza.idsdk.id.constants.Const.INSTANCE.setRequestMap(null);
    com.ixvoza.idsdk.id.constants.Const.INSTANCE.setSdkResult(null);
    com.ixvoza.idsdk.id.utils.Lock.Companion.setBlockedState(false);
    com.ixvoza.idsdk.id.utils.Lock.Companion.setLockedState(false);
    com.ixvoza.idsdk.IDSdk.authSemaphore.drainPermits();
    com.ixvoza.idsdk.IDSdk.authSemaphore.release();
  }

  @After public void tearDown() {
    System.clearProperty("remoteconfig.ff_id_login");
    ShadowChoreographer.setPaused(false);
  }

  /** The next activity the app started of the given kind (others are passed over), as the system would open it. */
  private static Intent started(Class<?> kind) {
    Intent[] next = new Intent[1];
    AppHarness.await(() -> {
      for (Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
           i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
        if (i.getComponent() != null && i.getComponent().getClassName().equals(kind.getName())) { next[0] = i; return true; }
      }
      return false;
    });
    return next[0];
  }

  /**
   * Route open_login_idp (ID login on): the junction page starts the identity SDK, whose splash registers this device at
   * the identity server; with no identity session yet the page asks the SDK for a sign-in, which opens its login page.
   */
  @Test public void junctionPageStartsTheIdentitySignIn() {
    System.setProperty("remoteconfig.ff_id_login", "true");
    android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60861");
    LmnApp.app();
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/open_login_idp", null, null);
    AppHarness.await(() -> AppHarness.find(a, IdLoginJunctionPageFragment.class) != null);
    // the page's loader is an endless animation: from here frames run only when the clock is moved, not at once
    ShadowChoreographer.setPaused(true);
    Robolectric.buildActivity(SplashScreenActivity.class, started(SplashScreenActivity.class)).setup();
    AppHarness.await(() -> StubServer.INSTANCE.getReceived().contains("POST /v1/sdk/setup/"));
    Intent login = started(IdGatewayActivity.class);
    assertTrue(login.getStringExtra("url"), login.getStringExtra("url").startsWith(StubServer.INSTANCE.getBaseUrl() + "idgw/login?"));
  }

  /** Route idlogin/biometrics_settings: the switch shows the identity session; turning it off ends the app's session too. */
  @Test public void biometricsSettingsSwitchOffLogsOut() {
    // a device has an ANDROID_ID (the identity SDK's device id); Robolectric's has none
    android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60860");
    UserUseCase users = LmnApp.login("K860", "sim:3478600001:prepaid");
    MainActivity a = AppHarness.launch();
    DeepLinkExecutor executor = AppHarness.field(a, "deepLinkExecutor");
    executor.executeAnchor("myvfit://view/native/idlogin/biometrics_settings", null, null);
    AppHarness.await(() -> AppHarness.find(a, BiometricsSettingFragment.class) != null
        && AppHarness.find(a, BiometricsSettingFragment.class).getView() != null);
    BiometricsSettingViewModel vm = new ViewModelProvider(AppHarness.find(a, BiometricsSettingFragment.class)).get(BiometricsSettingViewModel.class);
    assertFalse(vm.getUiState().getValue().isToggleON());
    int before = StubServer.INSTANCE.getReceived().size();
    vm.onToggleChanged(false);
    AppHarness.await(() -> StubServer.INSTANCE.getReceived().subList(before, StubServer.INSTANCE.getReceived().size())
        .contains("POST /prod/authorization/v1/logout"));
    assertFalse(vm.getUiState().getValue().isToggleON());
    AppHarness.await(() -> users.getUser().getActiveUserItem() == null);
  }
}
