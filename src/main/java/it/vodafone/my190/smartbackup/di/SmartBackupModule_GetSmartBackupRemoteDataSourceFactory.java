/*
 * Supplies a SmartBackupRemoteDataSource by delegating to
 * SmartBackupModule.provideRemoteDataSource: get() takes a service from serviceProvider and passes
 * it, with the module, to the static proxy method.
 */
package it.vodafone.my190.smartbackup.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupRemoteDataSource;
import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupService;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupModule_GetSmartBackupRemoteDataSourceFactory implements Factory<SmartBackupRemoteDataSource> {
  private SmartBackupModule module;

  private Provider<SmartBackupService> serviceProvider;

  @Override
  public SmartBackupRemoteDataSource get() {
    return proxyGetSmartBackupRemoteDataSource(module, serviceProvider.get());
  }

  public static SmartBackupRemoteDataSource proxyGetSmartBackupRemoteDataSource(
      SmartBackupModule instance, SmartBackupService service) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here rather than later inside a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataSource(service));
  }
}
