/*
 * Supplies TobiFactory objects to Dagger. The constructor stores a NetworkInfoHelper provider and
 * an ActionFactory provider, and each get() reads both and hands them to newInstance, which calls
 * the TobiFactory constructor in that argument order.
 */
package it.vodafone.my190.banner.data.repository.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.common.NetworkInfoHelper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TobiFactory_Factory implements Factory<TobiFactory> {
  private Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private Provider<ActionFactory> actionFactoryProvider;

  // Only stores the providers and reads neither until get(), so the helper and the action factory
  // are resolved on each call.
  public TobiFactory_Factory(Provider<NetworkInfoHelper> networkInfoHelperProvider,
      Provider<ActionFactory> actionFactoryProvider) {
    this.networkInfoHelperProvider = networkInfoHelperProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public TobiFactory get() {
    return newInstance(networkInfoHelperProvider.get(), actionFactoryProvider.get());
  }

  public static TobiFactory newInstance(NetworkInfoHelper networkInfoHelper,
      ActionFactory actionFactory) {
    return new TobiFactory(networkInfoHelper, actionFactory);
  }
}
