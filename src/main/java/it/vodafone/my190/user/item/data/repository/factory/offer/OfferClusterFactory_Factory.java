/*
 * Builds OfferClusterFactory objects for Dagger by obtaining an OfferFactory from the injected
 * provider and passing it to the cluster factory's constructor.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferClusterFactory_Factory implements Factory<OfferClusterFactory> {
  private Provider<OfferFactory> offerFactoryProvider;

  public OfferClusterFactory_Factory(Provider<OfferFactory> offerFactoryProvider) {
    this.offerFactoryProvider = offerFactoryProvider;
  }

  @Override
  public OfferClusterFactory get() {
    // The offer factory is fetched anew on every call, so whether clusters share one depends on
    // how its provider is bound.
    return newInstance(offerFactoryProvider.get());
  }

  public static OfferClusterFactory newInstance(OfferFactory offerFactory) {
    return new OfferClusterFactory(offerFactory);
  }
}
