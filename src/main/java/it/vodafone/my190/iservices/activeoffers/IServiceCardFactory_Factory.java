/*
 * Builds IServiceCardFactory objects from a CounterItemFactory and a DeepLinkExecutor. The
 * constructor or the static create keeps one provider for each. get resolves both, the counter
 * factory first and then the deep-link executor, and newInstance passes them to the
 * IServiceCardFactory constructor in that order.
 */
package it.vodafone.my190.iservices.activeoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.deeplinking.DeepLinkExecutor;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IServiceCardFactory_Factory implements Factory<IServiceCardFactory> {
  private Provider<CounterItemFactory> counterItemFactoryProvider;

  private Provider<DeepLinkExecutor> deepLinkExecutorProvider;

  public IServiceCardFactory_Factory(Provider<CounterItemFactory> counterItemFactoryProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    this.counterItemFactoryProvider = counterItemFactoryProvider;
    this.deepLinkExecutorProvider = deepLinkExecutorProvider;
  }

  public static IServiceCardFactory_Factory create(
      Provider<CounterItemFactory> counterItemFactoryProvider,
      Provider<DeepLinkExecutor> deepLinkExecutorProvider) {
    return new IServiceCardFactory_Factory(counterItemFactoryProvider, deepLinkExecutorProvider);
  }

  @Override
  public IServiceCardFactory get() {
    // Both dependencies are looked up on every call, so each card factory gets whatever instances
    // those providers produce at that moment.
    return newInstance(counterItemFactoryProvider.get(), deepLinkExecutorProvider.get());
  }

  public static IServiceCardFactory newInstance(CounterItemFactory counterItemFactory,
      DeepLinkExecutor deepLinkExecutor) {
    return new IServiceCardFactory(counterItemFactory, deepLinkExecutor);
  }
}
