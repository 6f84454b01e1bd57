/*
 * Injection component for CountersFragment. Its builder requires the application component and
 * falls back to a new CountersModule when none is set. Injection builds a view model factory from
 * four application-level dependencies through CountersPresenterFactory.provideInstance. It then
 * writes that factory and the app view model into the fragment through CountersFragmentInjector.
 */
package it.vodafone.my190.presentation.counters.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.CountersFragment;
import it.vodafone.my190.presentation.counters.CountersFragmentInjector;
import it.vodafone.my190.presentation.counters.CountersViewModelFactory;

public final class DaggerCountersComponent implements CountersComponent {
  private CountersModule countersModule;

  private AppComponent appComponent;

  private DaggerCountersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each getter result from the app component is checked for null before use, so a null dependency
   * fails with a NullPointerException during injection rather than later inside the view model.
   */
  private CountersViewModelFactory providePresenter() {
    return CountersPresenterFactory.provideInstance(countersModule,
        Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.provideMainService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.provideCounterManager(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.provideProfileSyncTask(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {

    this.countersModule = builder.countersModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CountersFragment fragment) {
    injectCounters(fragment);
  }

  private CountersFragment injectCounters(CountersFragment instance) {
    CountersFragmentInjector.injectViewModelFactory(instance, providePresenter());
    // provideAppViewModel is called again here, apart from the call inside providePresenter;
    // whether both calls return the same object depends on the app component.
    CountersFragmentInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.provideAppViewModel(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private CountersModule countersModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public CountersComponent build() {
      if (countersModule == null) {
        // The module holds no state, so a default instance works the same as a supplied one; this
        // builder has no setter for the module.
        this.countersModule = new CountersModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCountersComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
