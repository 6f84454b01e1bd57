/*
 * Supplies HeaderFactory objects to Dagger. get() reads a NetworkInfoHelper from its provider on
 * every call and passes it to newInstance, which calls the HeaderFactory constructor. newInstance
 * can also be called directly with a helper already in hand.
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
public final class HeaderFactory_Factory implements Factory<HeaderFactory> {
  private Provider<NetworkInfoHelper> networkInfoHelperProvider;

  @Override
  public HeaderFactory get() {
    return newInstance(networkInfoHelperProvider.get());
  }

  public static HeaderFactory newInstance(NetworkInfoHelper networkInfoHelper) {
    return new HeaderFactory(networkInfoHelper);
  }
}
