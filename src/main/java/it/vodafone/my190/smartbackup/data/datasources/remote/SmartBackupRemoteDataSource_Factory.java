/*
 * Builds a SmartBackupRemoteDataSource for Dagger: get() pulls a SmartBackupService from the
 * stored provider and hands it to newInstance, which calls the constructor.
 */
package it.vodafone.my190.smartbackup.data.datasources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupRemoteDataSource_Factory implements Factory<SmartBackupRemoteDataSource> {
  private Provider<SmartBackupService> serviceProvider;

  public SmartBackupRemoteDataSource_Factory(Provider<SmartBackupService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SmartBackupRemoteDataSource get() {
    // A service is fetched from the provider on every call, so whether instances are shared
    // depends on that provider's scope.
    return newInstance(serviceProvider.get());
  }

  public static SmartBackupRemoteDataSource newInstance(SmartBackupService service) {
    return new SmartBackupRemoteDataSource(service);
  }
}
