/*
 * Produces GenericTutorialService for the dependency graph: get() takes a Retrofit from the held
 * provider and passes it through the static helper to ServiceModule's
 * provideGenericTutorialService.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.tutorial.data.datasources.remote.GenericTutorialService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideGenericTutorialServiceFactory implements Factory<GenericTutorialService> {
  // The provider is queried on every get(), and no scope is declared here, so each request may
  // yield a separately built service.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideGenericTutorialServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GenericTutorialService get() {
    return provideGenericTutorialService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideGenericTutorialServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideGenericTutorialServiceFactory(retrofitProvider);
  }

  public static GenericTutorialService provideGenericTutorialService(Retrofit retrofit) {
    // A null result from the module method is rejected by checkNotNullFromProvides with a
    // NullPointerException, so injection fails at once instead of later.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGenericTutorialService(retrofit));
  }
}
