/*
 * Adapts ManageESimViewModel_Factory to the ManageESimViewModel.Factory interface. create(msisdn)
 * forwards the msisdn to delegateFactory.get.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ManageESimViewModel_Factory_Impl implements ManageESimViewModel.Factory {
  private ManageESimViewModel_Factory delegateFactory;

  @Override
  public ManageESimViewModel create(String msisdn) {
    return delegateFactory.get(msisdn);
  }
}
