/*
 * Implements the view model's Factory interface by passing needsOTP and esimUrl unchanged to the
 * delegate's get, which supplies the remaining dependencies.
 */
package it.vodafone.my190.iservices.esimswap.ui.welcomepage.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ESimSwapIdentityDocumentWelcomePageViewModel_Factory_Impl implements ESimSwapIdentityDocumentWelcomePageViewModel.Factory {
  private ESimSwapIdentityDocumentWelcomePageViewModel_Factory delegateFactory;

  @Override
  public ESimSwapIdentityDocumentWelcomePageViewModel create(boolean needsOTP, String esimUrl) {
    return delegateFactory.get(needsOTP, esimUrl);
  }
}
