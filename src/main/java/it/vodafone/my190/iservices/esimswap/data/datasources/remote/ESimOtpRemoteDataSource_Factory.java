/*
 * Factory that builds an ESimOtpRemoteDataSource around the ESimOtpService taken from its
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
public final class ESimOtpRemoteDataSource_Factory implements Factory<ESimOtpRemoteDataSource> {
  private final Provider<ESimOtpService> serviceProvider;

  public ESimOtpRemoteDataSource_Factory(Provider<ESimOtpService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ESimOtpRemoteDataSource get() {
    // The service is read from the provider on every call, and each call returns a new data
    // source.
    return newInstance(serviceProvider.get());
  }

  public static ESimOtpRemoteDataSource newInstance(ESimOtpService service) {
    return new ESimOtpRemoteDataSource(service);
  }
}
