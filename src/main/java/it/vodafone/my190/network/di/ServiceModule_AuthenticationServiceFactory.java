/*
 * Supplies AuthenticationService from ServiceModule.provideAuthenticationService, given a Retrofit
 * that is read from its provider at get() time rather than at construction.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.authentication.data.source.AuthenticationService;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_AuthenticationServiceFactory implements Factory<AuthenticationService> {
  // Either Retrofit factory in this document yields this type; which one backs the service depends
  // on the provider passed in.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_AuthenticationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthenticationService get() {
    return authenticationService(retrofitProvider.get());
  }

  public static AuthenticationService authenticationService(Retrofit retrofit) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideAuthenticationService(retrofit));
  }
}
