/*
 * Lets Dagger build ProductSelectorBottomTabFactory from two providers, one for a deep-link
 * executor and one for a tracker. The providers are held from construction and are only asked for
 * values when get() runs. Each produced object therefore receives whatever instances those
 * providers hand out at that moment.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductSelectorBottomTabFactory_Factory implements Factory<ProductSelectorBottomTabFactory> {
  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<TealiumTracker> tealiumTrackerProvider;

  public ProductSelectorBottomTabFactory_Factory(Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<TealiumTracker> tealiumTrackerProvider) {
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.tealiumTrackerProvider = tealiumTrackerProvider;
  }

  @Override
  public ProductSelectorBottomTabFactory get() {
    // Resolves the deep-link executor before the tracker, matching the parameter order of
    // newInstance and the target constructor. Because the two types differ, swapping them would be
    // a type error.
    return newInstance(deepLinkExecutorProvider.get(), tealiumTrackerProvider.get());
  }

  public static ProductSelectorBottomTabFactory newInstance(DeepLinkExecutor deepLinkExecutor,
      TealiumTracker tealiumTracker) {
    return new ProductSelectorBottomTabFactory(deepLinkExecutor, tealiumTracker);
  }
}
