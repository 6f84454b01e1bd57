/*
 * Implements the view model's own Factory interface by forwarding create(orderId) to
 * ESimSwapSPIDSummaryPageViewModel_Factory.get, which resolves the injected collaborators and
 * pairs them with the order id.
 */
package it.vodafone.my190.iservices.esimswap.ui.summarypage.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimSwapSPIDSummaryPageViewModel_Factory_Impl implements ESimSwapSPIDSummaryPageViewModel.Factory {
  private ESimSwapSPIDSummaryPageViewModel_Factory delegateFactory;

  @Override
  public ESimSwapSPIDSummaryPageViewModel create(String orderId) {
    return delegateFactory.get(orderId);
  }
}
