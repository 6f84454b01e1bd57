package it.vodafone.my190.network;

import android.app.Activity;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import dagger.internal.Provider;
import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubserver.StubServer;

/** Test harness (not a test): objects as the app's Hilt graph builds them, and a flow's first value. */
public final class AppGraph {
  private AppGraph() { }

  /** The stub server, running. */
  public static StubServer server() {
    return StubServer.INSTANCE.start();
  }

  /** The app's singleton component (Hilt). */
  public static Object singleton() {
    return ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
  }

  /** What the activity component's factory method {@code name} builds for a screen (e.g. createDeviceRepository). */
  @SuppressWarnings("unchecked")
  public static <T> T activity(String name) {
    return (T) call(activityComponent(), name);
  }

  /** What the activity component's provider field {@code name} hands out (e.g. appSettingsManagerFactoryProvider). */
  @SuppressWarnings("unchecked")
  public static <T> T activityProvided(String name) {
    Object c = activityComponent();
    try {
      Field f = c.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return ((Provider<T>) f.get(c)).get();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static Object activityComponent() {
    Object retained = ((ActivityRetainedComponentBuilder) call(singleton(), "retainedComponentBuilder"))
        .savedStateHandleHolder(newHolder()).build();
    Activity host = Robolectric.buildActivity(ComponentActivity.class).get();
    return ((ActivityComponentManager.ActivityComponentBuilderEntryPoint) retained)
        .activityComponentBuilder().activity(host).build();
  }

  private static SavedStateHandleHolder newHolder() {
    try {
      Constructor<SavedStateHandleHolder> c = SavedStateHandleHolder.class.getDeclaredConstructor(CreationExtras.class);
      c.setAccessible(true);
      return c.newInstance(new MutableCreationExtras());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static Object call(Object target, String name) {
    try {
      Method m = target.getClass().getDeclaredMethod(name);
      m.setAccessible(true);
      return m.invoke(target);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** What the singleton component's static accessor {@code name} hands out (e.g. getDeviceService). */
  @SuppressWarnings("unchecked")
  public static <T> T singleton(String name) {
    Object c = singleton();
    try {
      Method m = c.getClass().getDeclaredMethod(name, c.getClass());
      m.setAccessible(true);
      return (T) m.invoke(null, c);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Collects the first value of a flow off the main thread, running the main looper meanwhile. */
  public static <T> T first(Flow<T> flow) {
    return run((scope, cont) -> FlowKt.first(flow, cont));
  }

  /** Runs suspending code off the main thread to its end, running the main looper meanwhile. */
  @SuppressWarnings("unchecked")
  public static <T> T run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) {
    CompletableFuture<Object> f = CompletableFuture.supplyAsync(() -> {
      try {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    });
    long end = System.currentTimeMillis() + 20000;
    while (!f.isDone()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
    return (T) f.join();
  }
}
