package it.vodafone.my190.testsupport;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import it.vodafone.my190.authentication.view.AuthUIState;
import it.vodafone.my190.login.LoginViewModel;
import it.vodafone.my190.datamodels.SimProfileDataModel;
import it.vodafone.my190.domain.swapsim.SwapSimUseCase;
import it.vodafone.my190.domain.user.UserUseCase;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.BooleanSupplier;
import javax.inject.Provider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import stubserver.LoginRoutes;

/**
 * Test glue for parts L, M and N: reaches the app's own Hilt graph (the generated singleton component of
 * MyVodafoneApplication) the way the screens do, signs a user in, and waits for the app's coroutines.
 */
public final class LmnApp {
  private LmnApp() { }

  public static Application app() {
    Application app = RuntimeEnvironment.getApplication();
    if (startedApp != app) {
      startedApp = app;
      // The start-up's steps, as the main screen runs them: remote config from the server (hosts, page
      // addresses, flags), then the device registration that gives the installation id the backend binds
      // sessions to.
      com.google.android.gms.tasks.Task<Boolean> fetch = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().fetchAndActivate();
      await(fetch::isComplete);
      it.vodafone.my190.device.domain.SaveDeviceInfoUseCase device = call(activityComponent(), "createSaveDeviceInfoUseCase");
      java.util.List<Boolean> registered = LmnFlows.until(device.execute(), done -> true);
      if (!registered.contains(Boolean.TRUE)) throw new AssertionError("device registration failed");
    }
    return app;
  }

  private static Application startedApp;

  /** Sends a push message (its JSON) to this device once it is registered with the push SDK; gives the message's id. */
  public static String pushToThisDevice(String message) {
    Application app = app();
    co.ralbevio.mobile.push.sdk.api.RegistrationClient registration = co.ralbevio.mobile.push.sdk.api.MceSdk.getRegistrationClient();
    await(() -> registration.getRegistrationDetails(app).getChannelId() != null);
    return stubserver.PushRoutes.INSTANCE.send(registration.getAppKey(app), registration.getRegistrationDetails(app).getUserId(),
        com.google.gson.JsonParser.parseString(message).getAsJsonObject()).get(0);
  }

  /** A binding of the singleton component, made by its own (private) factory method, e.g. "retrofit". */
  @SuppressWarnings("unchecked")
  public static <T> T singleton(String factoryMethod) {
    return call(((GeneratedComponentManager<?>) app()).generatedComponent(), factoryMethod);
  }

  /**
   * A view-model component as Hilt builds one for a screen, with the screen's arguments as saved state. All
   * screens of a test share one activity (retained) component, as the app's single activity does.
   */
  public static Object viewModelComponent(Map<String, Object> arguments) {
    app();
    try {
      Object activity = activityComponent();
      Method builder = activity.getClass().getMethod("getViewModelComponentBuilder");
      builder.setAccessible(true);
      SavedStateHandle handle = arguments == null ? new SavedStateHandle() : new SavedStateHandle(arguments);
      return ((ViewModelComponentBuilder) builder.invoke(activity))
          .savedStateHandle(handle).viewModelLifecycle(new RetainedLifecycleImpl()).build();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The activity component (with its retained parent) of the app's single activity, one per test. */
  public static Object activityComponent() {
    try {
      Application app = RuntimeEnvironment.getApplication();
      if (activityComponent == null || activityApp != app) {
        Constructor<SavedStateHandleHolder> holder = SavedStateHandleHolder.class.getDeclaredConstructor(CreationExtras.class);
        holder.setAccessible(true);
        Object component = ((GeneratedComponentManager<?>) app).generatedComponent();
        Method retainedBuilder = component.getClass().getMethod("retainedComponentBuilder");
        retainedBuilder.setAccessible(true);
        Object retained = ((ActivityRetainedComponentBuilder) retainedBuilder.invoke(component))
            .savedStateHandleHolder(holder.newInstance((CreationExtras) null)).build();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activityComponent = ((ActivityComponentManager.ActivityComponentBuilderEntryPoint) retained)
            .activityComponentBuilder().activity(activity).build();
        activityApp = app;
      }
      return activityComponent;
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Object activityComponent;
  private static Application activityApp;

  /** A binding made by a component's own (private) factory method, e.g. call(viewModelComponent(null), "countersUseCase"). */
  @SuppressWarnings("unchecked")
  public static <T> T call(Object component, String factoryMethod) {
    try {
      Method m = component.getClass().getDeclaredMethod(factoryMethod);
      m.setAccessible(true);
      return (T) m.invoke(component);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The view model as the screen's Hilt factory creates it, with the screen's arguments as saved state. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewModel> T viewModel(Class<T> type, Map<String, Object> arguments) {
    Map<Class<?>, Provider<ViewModel>> map = ((HiltViewModelFactory.ViewModelFactoriesEntryPoint) viewModelComponent(arguments)).getHiltViewModelMap();
    Provider<ViewModel> provider = map.get(type);
    if (provider == null) throw new IllegalArgumentException("no Hilt view model " + type);
    return it.vodafone.my190.deeplinking.AppHarness.kept((T) provider.get());
  }

  /** The assisted factory (the view model's own Factory interface) a screen uses to create the view model. */
  @SuppressWarnings("unchecked")
  public static <F> F assistedFactory(Class<?> type) {
    Object factory = ((HiltViewModelFactory.ViewModelFactoriesEntryPoint) viewModelComponent(null)).getHiltViewModelAssistedMap().get(type);
    if (factory == null) throw new IllegalArgumentException("no assisted view model " + type);
    return (F) factory;
  }

  public static <T extends ViewModel> T viewModel(Class<T> type) {
    return viewModel(type, null);
  }

  /**
   * Signs in through the app's login screen (its view model) as an account the stub server knows; lines are
   * "type:number:planType" (e.g. "sim:3471234567:prepaid"; type sim or landline, planType prepaid or postpaid), with
   * ":esim" after it for an eSIM line.
   * The account's username is "user" + contactId, its e-mail "m@mail.example". Returns the user use case.
   */
  public static UserUseCase login(String contactId, String... lines) {
    return login(true, contactId, lines);
  }

  /** As {@link #login(String, String...)}, as a Next account or (next false) a legacy one. */
  public static UserUseCase login(boolean next, String contactId, String... lines) {
    app();
    java.util.List<LoginRoutes.Line> list = new java.util.ArrayList<>();
    for (String line : lines) {
      String[] p = line.split(":");
      list.add(new LoginRoutes.Line(p[1], p[0], p[2], p.length > 3 && p[3].equals("esim")));
    }
    String username = "user" + contactId;
    LoginRoutes.Account account = new LoginRoutes.Account(username, "Pass1234!", "C" + contactId, contactId,
        "Mario", "Rossi", "m@mail.example", "RSSMRA80A01H501U", list);
    account.setNext(next);
    LoginRoutes.INSTANCE.addAccount(account);
    SimProfileDataModel.INSTANCE.clear();
    LoginViewModel login = viewModel(LoginViewModel.class);
    login.updateCredentials(username, "Pass1234!");
    login.onLoginClick();
    await(() -> login.getAuthUiStateFlow().getValue() instanceof AuthUIState.Success
        || login.getAuthUiStateFlow().getValue() instanceof AuthUIState.LegacySuccess
        || login.getAuthUiStateFlow().getValue() instanceof AuthUIState.Error);
    if (login.getAuthUiStateFlow().getValue() instanceof AuthUIState.Error) {
      throw new AssertionError("login failed: " + ((AuthUIState.Error) login.getAuthUiStateFlow().getValue()).getCode());
    }
    // A route opened after the login refreshes the user data (MainActivity.handleDeepLinkIfPresent): the line's
    // profile is asked for, and the main screen hands the answer to the line switch.
    SwapSimUseCase swap = call(viewModelComponent(null), "swapSimUseCase");
    swap.refreshSwapSim();
    await(() -> SimProfileDataModel.INSTANCE.getSimProfile().getValue() != null);
    swap.handleSwapResponse(SimProfileDataModel.INSTANCE.getSimProfile().getValue());
    UserUseCase user = singleton("userUseCase");
    // The home's product selector then selects the line it shows (the active one).
    user.updateSelectedUserItem(user.getUser().getActiveUserItem());
    return user;
  }

  /** Runs the main looper until the condition holds (the app's network calls run on other threads). */
  public static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 20000;
    while (!done.getAsBoolean()) {
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
    }
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }
}
