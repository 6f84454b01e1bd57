/*
 * Dagger factory that builds MFARemoteDataSource from two MFAService providers, one for the plain
 * service and one for the widget service. On every get it takes a value from each provider and
 * hands both to newInstance.
 */
package it.vodafone.my190.multifactorauth.data.remote.api;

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
    "rawtypes"
})
public final class MFARemoteDataSource_Factory implements Factory<MFARemoteDataSource> {
  private Provider<MFAService> serviceProvider;

  // Has the same type as serviceProvider, so nothing in the types stops the two from being
  // swapped; the constructor and create take it second.
  private Provider<MFAService> widgetServiceProvider;

  public MFARemoteDataSource_Factory(Provider<MFAService> serviceProvider,
      Provider<MFAService> widgetServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.widgetServiceProvider = widgetServiceProvider;
  }

  public static MFARemoteDataSource_Factory create(Provider<MFAService> serviceProvider,
      Provider<MFAService> widgetServiceProvider) {
    return new MFARemoteDataSource_Factory(serviceProvider, widgetServiceProvider);
  }

  @Override
  public MFARemoteDataSource get() {
    // The order decides which service is which: serviceProvider's value goes first and
    // widgetServiceProvider's second, matching newInstance's parameters.
    return newInstance(serviceProvider.get(), widgetServiceProvider.get());
  }

  public static MFARemoteDataSource newInstance(MFAService service, MFAService widgetService) {
    return new MFARemoteDataSource(service, widgetService);
  }
}
