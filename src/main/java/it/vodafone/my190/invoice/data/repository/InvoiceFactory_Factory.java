/*
 * Supplies InvoiceFactory objects, which take no constructor arguments; each get goes through
 * newInstance and returns a newly constructed InvoiceFactory.
 */
package it.vodafone.my190.invoice.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceFactory_Factory implements Factory<InvoiceFactory> {
  /**
   * No caching happens here, so any sharing has to come from whoever holds this factory or its
   * result.
   */
  @Override
  public InvoiceFactory get() {
    return newInstance();
  }

  public static InvoiceFactory newInstance() {
    return new InvoiceFactory();
  }

  private static final class InstanceHolder {
    private static final InvoiceFactory_Factory INSTANCE = new InvoiceFactory_Factory();
  }
}
