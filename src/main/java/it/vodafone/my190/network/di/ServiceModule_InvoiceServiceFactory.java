/*
 * Supplies InvoiceService to the dependency graph by pulling a Retrofit from its provider and
 * delegating to ServiceModule's provideInvoiceService, whose result must be non-null.
 */
package it.vodafone.my190.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.vodafone.my190.invoice.data.source.InvoiceService;
import retrofit2.Retrofit;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_InvoiceServiceFactory implements Factory<InvoiceService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_InvoiceServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InvoiceService get() {
    // Each call reads the provider again and rebuilds through the module, because this factory
    // stores nothing beyond the provider and declares no scope.
    return invoiceService(retrofitProvider.get());
  }

  public static ServiceModule_InvoiceServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_InvoiceServiceFactory(retrofitProvider);
  }

  public static InvoiceService invoiceService(Retrofit retrofit) {
    // A null result from the module method fails here with a NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideInvoiceService(retrofit));
  }
}
