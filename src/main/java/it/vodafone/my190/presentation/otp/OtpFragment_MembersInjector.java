package it.vodafone.my190.presentation.otp;

import it.vodafone.my190.eventmanager.LiveEventManager;

/**
 * Writes OtpFragment's own injected field (the base fragment's fields are written by
 * BaseFragment_MembersInjector, the auth helper by OTPFragmentAbstract_MembersInjector).
 */
public final class OtpFragment_MembersInjector {
  private OtpFragment_MembersInjector() {
  }

  public static void injectLiveEventManager(OtpFragment instance, LiveEventManager liveEventManager) {
    instance.liveEventManager = liveEventManager;
  }
}
