/*
 * Injects a PreferencesFragment using a PreferencesModule and an AppComponent collected by its
 * Builder. The builder defaults the module and requires the AppComponent. inject then sets a new
 * view model factory from the module, and the AppComponent's router as the fragment's preferences
 * resolver.
 */
package it.vodafone.my190.presentation.impostazioni.injection;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.impostazioni.PreferencesFragment;
import it.vodafone.my190.presentation.impostazioni.PreferencesFragmentInjector;

public final class DaggerPreferencesComponent implements PreferencesComponent {
  private PreferencesModule module;

  private AppComponent appComponent;

  private DaggerPreferencesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(PreferencesFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Creates a new PreferencesViewModelFactory on each inject call. A null router from the
   * AppComponent throws NullPointerException before the fragment is returned.
   */
  private PreferencesFragment injectFragment(PreferencesFragment instance) {
    PreferencesFragmentInjector.injectViewModelFactory(
        instance, PreferencesModuleFactory.provideViewModelFactory(module));
    PreferencesFragmentInjector.injectPreferences(
        instance, Preconditions.checkNotNull(
            appComponent.provideRouter(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private PreferencesModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when appComponent(...) was never called, while a missing module
     * is replaced with a new one.
     */
    public PreferencesComponent build() {
      if (module == null) {
        this.module = new PreferencesModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreferencesComponent(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
