package it.vodafone.my190;

import com.ixvoza.idsdk.FakeAndroidKeyStore;
import javax.inject.Named;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.inject.Injector;

/**
 * Robolectric, started as the device starts an app: the manifest's content providers (FirebaseInitProvider, the
 * androidx.startup InitializationProvider with the app's initializers, SecLibProvider) are created before
 * Application.onCreate(), which by default Robolectric does not do; and the device's "AndroidKeyStore", which the
 * JVM lacks, is there. Every Robolectric test of the app runs with it. The stub server (stubs/stubserver, with the Gson
 * it speaks) is one per JVM, shared by the sandboxes of all tests, as a server on this machine is.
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
    }
  }
}
