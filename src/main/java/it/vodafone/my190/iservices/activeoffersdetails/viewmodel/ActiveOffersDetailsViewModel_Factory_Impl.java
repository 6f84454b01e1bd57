/*
 * Implements the view model's Factory interface by forwarding create(productID, status) unchanged
 * to ActiveOffersDetailsViewModel_Factory.get, so each call yields a new view model.
 */
package it.vodafone.my190.iservices.activeoffersdetails.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ActiveOffersDetailsViewModel_Factory_Impl implements ActiveOffersDetailsViewModel.Factory {
  private final ActiveOffersDetailsViewModel_Factory delegateFactory;

  ActiveOffersDetailsViewModel_Factory_Impl(ActiveOffersDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ActiveOffersDetailsViewModel create(String productID, String status) {
    return delegateFactory.get(productID, status);
  }
}
