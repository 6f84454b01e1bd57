/*
 * Injects a ThresholdTokenPageFragment's view-model factory from a ThresholdTokenPageModule, as
 * the fragment's onCreate does. Callers obtain a Builder through builder(), set both the module
 * and the AppComponent, then call build and injectMembers. The built injector keeps only the
 * module; each injectMembers call asks it, through ThresholdTokenPageFactory.checkedProvideData,
 * for a new ThresholdTokenPageViewModelFactory and writes it into the fragment with
 * ThresholdTokenPageInjector.
 */
package it.vodafone.my190.presentation.counters.threshold_token_page.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageFragment;
import it.vodafone.my190.presentation.counters.threshold_token_page.ThresholdTokenPageInjector;

public final class ThresholdTokenPageMembersInjector implements MembersInjector {

  private ThresholdTokenPageModule module;

  private ThresholdTokenPageMembersInjector(ThresholdTokenPageMembersInjector.Builder builder) {
    initialize(builder);
  }

  public static ThresholdTokenPageMembersInjector.Builder builder() {
    return new ThresholdTokenPageMembersInjector.Builder();
  }


  private void initialize(final ThresholdTokenPageMembersInjector.Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void injectMembers(ThresholdTokenPageFragment instance) {
    injectFragment(instance);
  }

  private ThresholdTokenPageFragment injectFragment(ThresholdTokenPageFragment instance) {
    // Returns the same fragment it was given, after its viewModelFactory field has been assigned.
    ThresholdTokenPageInjector.injectViewModelFactory(
        instance, ThresholdTokenPageFactory.checkedProvideData(module));
    return instance;
  }

  /**
   * A builder for the {@link MembersInjector}.
   */
  public static final class Builder {

    private ThresholdTokenPageModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the component, so a builder missing both reports the module;
     * either missing throws IllegalStateException naming that class, while a null passed to a
     * setter fails earlier with a NullPointerException.
     */
    public MembersInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            ThresholdTokenPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ThresholdTokenPageMembersInjector(this);
    }

    public ThresholdTokenPageMembersInjector.Builder setModule(ThresholdTokenPageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ThresholdTokenPageMembersInjector.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
