package it.vodafone.my190;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import androidx.test.platform.app.InstrumentationRegistry;
import com.ixvoza.idsdk.FakeAndroidKeyStore;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Named;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;
import org.robolectric.util.inject.Injector;
import stubserver.StubServer;

/**
 * Robolectric, started as the device starts an app: the manifest's content providers (FirebaseInitProvider, the
 * androidx.startup InitializationProvider with the app's initializers, SecLibProvider) are created before
 * Application.onCreate(), which by default Robolectric does not do; and the device's "AndroidKeyStore", which the
 * JVM lacks, is there. Every Robolectric test of the app runs with it. The stub server (stubs/stubserver, with the Gson
 * it speaks) is one per JVM, shared by the sandboxes of all tests, as a server on this machine is, and is up before the
 * application is created; the SDKs' servers (seclib.server.url, idsdk.server.url) are that server unless given. Activities a test
 * leaves open are destroyed when it ends, as the system does with a finished task, so that they stop observing the
 * app-wide models the next test drives; the app's singletons, the server's data and the remote config a test set go
 * back to their start, as with a new process.
 */
public class HostRunner extends RobolectricTestRunner {
  // One injector, so that all test classes share its sandboxes, as RobolectricTestRunner's own does.
  private static final Injector INJECTOR =
      defaultInjector().bind(TestEnvironmentSpec.class, new TestEnvironmentSpec(HostEnvironment.class)).build();

  public HostRunner(Class<?> testClass) throws InitializationError {
    super(testClass, INJECTOR);
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        .doNotAcquirePackage("stubserver").doNotAcquirePackage("com.google.gson").build();
  }

  public static class HostEnvironment extends AndroidTestEnvironment {
    public HostEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
        ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
      super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
      setInstallContentProviders(true);
      FakeAndroidKeyStore.install();
      // Set by the runtime on a device (the HTTP clients' User-Agent).
      if (System.getProperty("http.agent") == null) System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
      // Activities get a context with a display (dialogs and overlays size themselves on it), as on a device.
      System.setProperty("robolectric.createActivityContexts", "true");
      // The SDKs' servers are the stub server, unless given (-D), as remote config's hosts are: SecLib reads its setting
      // when its provider runs, before Application.onCreate().
      for (String k : new String[] {"seclib.server.url", "idsdk.server.url"}) {
        if (System.getProperty(k) == null) System.setProperty(k, StubServer.INSTANCE.getBaseUrl());
      }
    }

    private static final Set<String> GIVEN = remoteConfigProperties();

    private static Set<String> remoteConfigProperties() {
      Set<String> keys = new HashSet<>();
      for (String k : System.getProperties().stringPropertyNames()) if (k.startsWith("remoteconfig.")) keys.add(k);
      return keys;
    }

    private final List<Activity> open = new ArrayList<>();

    /** The app's singletons (a static field holding an instance of its class); a new process starts without them. */
    private static final String[] SINGLETONS = {
        "com.google.firebase.remoteconfig.FirebaseRemoteConfig",
        "com.mirenix.sdk.common.Preferences",
        "com.mirenix.sdk.utils.EventLogger",
        "it.vodafone.my190.ComponentHolder",
        "it.vodafone.my190.adv.AdvManager",
        "it.vodafone.my190.adv.AdvPreferences",
        "it.vodafone.my190.core.UpdateNoticePolicy",
        "it.vodafone.my190.datamodels.GenericErrorDataModel",
        "it.vodafone.my190.datamodels.InLifeConvergenceInfoDataModel",
        "it.vodafone.my190.datamodels.InstalledAppDataModel",
        "it.vodafone.my190.datamodels.OtpDataModel",
        "it.vodafone.my190.datamodels.StartFlowDataModel",
        "it.vodafone.my190.deeplinking.DeepLinkingModel",
        "it.vodafone.my190.domain.fingerprint.FingerprintHelper",
        "it.vodafone.my190.domain.selection.SelectionStore",
        "it.vodafone.my190.domain.session.HttpClientHolder",
        "it.vodafone.my190.domain.w.SessionImpl",
        "it.vodafone.my190.events.AppViewModel",
        "it.vodafone.my190.model.addressbook.AddressBookDataModel",
        "it.vodafone.my190.model.launch.termsandconditions.TermsAndConditionsRepository",
        "it.vodafone.my190.model.preferences.AppPreferences",
        "it.vodafone.my190.model.preferences.ConfigPreferences",
        "it.vodafone.my190.model.preferences.KeyValueStore",
        "it.vodafone.my190.model.preferences.SondaPreferences",
        "it.vodafone.my190.presentation.launch.LaunchFlowStatus",
        "it.vodafone.my190.presentation.launch.ProfileFlowCompleted",
        "it.vodafone.my190.presentation.state.FeatureFlags",
        "it.vodafone.my190.presentation.state.PresentationState",
        "it.vodafone.my190.pushibm.PushManager",
        "it.vodafone.my190.pushnotification.pushibm.repository.Api",
        "it.vodafone.my190.storage.MyVodafoneDao",
        "it.vodafone.my190.storage.StorageManager",
        "it.vodafone.my190.store.ActionUrlStore",
        "it.vodafone.my190.store.AppComponent",
        "it.vodafone.my190.store.BillStore",
        "it.vodafone.my190.store.BottomCardsBus",
        "it.vodafone.my190.store.ConfigStore",
        "it.vodafone.my190.store.ContractStore",
        "it.vodafone.my190.store.ConvergenceStatusStore",
        "it.vodafone.my190.store.ConvergenceStore",
        "it.vodafone.my190.store.CounterStore",
        "it.vodafone.my190.store.CustomerSessionManager",
        "it.vodafone.my190.store.ErrorBroadcaster",
        "it.vodafone.my190.store.EventBus",
        "it.vodafone.my190.store.ItemRepository",
        "it.vodafone.my190.store.NotificationStore",
        "it.vodafone.my190.store.ProfileBus",
        "it.vodafone.my190.store.ProfileStore",
        "it.vodafone.my190.store.SignalStore",
        "it.vodafone.my190.store.SimManager",
        "it.vodafone.my190.store.SpeedTestBus",
        "it.vodafone.my190.store.WelcomeStore",
        "it.vodafone.my190.termsandconditions.TermAndConditionDataModel",
        "it.vodafone.my190.tracking.JourneyState",
        "it.vodafone.my190.widget.WidgetModel"
    };

    private static void dropSingletons() {
      for (String name : SINGLETONS) {
        try {
          Class<?> c = Class.forName(name, false, HostEnvironment.class.getClassLoader());
          for (Field f : c.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
              f.setAccessible(true);
              f.set(null, null);
            }
          }
        } catch (ReflectiveOperationException | LinkageError e) {
          // not in this build
        }
      }
    }

    @Override
    public void setUpApplicationState(String tmpDirName, Configuration config, AndroidManifest appManifest) {
      // again: a thread the last test left running may have made one since (e.g. a store on a DAO not yet made)
      dropSingletons();
      // the backend is up before the app starts: what the app and its SDKs call while starting reaches it
      StubServer.INSTANCE.start();
      super.setUpApplicationState(tmpDirName, config, appManifest);
      // A device's network reaches the internet, and the callbacks the app registered are told so (Robolectric's default
      // network lacks the capability, so SecLib, which waits for it, would never call its server).
      ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkCapabilities online = cm.getNetworkCapabilities(cm.getActiveNetwork());
      Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
      Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
      open.clear();
      RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle b) { open.add(a); }
        @Override public void onActivityDestroyed(Activity a) { open.remove(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
      });
    }

    @Override
    public void tearDownApplication() {
      for (Activity a : new ArrayList<>(open)) {
        Instrumentation i = InstrumentationRegistry.getInstrumentation();
        for (Runnable step : new Runnable[] {() -> i.callActivityOnPause(a), () -> i.callActivityOnStop(a), () -> i.callActivityOnDestroy(a)}) {
          try {
            step.run();
          } catch (RuntimeException | LinkageError e) {
            // already past this state, or the test left it broken: the next step still runs
          }
        }
      }
      open.clear();
      try {
        // the harnesses' view models end their coroutines, which would resume in the next test's start
        it.vodafone.my190.deeplinking.AppHarness.VIEW_MODELS.clear();
      } catch (RuntimeException e) {
        // the test's own leftovers
      }
      try {
        // what is still queued runs (Compose's one main dispatcher would otherwise wait for a callback that is dropped);
        // task by task up to a bound, as an endless animation of a screen left open never lets the looper be idle
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        for (int n = 0; n < 10000 && !main.isIdle(); n++) main.runOneTask();
      } catch (RuntimeException e) {
        // the test's own leftovers
      }
      dropSingletons();
      for (String k : remoteConfigProperties()) if (!GIVEN.contains(k)) System.clearProperty(k);
      StubServer.INSTANCE.reset();
      super.tearDownApplication();
    }
  }
}
