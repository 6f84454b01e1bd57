/*
 * Supplies a view model factory from a ChartEmptyPageModule; get, both create methods and
 * provideViewModelFactory all end in the module's own provideViewModelFactory.
 */
package it.vodafone.my190.presentation.counters.chart_empty_page.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import it.vodafone.my190.presentation.counters.chart_empty_page.ChartEmptyPageViewModelFactory;

public final class ChartEmptyPageModuleFactory implements Factory<ChartEmptyPageViewModelFactory> {
  private ChartEmptyPageModule module;

  public ChartEmptyPageModuleFactory(ChartEmptyPageModule module) {
    this.module = module;
  }

  @Override
  public ChartEmptyPageViewModelFactory get() {
    return create();
  }

  public ChartEmptyPageViewModelFactory create() {
    return create(module);
  }

  public static ChartEmptyPageViewModelFactory create(ChartEmptyPageModule module) {
    return provideViewModelFactory(module);
  }

  public static ChartEmptyPageViewModelFactory provideViewModelFactory(ChartEmptyPageModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null; the
    // module builds the factory with new, so the check passes.
    return Preconditions.checkNotNull(instance.provideViewModelFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
