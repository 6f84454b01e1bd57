/*
 * Wires the passions page. The Builder collects a PassionsPageModule and an AppComponent, and
 * build() checks both and creates the component. inject then hands the fragment a view model
 * factory obtained from the module through PassionsPageModuleFactory.provideChecked. Only the
 * module is kept by the built component.
 */
package it.vodafone.my190.presentation.counters.passions_page.di;

import dagger.internal.Preconditions;

import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.passions_page.PassionsPageFragment;
import it.vodafone.my190.presentation.counters.passions_page.PassionsPageFragmentInjector;

public final class DaggerPassionsPageComponent implements PassionsPageComponent {
  private PassionsPageModule pageModule;

  private DaggerPassionsPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.pageModule = builder.pageModule;
  }

  @Override
  public void inject(PassionsPageFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Nothing is cached: each inject call asks the module for a new PassionsPageViewModelFactory.
   */
  private PassionsPageFragment injectFragment(PassionsPageFragment instance) {
    PassionsPageFragmentInjector.injectViewModelFactory(
        instance, PassionsPageModuleFactory.provideChecked(this.pageModule));
    return instance;
  }

  public static final class Builder {
    private PassionsPageModule pageModule;

    private AppComponent appComponent;

    private Builder() {}

    public PassionsPageComponent build() {
      // A missing module or app component fails here with IllegalStateException naming the class.
      // Passing null to either setter fails earlier, with NullPointerException from checkNotNull.
      if (pageModule == null) {
        throw new IllegalStateException(PassionsPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPassionsPageComponent(this);
    }

    public Builder pageModule(PassionsPageModule pageModule) {
      this.pageModule = Preconditions.checkNotNull(pageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
