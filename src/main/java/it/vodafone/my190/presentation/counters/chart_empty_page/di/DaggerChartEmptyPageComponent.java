/*
 * Injection component for the empty chart page. Its builder requires both the page module and the
 * application component, and build throws IllegalStateException if either is absent. Injection
 * asks the module for a fresh view model factory and writes it into the fragment through
 * ChartEmptyPageInjector. Every injectFragment call creates a new factory.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page.di;

import dagger.internal.Preconditions;
import it.vodafone.my190.AppComponent;
import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageFragment;
import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageInjector;

public final class DaggerChartEmptyPageComponent implements ChartEmptyPageComponent {
  private ChartEmptyPageModule module;

  private DaggerChartEmptyPageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
  }

  @Override
  public void injectFragment(ChartEmptyPageFragment fragment) {
    injectFragment2(fragment);
  }

  private ChartEmptyPageFragment injectFragment2(ChartEmptyPageFragment instance) {
    ChartEmptyPageInjector.injectFactory(instance, ChartEmptyPageModuleFactory.provideViewModelFactory(module));
    return instance;
  }

  public static final class Builder {
    private ChartEmptyPageModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public ChartEmptyPageComponent build() {
      // No default module is created, because the module carries the per-fragment model; a missing
      // one fails here instead.
      if (module == null) {
        throw new IllegalStateException(ChartEmptyPageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChartEmptyPageComponent(this);
    }

    public Builder chartEmptyPageModule(ChartEmptyPageModule module) {
      // checkNotNull rejects a null module at once, so the null check in build only catches a
      // module that was never set.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
