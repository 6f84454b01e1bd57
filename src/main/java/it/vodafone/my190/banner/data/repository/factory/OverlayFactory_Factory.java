/*
 * Supplies OverlayFactory objects to Dagger, composed from a HeaderFactory, an ItemFactory and an
 * ActionFactory. get() reads one value from each of the three providers, in that order, and
 * newInstance passes them to the OverlayFactory constructor. newInstance can also be called
 * directly with sub-factories already built.
 */
package it.vodafone.my190.banner.data.repository.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverlayFactory_Factory implements Factory<OverlayFactory> {
  private Provider<HeaderFactory> headerFactoryProvider;

  private Provider<ItemFactory> itemFactoryProvider;

  private Provider<ActionFactory> actionFactoryProvider;

  @Override
  public OverlayFactory get() {
    return newInstance(headerFactoryProvider.get(), itemFactoryProvider.get(), actionFactoryProvider.get());
  }

  public static OverlayFactory newInstance(HeaderFactory headerFactory, ItemFactory itemFactory,
      ActionFactory actionFactory) {
    return new OverlayFactory(headerFactory, itemFactory, actionFactory);
  }
}
