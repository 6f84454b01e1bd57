/*
 * Implements OtherServicesViewModel.Factory by forwarding create's product id and msisdn unchanged
 * to OtherServicesViewModel_Factory.get, which adds the injected dependencies.
 */
package it.vodafone.my190.iservices.otherservices.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class OtherServicesViewModel_Factory_Impl implements OtherServicesViewModel.Factory {
  private OtherServicesViewModel_Factory delegateFactory;

  @Override
  public OtherServicesViewModel create(String initialProductId, String initialMsisdn) {
    return delegateFactory.get(initialProductId, initialMsisdn);
  }
}
