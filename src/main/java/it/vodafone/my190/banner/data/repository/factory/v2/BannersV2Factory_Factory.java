/*
 * Builds a BannersV2Factory from a DiscoverCardV2Factory and a LatestForYouV2Factory. The two
 * providers are kept from construction. Each get() asks each of them once, in that order, and
 * hands the results to newInstance(), which calls the constructor.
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
public final class BannersV2Factory_Factory implements Factory<BannersV2Factory> {
  private final Provider<DiscoverCardV2Factory> discoverCardFactoryProvider;

  private final Provider<LatestForYouV2Factory> latestForYouFactoryProvider;

  public BannersV2Factory_Factory(
      Provider<DiscoverCardV2Factory> discoverCardFactoryProvider,
      Provider<LatestForYouV2Factory> latestForYouFactoryProvider) {
    this.discoverCardFactoryProvider = discoverCardFactoryProvider;
    this.latestForYouFactoryProvider = latestForYouFactoryProvider;
  }

  @Override
  public BannersV2Factory get() {
    // Arguments are evaluated left to right, so if the discover-card provider throws, the
    // latest-for-you provider is never asked and no object is built.
    return newInstance(discoverCardFactoryProvider.get(), latestForYouFactoryProvider.get());
  }

  public static BannersV2Factory newInstance(DiscoverCardV2Factory discoverCardFactory,
      LatestForYouV2Factory latestForYouFactory) {
    return new BannersV2Factory(discoverCardFactory, latestForYouFactory);
  }
}
