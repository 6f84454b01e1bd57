/*
 * Supplies DiscoverCardFactory objects to Dagger. get() reads one NetworkInfoHelper and one
 * ActionFactory from the two providers and hands them to newInstance, which passes them to the
 * DiscoverCardFactory constructor in that order.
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
public final class DiscoverCardFactory_Factory implements Factory<DiscoverCardFactory> {
  private Provider<NetworkInfoHelper> networkInfoHelperProvider;

  private Provider<ActionFactory> actionFactoryProvider;

  @Override
  public DiscoverCardFactory get() {
    return newInstance(networkInfoHelperProvider.get(), actionFactoryProvider.get());
  }

  // Static, so a DiscoverCardFactory can be built from ready values without any provider.
  public static DiscoverCardFactory newInstance(NetworkInfoHelper networkInfoHelper,
      ActionFactory actionFactory) {
    return new DiscoverCardFactory(networkInfoHelper, actionFactory);
  }
}
