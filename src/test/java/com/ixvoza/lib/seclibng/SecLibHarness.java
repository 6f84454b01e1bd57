package com.ixvoza.lib.seclibng;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.datastore.preferences.core.PreferenceDataStore;
import com.ixvoza.lib.seclibng.common.components.basecomponent.SharedComponent;
import com.ixvoza.lib.seclibng.common.loggers.ActivityLifeCycleLogger;
import com.ixvoza.lib.seclibng.common.loggers.AppStateLifeCycleLogger;
import com.ixvoza.lib.seclibng.core.interfaces.CoreComponent;
import com.ixvoza.lib.seclibng.crashreporter.CrashHandler;
import com.ixvoza.lib.seclibng.utilities.components.UtilitiesComponent;
import it.vodafone.my190.application.SecLibInitializer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import stubserver.StubServer;

/**
 * SecLib as the app starts it (SecLibInitializer, with the library's configuration file), on an
 * online device, against the stub server's SecLib routes.
 */
final class SecLibHarness {
  final Application app = RuntimeEnvironment.getApplication();
  final SecLib secLib;
  private final int requestsBefore;

  SecLibHarness() throws Exception {
    requestsBefore = StubServer.INSTANCE.getReceived().size();
    ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    // On Wi-Fi: a device's Wi-Fi NetworkInfo has the subtype name "" (Robolectric's default network
    // has none, which SecLib's NetworkTypeHandlerImp reads as OFFLINE).
    NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
    ReflectionHelpers.callInstanceMethod(wifi, "setSubtype", ClassParameter.from(int.class, 0), ClassParameter.from(String.class, ""));
    shadowOf(cm).setActiveNetworkInfo(wifi);
    NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    // A phone has an accelerometer (the bug report's shake trigger listens to it).
    SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    // The library keeps one instance per process; each test is a new process. The previous
    // test's instance is switched off first, so its threads stop taking events.
    CoreExtKt.setSMAPIStatus(SecLib.getInstance(), false);
    endDataStore(SecLib.getInstance());
    for (Object[] f : new Object[][] {{SecLib.class, "instance"}, {SharedComponent.class, "INSTANCE"}, {UtilitiesComponent.class, "instance"},
        {ActivityLifeCycleLogger.class, "INSTANCE"}, {AppStateLifeCycleLogger.class, "INSTANCE"}}) {
      Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
      field.setAccessible(true);
      field.set(null, null);
    }
    CrashHandler.INSTANCE.getUncaughtExceptionListeners().clear();
    if (System.getProperty("seclib.debug") != null) {
      org.robolectric.shadows.ShadowLog.stream = System.out;
      SecLib.setup(app, new SecLibConfiguration.Builder().setVerboseLoggingEnabled(true).build());
    }
    secLib = new SecLibInitializer().create(app);
  }

  /**
   * Ends the preferences DataStore of the instance being replaced, as the end of its process would. In the first test of
   * a JVM that instance is the one the app's start made for this very application: a second DataStore on its file
   * (config/<package>.preferences_pb) would fail every read ("multiple DataStores active for the same file").
   */
  private static void endDataStore(SecLib old) throws InterruptedException {
    Object o = old.getComponent(CoreComponent.class);
    for (String f : new String[] {"coreStorageManager", "storageManager", "storageManager", "preferencesManager", "dataStore"}) {
      if (o == null) return;
      o = ReflectionHelpers.getField(o, f);
    }
    while (o instanceof PreferenceDataStore) o = ReflectionHelpers.getField(o, "delegate");
    Job job = JobKt.getJob(ReflectionHelpers.<CoroutineScope>getField(o, "scope").getCoroutineContext());
    CountDownLatch ended = new CountDownLatch(1);
    // after the DataStore's own completion handler, which releases the file
    job.invokeOnCompletion(e -> {
      ended.countDown();
      return Unit.INSTANCE;
    });
    job.cancel((CancellationException) null);
    if (!ended.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("the replaced SecLib's DataStore did not end");
  }

  /** Waits until the library has read its server's home document (it asks for the settings next). */
  void awaitHomeDoc() throws InterruptedException {
    until(() -> {
      List<String> all = new ArrayList<>(StubServer.INSTANCE.getReceived());
      return all.subList(requestsBefore, all.size()).contains("GET /seclib/settings");
    });
  }

  /** What the stub server keeps under seclib.name. */
  @SuppressWarnings("unchecked")
  static List<String> received(String name) {
    Object list = StubServer.INSTANCE.getState().get("seclib." + name);
    return list == null ? new ArrayList<>() : new ArrayList<>((List<String>) list);
  }

  /** Runs the main looper (and the library's threads) until done holds. */
  static boolean until(BooleanSupplier done) throws InterruptedException {
    return until(done, 600);
  }

  /** The same, for at most steps steps of 50 ms. */
  static boolean until(BooleanSupplier done, int steps) throws InterruptedException {
    for (int i = 0; i < steps; i++) {
      if (done.getAsBoolean()) return true;
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    return done.getAsBoolean();
  }
}
