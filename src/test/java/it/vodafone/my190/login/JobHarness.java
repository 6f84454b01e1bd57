package it.vodafone.my190.login;

import android.app.Activity;
import android.os.Looper;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import it.vodafone.my190.application.MyVodafoneApplication_HiltComponents;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Test harness of part J (not a test): the objects the app's own Hilt graph (application component ->
 * retained -> activity -> view-model component) builds for the screens, and waiting on the main looper.
 */
public final class JobHarness {
  public final MyVodafoneApplication_HiltComponents.SingletonC singleton;
  public final MyVodafoneApplication_HiltComponents.ActivityRetainedC retained;
  public final MyVodafoneApplication_HiltComponents.ActivityC activity;
  public final MyVodafoneApplication_HiltComponents.ViewModelC viewModels;

  public JobHarness() {
    this(new SavedStateHandle());
  }

  public JobHarness(SavedStateHandle handle) {
    Object app = RuntimeEnvironment.getApplication();
    singleton = (MyVodafoneApplication_HiltComponents.SingletonC) ((GeneratedComponentManager<?>) app).generatedComponent();
    retained = (MyVodafoneApplication_HiltComponents.ActivityRetainedC) singleton.retainedComponentBuilder()
        .savedStateHandleHolder(newHolder()).build();
    Activity host = Robolectric.buildActivity(ComponentActivity.class).get();
    activity = (MyVodafoneApplication_HiltComponents.ActivityC) retained.activityComponentBuilder().activity(host).build();
    viewModels = (MyVodafoneApplication_HiltComponents.ViewModelC) activity.getViewModelComponentBuilder()
        .savedStateHandle(handle).viewModelLifecycle(new RetainedLifecycleImpl()).build();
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

  /** A view model as Hilt's factory makes it for a screen. */
  @SuppressWarnings("unchecked")
  public <T extends ViewModel> T viewModel(Class<T> cls) {
    Map<Class<?>, Provider<ViewModel>> map = viewModels.getHiltViewModelMap();
    return it.vodafone.my190.deeplinking.AppHarness.kept((T) map.get(cls).get());
  }

  /** The assisted factory Hilt hands a screen for a view model with arguments. */
  @SuppressWarnings("unchecked")
  public <F> F assistedFactory(Class<?> viewModelClass) {
    Map<Class<?>, Object> map = viewModels.getHiltViewModelAssistedMap();
    return (F) map.get(viewModelClass);
  }

  /** What a component's own binding method (private, or static taking the component) returns. */
  @SuppressWarnings("unchecked")
  public static <T> T binding(Object component, String name) {
    try {
      for (Class<?> c = component.getClass(); c != null; c = c.getSuperclass()) {
        for (Method m : c.getDeclaredMethods()) {
          if (!m.getName().equals(name)) continue;
          m.setAccessible(true);
          if (m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers())) return (T) m.invoke(component);
          if (m.getParameterCount() == 1 && Modifier.isStatic(m.getModifiers())) return (T) m.invoke(null, component);
        }
        for (Field f : c.getDeclaredFields()) {
          if (!f.getName().equals(name)) continue;
          f.setAccessible(true);
          Object v = f.get(component);
          return (T) (v instanceof Provider ? ((Provider<?>) v).get() : v);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
    throw new IllegalArgumentException("no binding " + name + " in " + component.getClass());
  }

  /** The msisdn of the line the user is on (the active line after a login), null without a user. */
  public static String line(it.vodafone.my190.domain.user.UserUseCase users) {
    it.vodafone.my190.domain.user.UserItem item = users.getCurrentUserItem();
    return item == null ? null : item.getMsisdn();
  }

  /** Runs the main looper until the condition holds (network calls run on other threads). */
  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
    }
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /** The values a flow emits until it completes (or, with count > 0, its first `count` values). */
  @SuppressWarnings("unchecked")
  public static <T> java.util.List<T> collect(Flow<? extends T> flow, int count) {
    try {
      Flow<? extends T> f = count > 0 ? FlowKt.take(flow, count) : flow;
      return (java.util.List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
          (scope, cont) -> FlowKt.toList(f, new java.util.ArrayList<>(), cont));
    } catch (InterruptedException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The values a flow emits up to and including the first one that `stop` accepts; collected on a thread of its own
   * while the main looper runs (a step may wait for a callback on the main thread).
   */
  public static <T> java.util.List<T> until(Flow<? extends T> flow, java.util.function.Predicate<T> stop) {
    java.util.List<T> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
    java.util.concurrent.atomic.AtomicReference<Throwable> failure = new java.util.concurrent.atomic.AtomicReference<>();
    java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
    Thread t = new Thread(() -> {
      try {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.first(
            FlowKt.onEach(flow, (v, c) -> { seen.add(v); return kotlin.Unit.INSTANCE; }), (v, c) -> stop.test(v), cont));
      } catch (Throwable e) {
        failure.set(e);
      } finally {
        done.set(true);
      }
    });
    t.start();
    await(done::get);
    if (failure.get() != null) throw new AssertionError("flow failed after " + seen, failure.get());
    return seen;
  }

  /** The last value a flow emits before it completes. */
  public static <T> T last(Flow<? extends T> flow) {
    java.util.List<T> all = collect(flow, 0);
    return all.isEmpty() ? null : all.get(all.size() - 1);
  }

  /** A registered device that has logged in once, then logged out: the network knows its line. */
  public static JobHarness knownDevice() {
    JobHarness h = new JobHarness();
    it.vodafone.my190.device.domain.SaveDeviceInfoUseCase device = binding(h.activity, "createSaveDeviceInfoUseCase");
    if (!Boolean.TRUE.equals(last(device.execute()))) throw new AssertionError("device not registered");
    it.vodafone.my190.authentication.domain.AuthenticationUseCase uc = h.authentication();
    Object s = last(uc.login("stubuser", "Stub1234!", false, "CarrierApp", "YOUR_CLIENT_ID", null));
    if (s != it.vodafone.my190.authentication.domain.AuthenticationState.Success.INSTANCE) throw new AssertionError("login: " + s);
    last(uc.logout());
    return h;
  }

  /** The login use case as the screens' view models create it (factory + the app's result helper). */
  public it.vodafone.my190.authentication.domain.AuthenticationUseCase authentication() {
    it.vodafone.my190.authentication.domain.AuthenticationUseCase.Factory f = binding(viewModels, "authenticationUseCaseFactoryProvider");
    return f.create(binding(viewModels, "appAuthenticationResultHelper"));
  }
}
