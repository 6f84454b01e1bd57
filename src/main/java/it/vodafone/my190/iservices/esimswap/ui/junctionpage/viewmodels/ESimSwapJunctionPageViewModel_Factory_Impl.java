/*
 * Adapts ESimSwapJunctionPageViewModel_Factory to the view model's own Factory interface,
 * forwarding each create(sim) call unchanged to the delegate's get(sim).
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ESimSwapJunctionPageViewModel_Factory_Impl implements ESimSwapJunctionPageViewModel.Factory {
  private ESimSwapJunctionPageViewModel_Factory delegateFactory;

  /**
   * Package-private, so only code in this package can build the adapter.
   */
  ESimSwapJunctionPageViewModel_Factory_Impl(ESimSwapJunctionPageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ESimSwapJunctionPageViewModel create(String sim) {
    return delegateFactory.get(sim);
  }
}
