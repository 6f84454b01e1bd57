/*
 * Dagger factory that builds ResidualCreditRemoteDataSource from two ResidualCreditService
 * providers. Both have the same type, so they are told apart only by position: the first becomes
 * the service argument and the second becomes widgetService.
 */
package it.vodafone.my190.residualcredit.data.sources.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResidualCreditRemoteDataSource_Factory implements Factory<ResidualCreditRemoteDataSource> {
  private final Provider<ResidualCreditService> serviceProvider;

  private final Provider<ResidualCreditService> service1Provider;

  public ResidualCreditRemoteDataSource_Factory(
      Provider<ResidualCreditService> serviceProvider,
      Provider<ResidualCreditService> service1Provider) {
    this.serviceProvider = serviceProvider;
    this.service1Provider = service1Provider;
  }

  @Override
  public ResidualCreditRemoteDataSource get() {
    // Swapping these two calls would still compile because the types match, but each service would
    // then fill the other's role.
    return newInstance(serviceProvider.get(), service1Provider.get());
  }

  public static ResidualCreditRemoteDataSource newInstance(ResidualCreditService service,
      ResidualCreditService widgetService) {
    return new ResidualCreditRemoteDataSource(service, widgetService);
  }
}
