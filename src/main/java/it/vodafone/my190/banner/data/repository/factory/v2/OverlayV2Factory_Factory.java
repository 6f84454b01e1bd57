/*
 * Assembles OverlayV2Factory objects from three collaborators: a HeaderV2Factory, an ItemV2Factory
 * and an ActionV2Factory. get() asks the header, item and action providers once each, in that
 * order, and passes the values to newInstance(). Because the three parameter types differ, putting
 * them in the wrong order fails to compile instead of silently swapping dependencies.
 */
package it.vodafone.my190.banner.data.repository.factory.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverlayV2Factory_Factory implements Factory<OverlayV2Factory> {
  private final Provider<HeaderV2Factory> headerFactoryProvider;

  private final Provider<ItemV2Factory> itemFactoryProvider;

  private final Provider<ActionV2Factory> actionFactoryProvider;

  public OverlayV2Factory_Factory(Provider<HeaderV2Factory> headerFactoryProvider,
      Provider<ItemV2Factory> itemFactoryProvider,
      Provider<ActionV2Factory> actionFactoryProvider) {
    this.headerFactoryProvider = headerFactoryProvider;
    this.itemFactoryProvider = itemFactoryProvider;
    this.actionFactoryProvider = actionFactoryProvider;
  }

  @Override
  public OverlayV2Factory get() {
    // A throw from any provider stops the call before later providers are asked or an object
    // exists.
    return newInstance(headerFactoryProvider.get(), itemFactoryProvider.get(), actionFactoryProvider.get());
  }

  public static OverlayV2Factory newInstance(HeaderV2Factory headerFactory,
      ItemV2Factory itemFactory, ActionV2Factory actionFactory) {
    return new OverlayV2Factory(headerFactory, itemFactory, actionFactory);
  }
}
