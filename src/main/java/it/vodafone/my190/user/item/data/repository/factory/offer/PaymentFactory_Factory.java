/*
 * Creates PaymentFactory objects for Dagger; get calls newInstance, which uses the no-argument
 * constructor because nothing needs to be injected.
 */
package it.vodafone.my190.user.item.data.repository.factory.offer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentFactory_Factory implements Factory<PaymentFactory> {
  @Override
  public PaymentFactory get() {
    return newInstance();
  }

  public static PaymentFactory newInstance() {
    return new PaymentFactory();
  }

  /**
   * Shares one stateless factory, which the holder creates the first time its field is read.
   */
  private static final class InstanceHolder {
    private static final PaymentFactory_Factory INSTANCE = new PaymentFactory_Factory();
  }
}
