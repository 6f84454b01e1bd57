/*
 * Supplies BannerRemoteDataSource objects built around a BannerService taken from the stored
 * provider on each get() call.
 */
package it.vodafone.my190.banner.data.sources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BannerRemoteDataSource_Factory implements Factory<BannerRemoteDataSource> {
  private final Provider<BannerService> serviceProvider;

  public BannerRemoteDataSource_Factory(Provider<BannerService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BannerRemoteDataSource get() {
    // Whether successive calls share one BannerService depends on how that binding is provided;
    // this class just forwards what get() returns.
    return newInstance(serviceProvider.get());
  }

  public static BannerRemoteDataSource newInstance(BannerService service) {
    return new BannerRemoteDataSource(service);
  }
}
