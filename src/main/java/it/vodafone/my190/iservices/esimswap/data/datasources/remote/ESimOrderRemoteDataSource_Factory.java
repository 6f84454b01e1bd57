/*
 * Factory that builds an ESimOrderRemoteDataSource around the ESimOrderService taken from its
 * provider; newInstance takes the service directly.
 */
package it.vodafone.my190.iservices.esimswap.data.datasources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ESimOrderRemoteDataSource_Factory implements Factory<ESimOrderRemoteDataSource> {
  private final Provider<ESimOrderService> serviceProvider;

  public ESimOrderRemoteDataSource_Factory(Provider<ESimOrderService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ESimOrderRemoteDataSource get() {
    // The service is read from the provider on every call, and each call returns a new data
    // source.
    return newInstance(serviceProvider.get());
  }

  public static ESimOrderRemoteDataSource newInstance(ESimOrderService service) {
    return new ESimOrderRemoteDataSource(service);
  }
}
