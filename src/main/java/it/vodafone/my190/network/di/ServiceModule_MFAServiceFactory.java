/*
 * Provides the unqualified MFAService binding: a Retrofit from the provider goes to
 * ServiceModule's provideMfaService, and the result is null-checked.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.multifactorauth.data.remote.api.MFAService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_MFAServiceFactory implements Factory<MFAService> {
  // This provider is fetched anew on each get(), and no scope is declared, so a new service may be
  // built per request.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_MFAServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MFAService get() {
    return mfaService(retrofitProvider.get());
  }

  public static ServiceModule_MFAServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_MFAServiceFactory(retrofitProvider);
  }

  public static MFAService mfaService(Retrofit retrofit) {
    // The Widget-qualified MFAService in ServiceModule_WidgetMFAServiceFactory comes from
    // provideSecondaryMfaService instead, so the two bindings of the same type stay distinct.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideMfaService(retrofit));
  }
}
