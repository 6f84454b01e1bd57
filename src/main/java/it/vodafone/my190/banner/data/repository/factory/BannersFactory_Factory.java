/*
 * Supplies BannersFactory objects to Dagger, built from six sub-factories: discover card,
 * latest-for-you, overlay, overlay deep link, tagging and Tobi. The constructor and the static
 * create() only store the six providers. Each get() reads all six and passes the results in that
 * order to newInstance, which calls the BannersFactory constructor. Whether the sub-factories are
 * shared between BannersFactory instances depends on the providers given here.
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
public final class BannersFactory_Factory implements Factory<BannersFactory> {
  private Provider<DiscoverCardFactory> discoverCardFactoryProvider;

  private Provider<LatestForYouFactory> latestForYouFactoryProvider;

  private Provider<OverlayFactory> overlayFactoryProvider;

  private Provider<OverlayDeepLinkFactory> overlayDeepLinkFactoryProvider;

  private Provider<TaggingFactory> taggingFactoryProvider;

  private Provider<TobiFactory> tobiFactoryProvider;

  public BannersFactory_Factory(Provider<DiscoverCardFactory> discoverCardFactoryProvider,
      Provider<LatestForYouFactory> latestForYouFactoryProvider,
      Provider<OverlayFactory> overlayFactoryProvider,
      Provider<OverlayDeepLinkFactory> overlayDeepLinkFactoryProvider,
      Provider<TaggingFactory> taggingFactoryProvider, Provider<TobiFactory> tobiFactoryProvider) {
    this.discoverCardFactoryProvider = discoverCardFactoryProvider;
    this.latestForYouFactoryProvider = latestForYouFactoryProvider;
    this.overlayFactoryProvider = overlayFactoryProvider;
    this.overlayDeepLinkFactoryProvider = overlayDeepLinkFactoryProvider;
    this.taggingFactoryProvider = taggingFactoryProvider;
    this.tobiFactoryProvider = tobiFactoryProvider;
  }

  // Returns a new factory on every call; it is equivalent to the constructor and keeps the same
  // parameter order.
  public static BannersFactory_Factory create(
      Provider<DiscoverCardFactory> discoverCardFactoryProvider,
      Provider<LatestForYouFactory> latestForYouFactoryProvider,
      Provider<OverlayFactory> overlayFactoryProvider,
      Provider<OverlayDeepLinkFactory> overlayDeepLinkFactoryProvider,
      Provider<TaggingFactory> taggingFactoryProvider, Provider<TobiFactory> tobiFactoryProvider) {
    return new BannersFactory_Factory(discoverCardFactoryProvider, latestForYouFactoryProvider, overlayFactoryProvider, overlayDeepLinkFactoryProvider, taggingFactoryProvider, tobiFactoryProvider);
  }

  @Override
  public BannersFactory get() {
    // All six providers are read on every call, in field order. If one throws, later providers are
    // not read and no BannersFactory is created.
    return newInstance(discoverCardFactoryProvider.get(), latestForYouFactoryProvider.get(), overlayFactoryProvider.get(), overlayDeepLinkFactoryProvider.get(), taggingFactoryProvider.get(), tobiFactoryProvider.get());
  }

  // Lets a caller that already holds the six sub-factories build a BannersFactory directly,
  // without providers.
  public static BannersFactory newInstance(DiscoverCardFactory discoverCardFactory,
      LatestForYouFactory latestForYouFactory, OverlayFactory overlayFactory,
      OverlayDeepLinkFactory overlayDeepLinkFactory, TaggingFactory taggingFactory,
      TobiFactory tobiFactory) {
    return new BannersFactory(discoverCardFactory, latestForYouFactory, overlayFactory, overlayDeepLinkFactory, taggingFactory, tobiFactory);
  }
}
