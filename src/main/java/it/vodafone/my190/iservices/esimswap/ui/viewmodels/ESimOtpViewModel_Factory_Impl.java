/*
 * Implements ESimOtpViewModel.Factory by forwarding create(msisdn, iccId), order unchanged, to the
 * wrapped ESimOtpViewModel_Factory, which adds the injected collaborators.
 */
package it.vodafone.my190.iservices.esimswap.ui.viewmodels;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ESimOtpViewModel_Factory_Impl implements ESimOtpViewModel.Factory {
  private ESimOtpViewModel_Factory delegateFactory;

  // Package-private, so only code in this package can wrap a delegate.
  ESimOtpViewModel_Factory_Impl(ESimOtpViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ESimOtpViewModel create(String msisdn, String iccId) {
    return delegateFactory.get(msisdn, iccId);
  }
}
