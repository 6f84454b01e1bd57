/*
 * Assembles ProductSelectorFooterFactory from four dependencies: a tracker, a deep-link executor,
 * a string provider and a live event manager. The providers are captured by the constructor or by
 * the static create method. Each time get() is called it resolves all four in that fixed order and
 * passes them to newInstance, which calls the target constructor directly. Nothing is cached, so
 * every get() returns a separate footer factory.
 */
package it.vodafone.my190.dashboardlocal.domain.models.factory.productselector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.StringProvider;
import it.vodafone.my190.deeplinking.DeepLinkExecutor;
import it.vodafone.my190.eventmanager.LiveEventManager;
import it.vodafone.my190.tealium.TealiumTracker;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductSelectorFooterFactory_Factory implements Factory<ProductSelectorFooterFactory> {
  private Provider<TealiumTracker> tealiumTrackerProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  private Provider<StringProvider> stringProvider$implProvider;

  private Provider<LiveEventManager> liveEventManagerProvider;

  // Stores the providers without resolving them, so building this factory does not yet create any
  // dependency.
  public ProductSelectorFooterFactory_Factory(Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<StringProvider> stringProvider$implProvider,
      Provider<LiveEventManager> liveEventManagerProvider) {
    this.tealiumTrackerProvider = tealiumTrackerProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
    this.stringProvider$implProvider = stringProvider$implProvider;
    this.liveEventManagerProvider = liveEventManagerProvider;
  }

  public static ProductSelectorFooterFactory_Factory create(
      Provider<TealiumTracker> tealiumTrackerProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider,
      Provider<StringProvider> stringProvider$implProvider,
      Provider<LiveEventManager> liveEventManagerProvider) {
    return new ProductSelectorFooterFactory_Factory(tealiumTrackerProvider, deepLinkExecutorProvider, stringProvider$implProvider, liveEventManagerProvider);
  }

  @Override
  public ProductSelectorFooterFactory get() {
    // The providers are asked in the same order as the constructor parameters. A null provider
    // fails here with a NullPointerException rather than at construction.
    return newInstance(tealiumTrackerProvider.get(), deepLinkExecutorProvider.get(), stringProvider$implProvider.get(), liveEventManagerProvider.get());
  }

  // Can be called directly with ready instances, bypassing the providers entirely.
  public static ProductSelectorFooterFactory newInstance(TealiumTracker tealiumTracker,
      DeepLinkExecutor deepLinkExecutor, StringProvider stringProvider$impl,
      LiveEventManager liveEventManager) {
    return new ProductSelectorFooterFactory(tealiumTracker, deepLinkExecutor, stringProvider$impl, liveEventManager);
  }
}
