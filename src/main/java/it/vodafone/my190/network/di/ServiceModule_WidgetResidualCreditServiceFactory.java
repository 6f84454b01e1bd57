/*
 * Dagger factory for the Widget-qualified ResidualCreditService binding. get() takes a Retrofit
 * from the injected provider and passes it to
 * ServiceModule.INSTANCE.provideSecondaryResidualCreditService, which builds the service, and
 * returns the non-null result.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.residualcredit.data.sources.remote.ResidualCreditService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("it.vodafone.my190.network.di.Widget")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_WidgetResidualCreditServiceFactory implements Factory<ResidualCreditService> {
  // The factory stores no service, so each get() asks this provider and the module again.
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_WidgetResidualCreditServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResidualCreditService get() {
    return widgetResidualCreditService(retrofitProvider.get());
  }

  public static ServiceModule_WidgetResidualCreditServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_WidgetResidualCreditServiceFactory(retrofitProvider);
  }

  public static ResidualCreditService widgetResidualCreditService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never enters the graph.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSecondaryResidualCreditService(retrofit));
  }
}
