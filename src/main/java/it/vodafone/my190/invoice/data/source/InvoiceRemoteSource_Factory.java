/*
 * Creates InvoiceRemoteSource objects around an InvoiceService: get pulls a service from its
 * provider on each call, and newInstance passes that service to the constructor.
 */
package it.vodafone.my190.invoice.data.source;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceRemoteSource_Factory implements Factory<InvoiceRemoteSource> {
  private Provider<InvoiceService> serviceProvider;

  @Override
  public InvoiceRemoteSource get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Being static, this builds a source straight from a service, without a provider.
   */
  public static InvoiceRemoteSource newInstance(InvoiceService service) {
    return new InvoiceRemoteSource(service);
  }
}
