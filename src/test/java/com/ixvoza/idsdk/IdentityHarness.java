package com.ixvoza.idsdk;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.FragmentActivity;
import com.ixvoza.idsdk.id.constants.Const;
import com.ixvoza.idsdk.id.network.RetrofitAppClient;
import com.ixvoza.idsdk.id.storage.AppSharedPreference;
import com.ixvoza.idsdk.id.utils.Lock;
import it.vodafone.my190.activity.OnActivityPerformer;
import it.vodafone.my190.di.IdentityProviderModule;
import it.vodafone.my190.login.identityprovider.data.IdentityProvider;
import it.vodafone.my190.login.identityprovider.data.models.IdResult;
import it.vodafone.my190.model.net.NetConfigInfoProvider;
import it.vodafone.my190.storage.MyVodafoneDao;
import it.vodafone.my190.storage.StorageManager;
import java.io.OutputStream;
import android.hardware.biometrics.BiometricPrompt;
import java.lang.reflect.Field;
import java.util.concurrent.Executor;
import javax.crypto.Cipher;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The identity SDK as the app joins it: the app's IdentityProvider (IdentityProviderModule) over a
 * host activity, on a device with an Android keystore, against the stub server's identity routes.
 */
final class IdentityHarness {
  final Application app = RuntimeEnvironment.getApplication();
  IdentityProvider provider;
  ActivityController<FragmentActivity> host;

  IdentityHarness() throws Exception {
    MyVodafoneDao.init(app);
    StorageManager.getInstance().setInstallationId("installation-1");
    FakeAndroidKeyStore.install();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    restart();
  }

  /**
   * The app's process starts again: the SDK's singletons are new, its preferences and the device's
   * keystore stay. Each test starts from a new process.
   */
  void restart() throws Exception {
    Field instance = AppSharedPreference.class.getDeclaredField("instance");
    instance.setAccessible(true);
    instance.set(null, null);
    Field retrofit = RetrofitAppClient.class.getDeclaredField("retrofit");
    retrofit.setAccessible(true);
    retrofit.set(null, null);
    Const.INSTANCE.setRequestMap(null);
    Const.INSTANCE.setSdkResult(null);
    Lock.Companion.setBlockedState(false);
    Lock.Companion.setLockedState(false);
    IDSdk.authSemaphore.drainPermits();
    IDSdk.authSemaphore.release();
    provider = new IdentityProviderModule().provideIdentityProvider(
        new OnActivityPerformer(app), StorageManager.getInstance(), new NetConfigInfoProvider());
    host = Robolectric.buildActivity(FragmentActivity.class).setup();
  }

  static Function1<IdResult, Unit> into(AtomicReference<IdResult> ref) {
    return r -> { ref.set(r); return Unit.INSTANCE; };
  }

  /** Runs the main looper (and the network threads) until ref is set. */
  static IdResult await(AtomicReference<IdResult> ref) throws InterruptedException {
    for (int i = 0; i < 150 && ref.get() == null; i++) idle();
    assertNotNull("no result from the SDK", ref.get());
    return ref.get();
  }

  static void idle() throws InterruptedException {
    shadowOf(Looper.getMainLooper()).idle();
    Thread.sleep(50);
  }

  /** Opens the next activity the app started, as the system would. */
  @SuppressWarnings("unchecked")
  <T extends Activity> T launchNext(Class<T> expected) throws Exception {
    Intent next = null;
    for (int i = 0; i < 150 && next == null; i++) {
      next = shadowOf(app).getNextStartedActivity();
      if (next == null) idle();
    }
    assertNotNull("no activity was started", next);
    if (!next.getComponent().getClassName().equals(expected.getName())) throw new AssertionError("started " + next);
    return Robolectric.buildActivity(expected, next).setup().get();
  }

  /**
   * The user answers the biometric prompt shown over activity with an enrolled finger: the device
   * unlocks the crypto object the app gave the prompt and hands it back (Robolectric's prompt
   * shadow answers without one).
   */
  static void answerBiometricPrompt() throws Exception {
    for (int i = 0; i < 100 && ShadowBiometricPrompt.getCurrentPrompt() == null; i++) idle();
    assertNotNull("no biometric prompt is shown", ShadowBiometricPrompt.getCurrentPrompt());
    Field current = ShadowBiometricPrompt.class.getDeclaredField("currentAuthenticateSession");
    current.setAccessible(true);
    Object session = current.get(null);
    current.set(null, null);
    BiometricPrompt.AuthenticationCallback callback = ReflectionHelpers.getField(session, "callback");
    // androidx's callback -> its listener -> the prompt's view model, which keeps the crypto object
    Object model = ((java.lang.ref.Reference<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(callback, "val$listener"), "mViewModelRef")).get();
    Cipher cipher = ((androidx.biometric.BiometricPrompt.CryptoObject) ReflectionHelpers.callInstanceMethod(model, "getCryptoObject")).getCipher();
    BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
        ClassParameter.from(BiometricPrompt.CryptoObject.class, new BiometricPrompt.CryptoObject(cipher)),
        ClassParameter.from(int.class, 2));
    ((Executor) ReflectionHelpers.getField(session, "executor")).execute(() -> callback.onAuthenticationSucceeded(result));
    idle();
  }

  /** Calls f with a callback and waits for its result. */
  static IdResult call(Consumer<Function1<IdResult, Unit>> f) throws InterruptedException {
    AtomicReference<IdResult> ref = new AtomicReference<>();
    f.accept(into(ref));
    return await(ref);
  }

  /** The user signs in on the login page at url; returns the address the page redirects to. */
  static String signIn(String url, String username) throws Exception {
    Matcher q = Pattern.compile("[?&](sdkId|trx|state|redirect_uri)=([^&]*)").matcher(url);
    StringBuilder form = new StringBuilder("username=" + URLEncoder.encode(username, "UTF-8"));
    while (q.find()) form.append('&').append(q.group(1)).append('=').append(q.group(2));
    HttpURLConnection c = (HttpURLConnection) new URL(url.substring(0, url.indexOf('?'))).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
    try (OutputStream out = c.getOutputStream()) { out.write(form.toString().getBytes(StandardCharsets.UTF_8)); }
    String page = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    Matcher m = Pattern.compile("url=([^\"]+)\"").matcher(page);
    if (!m.find()) throw new AssertionError("no redirect in " + page);
    return m.group(1);
  }
}
