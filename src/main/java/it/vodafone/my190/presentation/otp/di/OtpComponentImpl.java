/*
 * Wires an OtpFragment with its dependencies. The nested builder collects an OtpModule and an
 * AppComponent; build() fills in a default module and rejects a missing AppComponent, and the
 * component copies both into its fields. Each inject call asks the module, through
 * OtpPresenterFactory, for a new OtpViewModelFactory built from the AppComponent's main service
 * and API client. It then sets that factory and the AppComponent's app view model on the fragment.
 * Nothing is cached, so every injection produces a fresh factory.
 */
package it.vodafone.my190.presentation.otp.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.otp.OtpFragment;
import it.vodafone.my190.presentation.otp.OtpFragment_MembersInjector;
import it.vodafone.my190.presentation.otp.OtpViewModelFactory;

public final class OtpComponentImpl implements OtpInjector {
  private OtpModule otpModule;

  private AppComponent appComponent;

  private OtpComponentImpl(OtpComponentBuilder builder) {
    initialize(builder);

  }

  public static OtpComponentBuilder builder() {
    return new OtpComponentBuilder();
  }

  /**
   * Each AppComponent result is checked before use, so a null from provideMainService or
   * provideApiClient fails here with a NullPointerException instead of reaching the fragment.
   */
  private OtpViewModelFactory providePresenter() {
    return OtpPresenterFactory.providePresenterChecked(otpModule, Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.provideApiClient(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(OtpComponentBuilder builder) {
    this.otpModule = builder.otpModule;
    this.appComponent = builder.appComponent;

  }

  @Override
  public void inject(OtpFragment fragment) {
    injectView(fragment);
  }

  /**
   * Sets the view-model factory first and the tracker second, then returns the same instance it
   * was given.
   */
  private OtpFragment injectView(OtpFragment instance) {
    OtpFragment_MembersInjector.injectViewModelFactory(instance, providePresenter());
    OtpFragment_MembersInjector.injectTracker(instance, Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class OtpComponentBuilder {
    private OtpModule otpModule;

    private AppComponent appComponent;

    private OtpComponentBuilder() {
    }

    /**
     * A missing module is replaced by a default one, but a missing AppComponent throws
     * IllegalStateException because every injected dependency comes from it.
     */
    public OtpInjector build() {
      if (otpModule == null) {
        this.otpModule = new OtpModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new OtpComponentImpl(this);
    }

    public OtpComponentBuilder setOtpModule(OtpModule otpModule) {
      this.otpModule = Preconditions.checkNotNull(otpModule);
      return this;
    }

    public OtpComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
