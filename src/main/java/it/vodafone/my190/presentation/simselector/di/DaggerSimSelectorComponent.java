/*
 * Builds the sim selector injector from an app component and an optional module, then fills a
 * fragment's fields from it. The builder must receive an app component. build() creates a default
 * module if none was set, and the private constructor copies both into fields. Each inject call
 * hands the fragment three things: the main service, a view model factory built by the module from
 * that same service, and the app view model. Each app component result is checked for null first.
 */
package it.vodafone.my190.presentation.simselector.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.simselector.SimSelectorFragment;
import it.vodafone.my190.presentation.simselector.SimSelectorFragmentInjector;
import it.vodafone.my190.presentation.simselector.SimSelectorViewModelFactory;

public final class DaggerSimSelectorComponent implements SimSelectorComponent {
  private AppComponent appComponent;

  private SimSelectorModule simSelectorModule;

  private DaggerSimSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new view model factory on every call; nothing is cached, so each injected fragment
   * gets its own.
   */
  private SimSelectorViewModelFactory getSimSelector() {
    return SimSelectorModule_ProvideFactory.provideSimSelector(
        simSelectorModule, Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    this.appComponent = builder.appComponent;
    this.simSelectorModule = builder.simSelectorModule;
  }

  @Override
  public void inject(SimSelectorFragment simSelectorFragment) {
    injectSimSelectorView(simSelectorFragment);
  }

  /**
   * The three injections run in order, and a null from either app component method throws before
   * the later fields are set.
   */
  private SimSelectorFragment injectSimSelectorView(SimSelectorFragment instance) {
    SimSelectorFragmentInjector.injectUserSession(instance
    , Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"));
    SimSelectorFragmentInjector.injectViewModelFactory(instance, getSimSelector());
    SimSelectorFragmentInjector.injectTracker(instance, Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SimSelectorModule simSelectorModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SimSelectorComponent build() {
      // A missing module is replaced with a default instance, while a missing app component is an
      // error because nothing here can create one.
      if (simSelectorModule == null) {
        this.simSelectorModule = new SimSelectorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSimSelectorComponent(this);
    }

    public Builder setSimSelectorModule(SimSelectorModule simSelectorModule) {
      this.simSelectorModule = Preconditions.checkNotNull(simSelectorModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

  }
}
