/*
 * Supplies the SmartBackupRepository interface binding by calling
 * SmartBackupModule.provideRepository with a remote data source and a dispatcher, both read from
 * providers on each get(). The module method decides which implementation backs the interface.
 */
package it.vodafone.my190.smartbackup.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupRemoteDataSource;
import it.vodafone.my190.smartbackup.data.repositories.SmartBackupRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupModule_ProvideSmartBackupRepositoryFactory implements Factory<SmartBackupRepository> {
  private SmartBackupModule module;

  private Provider<SmartBackupRemoteDataSource> remoteDataSourceProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public SmartBackupRepository get() {
    // Both dependencies are fetched before the module method runs, the data source first and then
    // the dispatcher.
    return proxyProvideSmartBackupRepository(module, remoteDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static SmartBackupRepository proxyProvideSmartBackupRepository(SmartBackupModule instance,
      SmartBackupRemoteDataSource remoteDataSource, CoroutineDispatcher dispatcher) {
    // A null from provideRepository raises an exception here, so consumers of the binding never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideRepository(remoteDataSource, dispatcher));
  }
}
