/*
 * Provides MFAService under the Widget qualifier: a Retrofit from the provider is passed to
 * ServiceModule's provideSecondaryMfaService, and the result must not be null.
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

/**
 * The qualifier separates this binding from the unqualified MFAService built by
 * ServiceModule_MFAServiceFactory through provideMfaService, so both can exist in one graph.
 */
@ScopeMetadata
@QualifierMetadata("it.vodafone.my190.network.di.Widget")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_WidgetMFAServiceFactory implements Factory<MFAService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_WidgetMFAServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MFAService get() {
    // Each call reads the provider again and invokes the module, because no scope or cache is
    // declared.
    return widgetMFAService(retrofitProvider.get());
  }

  public static ServiceModule_WidgetMFAServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_WidgetMFAServiceFactory(retrofitProvider);
  }

  public static MFAService widgetMFAService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the secondary module method
    // returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSecondaryMfaService(retrofit));
  }
}
