/*
 * Implements MFAOtpViewModel.Factory by passing create's three runtime arguments directly to
 * MFAOtpViewModel_Factory.get, which adds the injected dependencies.
 */
package it.vodafone.my190.multifactorauth.ui.otp;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MFAOtpViewModel_Factory_Impl implements MFAOtpViewModel.Factory {
  private MFAOtpViewModel_Factory delegateFactory;

  @Override
  public MFAOtpViewModel create(String factorId, String challengeId, boolean isMfaLogin) {
    return delegateFactory.get(factorId,challengeId,isMfaLogin);
  }
}
