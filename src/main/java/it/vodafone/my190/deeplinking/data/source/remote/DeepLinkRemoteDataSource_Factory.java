/*
 * Supplies DeepLinkRemoteDataSource objects to Dagger: get() resolves a DeepLinkService from the
 * injected provider and hands it to newInstance, which constructs the data source.
 */
package it.vodafone.my190.deeplinking.data.source.remote;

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
public final class DeepLinkRemoteDataSource_Factory implements Factory<DeepLinkRemoteDataSource> {
  private Provider<DeepLinkService> serviceProvider;

  public DeepLinkRemoteDataSource_Factory(Provider<DeepLinkService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeepLinkRemoteDataSource get() {
    return newInstance(serviceProvider.get());
  }

  // Builds the data source from a service that is already resolved, without a Provider; each call
  // returns a new object.
  public static DeepLinkRemoteDataSource newInstance(DeepLinkService service) {
    return new DeepLinkRemoteDataSource(service);
  }
}
