/*
 * Creates ItemFactory objects for Dagger by combining an OfferClusterFactory and an
 * ItemWarningFactory, each taken from its own provider.
 */
package it.vodafone.my190.user.item.data.repository.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.user.item.data.repository.factory.offer.OfferClusterFactory;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemFactory_Factory implements Factory<ItemFactory> {
  private Provider<OfferClusterFactory> offerClusterFactoryProvider;

  private Provider<ItemWarningFactory> itemWarningFactoryProvider;

  @Override
  public ItemFactory get() {
    // The providers are read in the same order as the constructor's parameters, and newInstance
    // can be called directly when both parts are already at hand.
    return newInstance(
        offerClusterFactoryProvider.get(), itemWarningFactoryProvider.get());
  }

  public static ItemFactory newInstance(
      OfferClusterFactory offerClusterFactory, ItemWarningFactory itemWarningFactory) {
    return new ItemFactory(offerClusterFactory, itemWarningFactory);
  }
}
