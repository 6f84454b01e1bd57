/*
 * Injects a ThresholdPageFragment's view-model factory from a ThresholdPageModule. Callers obtain
 * a Builder through builder(), set both the module and the AppComponent, then call build and
 * injectMembers on the result. The built injector keeps only the module; each injectMembers call
 * asks it, through ThresholdPageFactory.checkedProvideData, for a new
 * ThresholdPageViewModelFactory and hands that to ThresholdPageFragmentInjector together with the
 * fragment.
 */
package it.vodafone.my190.presentation.counters.threshold_page.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageFragment;
import it.vodafone.my190.presentation.counters.threshold_page.ThresholdPageFragmentInjector;

public final class ThresholdPageMembersInjector implements MembersInjector {

  private ThresholdPageModule module;

  private ThresholdPageMembersInjector(ThresholdPageMembersInjector.Builder builder) {
    initialize(builder);
  }

  public static ThresholdPageMembersInjector.Builder builder() {
    return new ThresholdPageMembersInjector.Builder();
  }


  private void initialize(final ThresholdPageMembersInjector.Builder builder) {
    this.module = builder.module;
  }

  @Override
  public void injectMembers(ThresholdPageFragment instance) {
    injectFragment(instance);
  }

  /**
   * Returns the same fragment it was given, so one injector can serve several fragments with a
   * fresh factory each time.
   */
  private ThresholdPageFragment injectFragment(ThresholdPageFragment instance) {
    ThresholdPageFragmentInjector.injectViewModelFactory(
        instance, ThresholdPageFactory.checkedProvideData(module));
    return instance;
  }

  /**
   * A builder for the {@link MembersInjector}.
   */
  public static final class Builder {

    private ThresholdPageModule module;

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
            ThresholdPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ThresholdPageMembersInjector(this);
    }

    public ThresholdPageMembersInjector.Builder setModule(ThresholdPageModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ThresholdPageMembersInjector.Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
