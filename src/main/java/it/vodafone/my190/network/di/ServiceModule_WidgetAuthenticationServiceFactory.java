/*
 * Supplies AuthenticationService under the Widget qualifier: get() takes the Retrofit bound for
 * this factory and passes it to ServiceModule's provideSecondaryAuthenticationService, and the
 * result is null-checked.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.data.source.AuthenticationService;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * The Widget qualifier keeps this binding apart from any unqualified AuthenticationService, so an
 * injection site must request the qualified form to receive this instance.
 */
@ScopeMetadata
@QualifierMetadata("it.vodafone.my190.network.di.Widget")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_WidgetAuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_WidgetAuthenticationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    // Both the provider lookup and the module call run on every get(), since the factory stores
    // only the provider.
    return widgetAuthenticationService(retrofitProvider.get());
  }

  public static ServiceModule_WidgetAuthenticationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_WidgetAuthenticationServiceFactory(retrofitProvider);
  }

  public static AuthenticationService widgetAuthenticationService(Retrofit retrofit) {
    // A null result raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSecondaryAuthenticationService(retrofit));
  }
}
