/*
 * Creates SmartBackupService for injection by taking a Retrofit from its provider and delegating
 * construction to ServiceModule's provideSmartBackupService.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.smartbackup.data.datasources.remote.SmartBackupService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_SmartBackupServiceFactory implements Factory<SmartBackupService> {
  // This provider is queried lazily on each get() rather than in the constructor, and no scope is
  // declared, so every call repeats the lookup.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_SmartBackupServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SmartBackupService get() {
    return smartBackupService(retrofitProvider.get());
  }

  public static ServiceModule_SmartBackupServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_SmartBackupServiceFactory(retrofitProvider);
  }

  public static SmartBackupService smartBackupService(Retrofit retrofit) {
    // The null check turns a null result from the module method into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSmartBackupService(retrofit));
  }
}
