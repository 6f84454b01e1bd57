/*
 * Adapts SmsOtpFragmentLifecycleCallbacks_Factory to the SmsOtpFragmentLifecycleCallbacks.Factory
 * interface, so code that asks for the interface gets callbacks built with injected dependencies.
 */
package it.vodafone.my190.sms;

import dagger.internal.DaggerGenerated;

import kotlin.jvm.functions.Function1;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsOtpFragmentLifecycleCallbacks_Factory_Impl implements SmsOtpFragmentLifecycleCallbacks.Factory {
  private final SmsOtpFragmentLifecycleCallbacks_Factory delegateFactory;

  SmsOtpFragmentLifecycleCallbacks_Factory_Impl(
      SmsOtpFragmentLifecycleCallbacks_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SmsOtpFragmentLifecycleCallbacks create(Class type, int otpLength,
      Function1 listener) {
    // Passes the caller's arguments through unchanged; the delegate adds the receiver factory.
    return delegateFactory.create(type, otpLength, listener);
  }
}
