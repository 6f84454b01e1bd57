/*
 * Creates a SmartBackupRepositoryImpl from a remote data source and a coroutine dispatcher, each
 * drawn from its own provider when get() runs. newInstance holds the single constructor call, so a
 * caller that already has both objects can skip the providers.
 */
package it.vodafone.my190.smartbackup.data.repositories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupRemoteDataSource;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartBackupRepositoryImpl_Factory implements Factory<SmartBackupRepositoryImpl> {
  private Provider<SmartBackupRemoteDataSource> remoteDataSourceProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public SmartBackupRepositoryImpl_Factory(
      Provider<SmartBackupRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SmartBackupRepositoryImpl get() {
    // Java evaluates arguments left to right, so the data source provider is asked before the
    // dispatcher provider. Each call yields a new repository.
    return newInstance(remoteDataSourceProvider.get(), dispatcherProvider.get());
  }

  public static SmartBackupRepositoryImpl newInstance(
      SmartBackupRemoteDataSource remoteDataSource, CoroutineDispatcher dispatcher) {
    return new SmartBackupRepositoryImpl(remoteDataSource, dispatcher);
  }
}
