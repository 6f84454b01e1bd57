/*
 * Sets up the application's Hilt singleton component and injects the application's members at
 * startup. The component manager's supplier builds the component with a context module bound to
 * this instance, and generatedComponent() reads it through componentManager(). inject() casts that
 * component to the injector interface to fill the subclass's fields.
 */
package it.vodafone.my190.application;

import co.ralbevio.mobile.push.sdk.api.MceApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyVodafoneApplication extends MceApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerMyVodafoneApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(new ApplicationContextModule(Hilt_MyVodafoneApplication.this))
            .build();
      }
    });

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  // Injects the application's members only once.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyVodafoneApplication_GeneratedInjector) generatedComponent())
          .inject((MyVodafoneApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    // Injection runs first, so the parent class's onCreate already sees the injected fields.
    super.onCreate();
  }
}
