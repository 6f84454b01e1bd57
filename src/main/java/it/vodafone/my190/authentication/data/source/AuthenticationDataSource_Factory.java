/*
 * Builds AuthenticationDataSource objects from two AuthenticationService instances, one from
 * serviceProvider and one from widgetServiceProvider, fetched each time get runs.
 */
package it.vodafone.my190.authentication.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AuthenticationDataSource_Factory implements Factory<AuthenticationDataSource> {
  private final Provider<AuthenticationService> serviceProvider;

  // Has the same type as serviceProvider, so the compiler cannot catch a swap; only the position
  // in the constructor and in newInstance tells the two services apart.
  private final Provider<AuthenticationService> widgetServiceProvider;

  public AuthenticationDataSource_Factory(Provider<AuthenticationService> serviceProvider,
      Provider<AuthenticationService> widgetServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.widgetServiceProvider = widgetServiceProvider;
  }

  @Override
  public AuthenticationDataSource get() {
    return newInstance(serviceProvider.get(), widgetServiceProvider.get());
  }

  // The first argument becomes service and the second widgetService; keep this order in line with
  // the data source's constructor.
  public static AuthenticationDataSource newInstance(AuthenticationService service,
      AuthenticationService widgetService) {
    return new AuthenticationDataSource(service, widgetService);
  }
}
